/*
 * Configures the app process at startup and reacts to instant-messaging login-state events.
 * initApp first sets the release endpoints, verify page, vote page and flavor on the network
 * manager, then initialises it. It then registers this object for message events, starts the web
 * library, and installs a global RxJava error handler. It gives WebView a separate data directory
 * in non-main processes and sets the WeChat share app id. When a login-state event arrives, the
 * user is logged out locally; if the user was kicked off, the login page is opened or offered.
 */
package top.torrovio.smarthomeplus;

import android.app.Application;
import android.os.Build;
import android.webkit.WebView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.event.LoginStateChangeEvent;
import cn.jpush.im.android.api.model.UserInfo;

import com.alibaba.android.arouter.launcher.ARouter;

import io.reactivex.internal.functions.Functions;
import io.reactivex.plugins.RxJavaPlugins;

import top.torrovio.base.BaseApp;
import top.torrovio.base.activity.BaseSupportActivity;
import top.torrovio.feature.share.WXShareManager;
import top.torrovio.foundation.datasource.network.NetWorkManager;
import top.torrovio.foundation.datasource.preference.PreferencesManager;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.utils.AppUtil;
import top.torrovio.foundation.utils.LogUtil;
import top.torrovio.foundation.utils.ObjectUtils;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.widget.MyDialog;
import top.torrovio.weblib.WebApp;

public class SmartHomeApplication extends BaseApp {

    //主进程名，其他进程使用单独的WebView数据目录
    private static final String PROCESS_NAME = "com.antai.propertyhx";

    @Override
    public void initApp(Application application) {
        // Base initialisation runs before the app-specific setup below.
        super.initApp(application);
        // The endpoint values are set before init is called at the end of this block.
        NetWorkManager.getInstance().setBaseURL(BuildConfig.RELEASE_HTTP_BASE);
        NetWorkManager.getInstance().setHttpVerify(BuildConfig.RELEASE_HTTP_VERIFY);
        NetWorkManager.getInstance().setMineVote(BuildConfig.RELEASE_MINE_VOTE);
        NetWorkManager.getInstance().setFlavor(BuildConfig.FLAVOR);
        NetWorkManager.getInstance().init(application);

        // Registration makes JMessageClient deliver events to onEventMainThread on the main
        // thread; onTerminate removes it.
        JMessageClient.registerEventReceiver(application);

        WebApp.init(application);

        //RXJava2 异常全局捕获,防止在rxjava中间崩溃导致应用挂掉
        RxJavaPlugins.setErrorHandler(Functions.emptyConsumer());

        //android 9.0以上,非主进程的WebView需要设置不同的数据目录后缀
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // From Android P on, processes cannot share one WebView data directory, and the suffix
            // must be set before that process creates any WebView.
            String processName = AppUtil.getProcessName(this);
            if (!PROCESS_NAME.equals(processName)) {
                WebView.setDataDirectorySuffix(ObjectUtils.getString(processName));
            }
        }

        WXShareManager.APP_ID = BuildConfig.WX_APPID;
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        JMessageClient.unRegisterEventReceiver(this);
    }


    /**
     * 消息的事件广播
     */
    public void onEventMainThread(LoginStateChangeEvent event) {
        LoginStateChangeEvent.Reason reason = event.getReason();
        UserInfo myInfo = event.getMyInfo();
        //存入手机本地的IM用户名
        if (null != myInfo) {
            // Saves the IM user name locally before the IM session is logged out.
            PreferencesManager.putObject("jmessage_name", myInfo.getUserName());
            //同时注销IM的登录
            JMessageClient.logout();
            //停止极光推送
            JPushInterface.stopPush(this);
            LogUtil.d(myInfo.getUserName() + ", " + myInfo.getUserID());
        }
        // The local account logout runs for every event, whatever the reason and even when myInfo
        // is null.
        ServiceFactory.getInstance().getAccountService().logout();
        switch (reason) {
            case user_logout:
                //说明被其他登录的踢了
                /*
                 * 如果Activity为null,直接跳转登录页
                 */
                if (BaseSupportActivity.getTopActivity() == null) {
                    // With no activity on top, a dialog has no window to attach to, so the login
                    // route opens directly.
                    ARouter.getInstance().build("/login/LoginActivity").withString("login_type", "login").navigation();
                } else {
                    // Offers a re-login; cancel only closes the dialog and the user stays logged
                    // out.
                    new MyDialog(BaseSupportActivity.getTopActivity())
                            .setContent(ResourceUtil.getString(R.string.foundation_jpush_logout))
                            .setLeftText(ResourceUtil.getString(R.string.foundation_cancel))
                            .setRightText(ResourceUtil.getString(R.string.foundation_relogin))
                            .setBottomListener(new MyDialog.OnClickBottomListener() {
                                @Override
                                public void onRightClick() {
                                    ARouter.getInstance().build("/login/LoginActivity").withString("login_type", "login").navigation();
                                }

                                @Override
                                public void onLeftClick() {
                                }
                            })
                            .show();
                }
                break;
        }
    }

    @Override
    public void initModuleApp(Application application) {
    }

    @Override
    public void initModuleData(Application application) {
    }
}
