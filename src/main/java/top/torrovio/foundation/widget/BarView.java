/*
 * A plain View that adds only the constructor used when inflating from XML.
 */
package top.torrovio.foundation.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class BarView extends View {

    public BarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
