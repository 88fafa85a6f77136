/*
 * Fills the info layout with the app's name and the installed package's version name, under the
 * about title. It gives BaseSupportFragment its layout, its binding variable and a HomeViewModel
 * scoped to itself. PersonInfoFragment and AccountFragment extend it and replace loadData and the
 * title.
 */
package top.torrovio.setting.subfragment;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.setting.BR;
import top.torrovio.setting.R;
import top.torrovio.setting.databinding.SettingInfoBinding;
import top.torrovio.setting.viewmodel.HomeViewModel;

public class AboutUsFragment extends BaseSupportFragment<SettingInfoBinding, HomeViewModel> {

    public static AboutUsFragment newInstance() {
        Bundle args = new Bundle();
        AboutUsFragment fragment = new AboutUsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getVariable() {
        return BR.HomeFragmentVM;
    }

    @Override
    protected HomeViewModel getModel() {
        // ViewModelProvider(this) scopes the model to this fragment rather than to the activity,
        // so it survives configuration changes but is not shared.
        return new ViewModelProvider(this).get(HomeViewModel.class);
    }

    @Override
    protected void loadData() {
        mBinding.settingInfoName.setText(R.string.app_name);
        try {
            // Reads versionName from this app's own package info; flags 0 asks for no extra
            // details.
            mBinding.settingInfoValue.setText(mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // Looking up the app's own package is not expected to fail, so the checked exception
            // is rethrown unchecked rather than handled.
            throw new IllegalStateException(e);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.setting_info;
    }

    @Override
    protected void setupUI() {
    }

    @Override
    protected String getTitle() {
        return ResourceUtil.getString(R.string.setting_about);
    }
}
