/*
 * Tells the user which runtime permissions are missing and offers to open the app's system
 * settings page. The permission library turns the permission names into readable text before they
 * are inserted into the message. Confirming opens the app-details settings screen for this
 * package, and the cancel handler is empty.
 */
package top.torrovio.base.permission;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;

import com.yanzhenjie.permission.runtime.Permission;

import java.util.List;

import top.torrovio.foundation.R;
import top.torrovio.foundation.widget.MyDialog;

public class PermissionDialog {

    public static void permissionDialog(List<String> permissions, Activity activity) {
        // The readable names are joined with the ideographic enumeration comma.
        String names = TextUtils.join("、", Permission.transformText(activity, permissions));
        new MyDialog(activity)
                .setContent(activity.getString(R.string.foundation_permission, names))
                .setLeftText(activity.getString(R.string.foundation_cancel))
                .setRightText(activity.getString(R.string.foundation_confirm))
                .setBottomListener(new MyDialog.OnClickBottomListener() {
                    @Override
                    public void onRightClick() {
                        // The package URI points the settings screen at this app rather than at
                        // the general app list.
                        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null)));
                    }

                    @Override
                    public void onLeftClick() {
                    }
                })
                .show();
    }
}
