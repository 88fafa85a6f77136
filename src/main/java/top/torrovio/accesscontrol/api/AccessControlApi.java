/*
 * Declares the Retrofit endpoints used to list doors, fetch QR and Bluetooth unlock data, open a
 * door remotely, and load visitor records and visitor QR codes. Each call returns an RxJava
 * Observable wrapping a ResponseBean, and the int arguments fill the path placeholders.
 */
package top.torrovio.accesscontrol.api;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import top.torrovio.accesscontrol.entity.DoorEntity;
import top.torrovio.accesscontrol.entity.EncryptEstateHouse;
import top.torrovio.accesscontrol.entity.VisitorHistoryEntity;
import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;

public interface AccessControlApi {

    /**
     * This path starts with a slash, so Retrofit resolves it from the host root rather than
     * relative to the base URL path, unlike the other endpoints.
     */
    @GET("/api/access/firm/{communityId}")
    Observable<ResponseBean<String>> getDoorType(@Path("communityId") int communityId);

    @GET("access/house/list/{communityId}")
    Observable<ResponseBean<List<DoorEntity>>> getDoorList(@Path("communityId") int communityId);

    @GET("access/qrcode/{communityId}/{doorId}/{type}")
    Observable<ResponseBean<String>> getQrCode(@Path("communityId") int communityId, @Path("doorId") int doorId, @Path("type") int type);

    @GET("access/remote/{communityId}/{doorId}/{type}")
    Observable<ResponseBean<Object>> remote(@Path("communityId") int communityId, @Path("doorId") int doorId, @Path("type") int type);

    @GET("access/bluetooth/{communityId}")
    Observable<ResponseBean<EncryptEstateHouse>> getBleCode(@Path("communityId") int communityId);

    /**
     * The visitor calls take a prebuilt request body, so callers must build and encode its content
     * themselves.
     */
    @POST("access/record/visitor")
    Observable<ResponseBean<BaseRefreshBean<VisitorHistoryEntity>>> getGuestRecord(@Body RequestBody body);

    @POST("access/qrcode/visitor")
    Observable<ResponseBean<String>> getGuestQrCode(@Body RequestBody body);
}
