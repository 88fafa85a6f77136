/*
 * Replaces the about page's loading with a request for the user's center. On success, showCenter
 * writes the nickname and phone into the name and value fields. On failure, the server's message
 * is shown as a toast. Subclasses override showCenter to display the same data differently, while
 * the request and error handling stay here.
 */
package top.torrovio.setting.subfragment;

import android.os.Bundle;

import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.mainmodule.api.MainModuleApi;
import top.torrovio.mainmodule.entity.MineCenterEntity;
import top.torrovio.setting.R;

/** The account's nickname and phone from the user's center, in the about page's layout. */
public class PersonInfoFragment extends AboutUsFragment {

    public static PersonInfoFragment newInstance() {
        Bundle args = new Bundle();
        PersonInfoFragment fragment = new PersonInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void loadData() {
        // enqueue and getApi come from the base fragment, and the results arrive through the
        // callback below.
        enqueue(getApi(MainModuleApi.class).myCenter(), new NetWorkDelegate.BaseEnqueueCall<MineCenterEntity>() {
            @Override
            public void onSuccess(ResponseBean<MineCenterEntity> response) {
                showCenter(response.getData());
            }

            @Override
            public void onFailure(Throwable t, ResponseBean<MineCenterEntity> response) {
                // The toast shows the response's msg field, not the throwable's message.
                ToastUtil.show(response.getMsg());
            }
        });
    }

    /**
     * Hook for subclasses; AccountFragment overrides it to show the phone number alone.
     */
    protected void showCenter(MineCenterEntity center) {
        mBinding.settingInfoName.setText(center.getNickName());
        mBinding.settingInfoValue.setText(center.getPhone());
    }

    @Override
    protected String getTitle() {
        return ResourceUtil.getString(R.string.setting_person_info);
    }
}
