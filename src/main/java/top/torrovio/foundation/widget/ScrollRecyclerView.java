/*
 * A RecyclerView subclass that adds only the constructor used when inflating from XML, so it
 * behaves like a plain RecyclerView.
 */
package top.torrovio.foundation.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class ScrollRecyclerView extends RecyclerView {

    public ScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
