/*
 * Chained setters collect a message, button labels and a listener, and show builds a
 * non-cancelable AlertDialog from them. The right text goes on the positive button and calls
 * onRightClick. Unless single-button mode is on, the left text goes on the negative button and
 * calls onLeftClick. Because back presses and outside taps do not dismiss it, the dialog closes
 * only through a button.
 */
package top.torrovio.foundation.widget;

import android.app.AlertDialog;
import android.content.Context;

import top.torrovio.foundation.R;

/** The app's confirm dialog: a message with a left and a right button, or only the right one. */
public class MyDialog {

    private final Context context;
    private String content;
    private String leftText;
    private String rightText;
    private boolean titleVisible;
    private boolean singleBtn;
    private OnClickBottomListener bottomListener;

    public MyDialog(Context context) {
        this.context = context;
    }

    public MyDialog setContent(String content) {
        this.content = content;
        return this;
    }

    public MyDialog setLeftText(String leftText) {
        this.leftText = leftText;
        return this;
    }

    public MyDialog setRightText(String rightText) {
        this.rightText = rightText;
        return this;
    }

    public MyDialog setTitleVisible(boolean titleVisible) {
        this.titleVisible = titleVisible;
        return this;
    }

    public MyDialog setSingleBtn(boolean singleBtn) {
        this.singleBtn = singleBtn;
        return this;
    }

    public MyDialog setBottomListener(OnClickBottomListener bottomListener) {
        this.bottomListener = bottomListener;
        return this;
    }

    public void show() {
        // Fields are read only here, so setters can run in any order before show, and changing
        // them afterwards does not affect a dialog already shown.
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(content)
                .setCancelable(false)
                .setPositiveButton(rightText, (dialog, which) -> bottomListener.onRightClick());
        if (titleVisible) {
            // When shown, the title is always the fixed tips string; there is no setter for custom
            // title text.
            builder.setTitle(R.string.foundation_tips);
        }
        if (!singleBtn) {
            builder.setNegativeButton(leftText, (dialog, which) -> bottomListener.onLeftClick());
        }
        builder.show();
    }

    /**
     * Receives the button taps; onLeftClick is never called in single-button mode, because that
     * button is not added.
     */
    public interface OnClickBottomListener {
        void onRightClick();

        void onLeftClick();
    }
}
