/*
 * Shows a dialog whose text field starts with the given base URL. Confirm passes the field's text
 * to NetWorkManager as the new base URL, and cancel only closes the dialog.
 */
package top.torrovio.foundation.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.EditText;

import top.torrovio.foundation.R;
import top.torrovio.foundation.datasource.network.NetWorkManager;

public class DialogUtils {

    public static void showBaseUrlConfig(Context context, String baseUrl) {
        EditText editText = new EditText(context);
        editText.setText(baseUrl);
        // The field is read only when confirm is tapped, so the stored value is whatever the user
        // left in it.
        new AlertDialog.Builder(context)
                .setTitle(R.string.foundation_base_url)
                .setView(editText)
                .setNegativeButton(R.string.foundation_cancel, null)
                .setPositiveButton(R.string.foundation_confirm, (dialog, which) -> NetWorkManager.getInstance().setBaseURL(editText.getText().toString()))
                .show();
    }
}
