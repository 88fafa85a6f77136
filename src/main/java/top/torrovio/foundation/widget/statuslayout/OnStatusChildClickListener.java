/*
 * Callbacks for taps on status views shown in place of content: empty, error or a custom one.
 */
package top.torrovio.foundation.widget.statuslayout;

import android.view.View;

public interface OnStatusChildClickListener {
    void onEmptyChildClick(View view);

    void onErrorChildClick(View view);

    void onCustomerChildClick(View view);
}
