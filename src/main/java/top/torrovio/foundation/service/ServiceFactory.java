/*
 * One shared instance holds the account and community services, and both read their state from the
 * preferences file. Login is judged by a non-empty stored token; logout removes the token and
 * posts false to observers. The community id is the stored int, 0 when absent.
 */
package top.torrovio.foundation.service;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import top.torrovio.foundation.datasource.preference.PreferencesManager;
import top.torrovio.foundation.utils.ObjectUtils;

public class ServiceFactory {

    private static final ServiceFactory INSTANCE = new ServiceFactory();

    private final AccountService accountService = new AccountService();
    private final CommunityService communityService = new CommunityService();

    public static ServiceFactory getInstance() {
        return INSTANCE;
    }

    public AccountService getAccountService() {
        return accountService;
    }

    public CommunityService getCommunityService() {
        return communityService;
    }

    public static class AccountService {

        /**
         * Starts with no value and is set only by logout, so observers see nothing until then;
         * isLogin reads the token instead.
         */
        private final MutableLiveData<Boolean> loginStatus = new MutableLiveData<>();

        public boolean isLogin() {
            return !ObjectUtils.isEmpty(PreferencesManager.getString("token"));
        }

        public LiveData<Boolean> observeLoginStatus() {
            return loginStatus;
        }

        public void logout() {
            PreferencesManager.remove("token");
            // postValue can be called from any thread; observers receive false later on the main
            // thread.
            loginStatus.postValue(false);
        }
    }

    public static class CommunityService {

        public int getCommunityId() {
            return PreferencesManager.getInt("community_id");
        }
    }
}
