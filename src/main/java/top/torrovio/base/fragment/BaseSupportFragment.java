/*
 * onCreateView inflates the subclass layout, binds its view model under the variable id the
 * subclass names, and places the result under a Toolbar in a vertical LinearLayout that becomes
 * the fragment's view. Network calls go through enqueue, which can show a progress dialog and
 * keeps each subscription in one CompositeDisposable. That container is cleared when the view is
 * destroyed, so callbacks stop once the view is gone. start and startFragmentWithCheckLogin
 * replace this fragment in its container.
 */
package top.torrovio.base.fragment;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import top.torrovio.base.activity.BaseChecker;
import top.torrovio.foundation.datasource.network.NetWorkManager;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;

/**
 * A screen made of a title bar and a data-bound layout with its view model. After the views are
 * bound, setupUI runs, then loadData.
 */
public abstract class BaseSupportFragment<B extends ViewDataBinding, VM extends ViewModel> extends Fragment {

    protected B mBinding;
    protected VM mBaseViewModel;
    protected Context mContext;
    /**
     * Set in onAttach; the loading dialog is dismissed through it on the UI thread.
     */
    protected FragmentActivity _mActivity;
    protected Toolbar mCollapsingAppBar;
    /**
     * clear rather than dispose keeps it usable when the view is created again.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    protected abstract int getVariable();

    protected abstract VM getModel();

    protected abstract void loadData();

    protected abstract int getLayoutId();

    protected abstract void setupUI();

    protected String getTitle() {
        return null;
    }

    protected String getCollapsingTitle() {
        return null;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
        _mActivity = requireActivity();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        // Ties LiveData observed by the binding to the view's lifecycle, so the views are updated
        // only while the view is alive.
        mBinding.setLifecycleOwner(getViewLifecycleOwner());
        mBaseViewModel = getModel();
        mBinding.setVariable(getVariable(), mBaseViewModel);
        mCollapsingAppBar = new Toolbar(mContext);
        // The collapsing title wins when set; with both null the toolbar has no title.
        mCollapsingAppBar.setTitle(getCollapsingTitle() != null ? getCollapsingTitle() : getTitle());
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(mCollapsingAppBar);
        // The bound layout fills the space below the toolbar.
        root.addView(mBinding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Both run before the view is returned, so requests started in loadData begin while the
        // view is still being created.
        setupUI();
        loadData();
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mDisposables.clear();
    }

    protected <T> void enqueue(Observable<ResponseBean<T>> observable, NetWorkDelegate.BaseEnqueueCall<T> call) {
        enqueue(observable, call, true);
    }

    /** showLoading shows a loading dialog until the first result or error arrives. */
    protected <T> void enqueue(Observable<ResponseBean<T>> observable, NetWorkDelegate.BaseEnqueueCall<T> call, boolean showLoading) {
        // Both enqueue forms go through withLoading, so the dialog closes the same way for either
        // kind of callback.
        mDisposables.add(NetWorkDelegate.enqueue(withLoading(observable, showLoading), call));
    }

    protected <T> void enqueue(Observable<T> observable, NetWorkDelegate.CustomEnqueueCall<T> call) {
        enqueue(observable, call, true);
    }

    protected <T> void enqueue(Observable<T> observable, NetWorkDelegate.CustomEnqueueCall<T> call, boolean showLoading) {
        mDisposables.add(NetWorkDelegate.enqueue(withLoading(observable, showLoading), call));
    }

    private <T> Observable<T> withLoading(Observable<T> observable, boolean showLoading) {
        if (!showLoading) {
            return observable;
        }
        // The dialog appears as soon as enqueue is called, before the request is subscribed.
        Dialog loading = ProgressDialog.show(mContext, null, null);
        Runnable dismiss = () -> _mActivity.runOnUiThread(loading::dismiss);
        // doOnEach fires on each item, error and completion, and doOnDispose covers a clear before
        // any result; dismiss can therefore run more than once, e.g. once for the item and again
        // for completion.
        return observable.doOnEach(notification -> dismiss.run()).doOnDispose(dismiss::run);
    }

    protected <T> T getApi(Class<T> service) {
        return NetWorkManager.getInstance().create(service);
    }

    /** Shows fragment in this fragment's container; back returns here. */
    public void start(Fragment fragment) {
        // Uses this fragment's container id, so the fragment must sit in a container; the replaced
        // fragment comes back on back.
        getParentFragmentManager().beginTransaction().replace(getId(), fragment).addToBackStack(null).commit();
    }

    public void startFragmentWithCheckLogin(Fragment fragment) {
        // When the user is not logged in, the checker opens the login screen and nothing is
        // started here.
        if (BaseChecker.checkStatus(BaseChecker.CheckStatus.LOGIN)) {
            start(fragment);
        }
    }
}
