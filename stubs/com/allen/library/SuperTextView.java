// Stand-in for the SuperTextView library (not served): see README "Stand-ins".
package com.allen.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A row of three texts: the left label from android:text, a center and a right text. */
public class SuperTextView extends LinearLayout {
    private final TextView centerView;
    private final TextView rightView;

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        addText(Gravity.START).setText(array.getText(0));
        array.recycle();
        centerView = addText(Gravity.CENTER);
        rightView = addText(Gravity.END);
    }

    private TextView addText(int gravity) {
        TextView textView = new TextView(getContext());
        textView.setGravity(gravity);
        addView(textView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return textView;
    }

    public SuperTextView setCenterString(CharSequence text) {
        centerView.setText(text);
        return this;
    }

    public SuperTextView setRightString(CharSequence text) {
        rightView.setText(text);
        return this;
    }
}
