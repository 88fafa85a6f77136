/*
 * Shows the settings home screen: the cache size, links to about, profile and account pages, and a
 * button that says login or logout depending on account state. On load, the cache size is computed
 * through an Observable that the base class's enqueue runs, and the result is written into the
 * cache row. Clearing the cache follows the same enqueue path after the user confirms a dialog.
 * Logout is sent to the server with the push registration id, and only after the server succeeds
 * are the account and push services logged out locally. The logout row's label follows the account
 * service's login LiveData.
 */
package top.torrovio.setting.subfragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import cn.jpush.android.api.JPushInterface;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import okhttp3.RequestBody;

import top.torrovio.base.activity.BaseChecker;
import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.feature.login.api.LoginApi;
import top.torrovio.feature.push.PushManager;
import top.torrovio.feature.search.util.UpdateBindHelper;
import top.torrovio.foundation.datasource.network.NetWorkManager;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.utils.CleanDataUtils;
import top.torrovio.foundation.utils.DialogUtils;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.widget.MyDialog;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.setting.BR;
import top.torrovio.setting.R;
import top.torrovio.setting.databinding.SettingHomeBinding;
import top.torrovio.setting.viewmodel.HomeViewModel;

public class HomeFragment extends BaseSupportFragment<SettingHomeBinding, HomeViewModel> {

    /**
     * Attaches an empty argument Bundle, so any later getArguments call returns a Bundle instead
     * of null.
     */
    public static HomeFragment newInstance() {

        Bundle args = new Bundle();

        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getVariable() {
        // Returns the generated data-binding id of the layout variable named HomeFragmentVM.
        return BR.HomeFragmentVM;
    }

    @Override
    protected HomeViewModel getModel() {
        // Scoped to this fragment, so the same HomeViewModel instance is returned on every call
        // for this fragment and survives configuration changes.
        return new ViewModelProvider(this).get(HomeViewModel.class);
    }

    @Override
    protected void loadData() {
        // Computes the cache size inside the Observable, so the work happens when enqueue
        // subscribes rather than at this line.
        Observable<String> queue = Observable.create(emitter -> emitter.onNext(CleanDataUtils.getTotalCacheSize(mContext)));

        enqueue(queue, new NetWorkDelegate.CustomEnqueueCall<String>() {
            @Override
            public void onRequestStart(Disposable disposable) {
                // Blanks the cache label while the size is being computed, so an old value is not
                // left showing.
                mBinding.settingPersonCache.setRightString("");
            }

            @Override
            public void onRequestEnd(Throwable e) {
                if (null == e) {
                    mBinding.settingPersonCache.setRightString(ResourceUtil.getString(R.string.setting_cache_clear));
                }
            }

            @Override
            public void onSuccess(String result) {
                mBinding.settingPersonCache.setRightString(result);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.setting_home;
    }

    @Override
    protected void setupUI() {
        // Sets the label once from the current state, because the observer below reports only the
        // values the LiveData delivers.
        updateUI(ServiceFactory.getInstance().getAccountService().isLogin());
        // The fragment is the lifecycle owner, so updates stop once the fragment is destroyed.
        ServiceFactory.getInstance().getAccountService().observeLoginStatus().observe(HomeFragment.this, this::updateUI);
        mBinding.settingPersonCache.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                //弹出一个清除缓存的dialog
                MyDialog myDialog = new MyDialog(mContext);
                myDialog.setContent(ResourceUtil.getString(R.string.setting_cache))
                        .setLeftText(ResourceUtil.getString(R.string.foundation_cancel))
                        .setRightText(ResourceUtil.getString(R.string.foundation_confirm))
                        .setBottomListener(new MyDialog.OnClickBottomListener() {
                            @Override
                            public void onRightClick() {
                                // Clears the cache first and then emits the "cleared" text, which
                                // onSuccess below puts into the cache row; if clearing throws,
                                // nothing is emitted.
                                Observable<String> queue = Observable.create(emitter -> {
                                    CleanDataUtils.clearAllCache(mContext);
                                    emitter.onNext(ResourceUtil.getString(R.string.setting_cache_clear));
                                });

                                enqueue(queue, new NetWorkDelegate.CustomEnqueueCall<String>() {
                                    @Override
                                    public void onRequestStart(Disposable disposable) {

                                    }

                                    @Override
                                    public void onRequestEnd(Throwable e) {
                                        // Only failure needs handling here, because success
                                        // already updates the label in onSuccess.
                                        if (null != e) {
                                            ToastUtil.show(ResourceUtil.getString(R.string.setting_cache_fail));
                                        }
                                    }

                                    @Override
                                    public void onSuccess(String result) {
                                        mBinding.settingPersonCache.setRightString(result);
                                    }
                                }, true);
                            }

                            @Override
                            public void onLeftClick() {

                            }
                        });

                myDialog.show();
            }
        });

        mBinding.settingAbout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                start(AboutUsFragment.newInstance());
            }
        });

        mBinding.settingPersonInfo.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Opens the profile page only when the login check passes; otherwise the click
                // does nothing here.
                if (BaseChecker.checkStatus(BaseChecker.CheckStatus.LOGIN)) {
                    startFragmentWithCheckLogin(PersonInfoFragment.newInstance());
                }
            }
        });

        mBinding.settingAccount.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (BaseChecker.checkStatus(BaseChecker.CheckStatus.LOGIN)) {
                    startFragmentWithCheckLogin(AccountFragment.newInstance());
                }
            }
        });

        //隐藏切换服务器的入口
        mBinding.changeServer.setVisibility(View.GONE);

        mBinding.settingLogout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (BaseChecker.checkStatus(BaseChecker.CheckStatus.LOGIN)) {
                    // Sends the push registration id with the logout request, so the request names
                    // this device's push registration.
                    RequestBody body = ParamsBuilder.builder()
                            .put("registrationId", JPushInterface.getRegistrationID(mContext))
                            .buildBody();
                    enqueue(getApi(LoginApi.class).logout(body), new NetWorkDelegate.BaseEnqueueCall<Void>() {
                        @Override
                        public void onFailure(Throwable e, ResponseBean<Void> responseBean) {
                            // The failure message is read from the server response object passed
                            // with the failure.
                            ToastUtil.show(responseBean.getMsg());
                        }

                        @Override
                        public void onSuccess(ResponseBean<Void> responseBean) {
                            // Local state is torn down only after the server accepts the logout:
                            // the account first, then push, then the bound house.
                            ServiceFactory.getInstance().getAccountService().logout();
                            PushManager.getInstance().logout();
                            //重置小区
                            UpdateBindHelper.updateBindHouse();
                        }
                    });
                }
            }
        });
    }

    private void showBaseUrlConfig(View v) {
        DialogUtils.showBaseUrlConfig(mContext, NetWorkManager.getInstance().getBaseURL());
    }

    @Override
    protected String getCollapsingTitle() {
        return ResourceUtil.getString(R.string.setting_name);
    }

    /**
     * Logged in shows the logout text and logged out shows the login text; the click handler above
     * acts only when the login check passes.
     */
    private void updateUI(boolean isLogin) {
        if (isLogin) {
            mBinding.settingLogout.setCenterString(ResourceUtil.getString(R.string.foundation_logout));
        } else {
            mBinding.settingLogout.setCenterString(ResourceUtil.getString(R.string.foundation_login));
        }
    }
}
