package top.torrovio.foundation.datasource.network.helper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.HttpException;

import top.torrovio.foundation.datasource.network.bean.ResponseBean;

/** Runs requests on the io thread and hands their results to the callbacks on the main thread. */
public class NetWorkDelegate {

    public interface BaseEnqueueCall<T> {
        void onSuccess(ResponseBean<T> response);

        /**
         * t is null when the server answered with a code other than 200. response is never null:
         * on an error it carries the HTTP status (else -1) and the error's message.
         */
        void onFailure(Throwable t, ResponseBean<T> response);
    }

    public interface CustomEnqueueCall<T> {
        void onRequestStart(Disposable disposable);

        void onSuccess(T result);

        /** e is null when the source completed, else the error. */
        void onRequestEnd(Throwable e);
    }

    public static <T> Disposable enqueue(Observable<ResponseBean<T>> observable, BaseEnqueueCall<T> call) {
        return schedule(observable).subscribe(response -> {
            if (response.isSuccess()) {
                call.onSuccess(response);
            } else {
                call.onFailure(null, response);
            }
        }, e -> call.onFailure(e, new ResponseBean<>(e instanceof HttpException ? ((HttpException) e).code() : -1, e.getMessage())));
    }

    public static <T> Disposable enqueue(Observable<T> observable, CustomEnqueueCall<T> call) {
        return schedule(observable).subscribe(call::onSuccess, call::onRequestEnd, () -> call.onRequestEnd(null), call::onRequestStart);
    }

    private static <T> Observable<T> schedule(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
