/*
 * Settings activity that inflates the setting_main layout and, on creation, loads a new
 * HomeFragment into the container view as its root fragment.
 */
package top.torrovio.setting;

import android.os.Bundle;

import top.torrovio.base.activity.BaseSupportActivity;
import top.torrovio.setting.subfragment.HomeFragment;

public class SettingMainActivity extends BaseSupportActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_main);
        loadRootFragment(R.id.container, HomeFragment.newInstance());
    }
}
