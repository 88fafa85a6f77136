/*
 * Retrofit interface whose logout call posts a request body to community/user/logout and expects a
 * reply with no payload.
 */
package top.torrovio.feature.login.api;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

import top.torrovio.foundation.datasource.network.bean.ResponseBean;

public interface LoginApi {

    @POST("community/user/logout")
    Observable<ResponseBean<Void>> logout(@Body RequestBody body);
}
