/*
 * Retrofit interface declaring the main module's HTTP endpoints, each returning an RxJava
 * Observable that emits the server's ResponseBean wrapper around the typed payload. Most calls
 * take a community ID that Retrofit substitutes into the {communityId} URL segment, myCenter takes
 * no argument, and the activity page call sends a request body built by the caller. With
 * Retrofit's RxJava adapter the request is made when the Observable is subscribed, not when the
 * method is called.
 */
package top.torrovio.mainmodule.api;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.mainmodule.entity.ActivityItem;
import top.torrovio.mainmodule.entity.HomeEntity;
import top.torrovio.mainmodule.entity.MineCenterEntity;
import top.torrovio.mainmodule.entity.MultiServiceEntity;

/**
 * Retrofit builds the implementation from these annotations, and because the paths have no leading
 * slash they resolve against the base URL of the Retrofit instance that creates it.
 */
public interface MainModuleApi {

    /**
     * 社区首页
     *
     * @param communityId 社区ID
     * @return 返回对应社区首页数据
     */
    @GET("community/{communityId}/app/home")
    Observable<ResponseBean<HomeEntity>> home(@Path("communityId") int communityId);

    /**
     * 首页获取社区BBS主题列表
     *
     * @param communityId 社区ID
     * @return 返回BBS主题列表
     */
    @GET("community/{communityId}/app/home/bbs")
    Observable<ResponseBean<List<HomeEntity.BbsListBean>>> fetchBBSList(@Path("communityId") int communityId);


    /**
     * 我的中心
     *
     * @return 返回我的中心数据
     */
    @GET("community/my/center")
    Observable<ResponseBean<MineCenterEntity>> myCenter();

    /**
     * 获取该社区的使用手册地址
     *
     * @param communityId 社区ID
     * @return 返回当前社区的手册地址
     */
    @GET("community/user/user/manual/{communityId}")
    Observable<ResponseBean<String>> manual(@Path("communityId") int communityId);

    /**
     * 功能列表
     *
     * @param communityId 社区ID
     * @return 返回所有功能模块
     */
    @GET("community/{communityId}/total/module")
    Observable<ResponseBean<List<MultiServiceEntity>>> all(@Path("communityId") int communityId);

    /**
     * 获取活动的分页列表
     *
     * @param body 分页请求参数
     * @return 活动列表
     */
    @POST("activity/page")
    Observable<ResponseBean<BaseRefreshBean<ActivityItem>>> getActivityList(@Body RequestBody body);

}
