/*
 * Base activity that records which of its instances is in the foreground and can swap a root
 * fragment into a container.
 */
package top.torrovio.base.activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

public class BaseSupportActivity extends AppCompatActivity {

    /**
     * Set in onResume and cleared in onPause only by the instance that set it, so another activity
     * pausing does not wipe the current one.
     */
    private static BaseSupportActivity topActivity;

    public static BaseSupportActivity getTopActivity() {
        return topActivity;
    }

    @Override
    protected void onResume() {
        super.onResume();
        topActivity = this;
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (topActivity == this) {
            topActivity = null;
        }
    }

    public void loadRootFragment(int containerId, Fragment fragment) {
        // replace without addToBackStack, so back does not return to the fragment that was there
        // before.
        getSupportFragmentManager().beginTransaction().replace(containerId, fragment).commit();
    }
}
