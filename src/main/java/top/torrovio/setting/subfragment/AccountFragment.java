/*
 * Variant of the person-info page that shows only the phone number, placed in the name field,
 * under the account title. It reuses PersonInfoFragment's request for the user's center and
 * changes only how the result is displayed.
 */
package top.torrovio.setting.subfragment;

import android.os.Bundle;

import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.mainmodule.entity.MineCenterEntity;
import top.torrovio.setting.R;

public class AccountFragment extends PersonInfoFragment {

    public static AccountFragment newInstance() {
        Bundle args = new Bundle();
        AccountFragment fragment = new AccountFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void showCenter(MineCenterEntity center) {
        mBinding.settingInfoName.setText(center.getPhone());
    }

    @Override
    protected String getTitle() {
        return ResourceUtil.getString(R.string.setting_account);
    }
}
