package top.torrovio.base.activity;

import com.alibaba.android.arouter.launcher.ARouter;

import top.torrovio.foundation.service.ServiceFactory;

public class BaseChecker {

    public enum CheckStatus {
        LOGIN
    }

    /** LOGIN passes when the account is logged in; else it opens the login screen and fails. */
    public static boolean checkStatus(CheckStatus status) {
        if (ServiceFactory.getInstance().getAccountService().isLogin()) {
            return true;
        }
        ARouter.getInstance().build("/login/LoginActivity").withString("login_type", "login").navigation();
        return false;
    }
}
