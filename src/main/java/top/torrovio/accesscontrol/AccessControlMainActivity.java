/*
 * Hosts the access-control screens. After ARouter fills fragment and doorKey from the launch
 * intent, it picks one root fragment by name and loads it into the container. An empty or missing
 * fragment name shows the door list for the given doorKey. An unknown name loads nothing.
 */
package top.torrovio.accesscontrol;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;

import top.torrovio.accesscontrol.subfragment.BleDoorFragment;
import top.torrovio.accesscontrol.subfragment.HomeFragment;
import top.torrovio.accesscontrol.subfragment.QrDoorFragment;
import top.torrovio.accesscontrol.subfragment.VisitorFragment;
import top.torrovio.base.activity.BaseSupportActivity;

public class AccessControlMainActivity extends BaseSupportActivity {
    public String fragment;
    public String doorKey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before the checks below, because it is what sets fragment and
        // doorKey.
        ARouter.getInstance().inject(this);
        setContentView(R.layout.accesscontrol_main);
        if (TextUtils.isEmpty(fragment)) {
            loadRootFragment(R.id.container, HomeFragment.newInstance(doorKey));
        } else if (fragment.equals("QrDoorFragment")) {
            loadRootFragment(R.id.container, QrDoorFragment.newInstance(0, 0));
        } else if (fragment.equals("BleDoorFragment")) {
            loadRootFragment(R.id.container, BleDoorFragment.newInstance());
        } else if (fragment.equals("VisitorFragment")) {
            loadRootFragment(R.id.container, VisitorFragment.newInstance(0, 0, ""));
        } else if (fragment.equals("RemoteDoorFragment")) {
            // RemoteDoorFragment has no screen of its own; it reuses the door list and passes
            // doorKey the same way as the empty case.
            loadRootFragment(R.id.container, HomeFragment.newInstance(doorKey));
        }
    }
}
