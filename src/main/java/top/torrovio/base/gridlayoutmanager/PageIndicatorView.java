/*
 * A plain LinearLayout that can be declared in XML; it adds no behavior of its own.
 */
package top.torrovio.base.gridlayoutmanager;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class PageIndicatorView extends LinearLayout {

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
