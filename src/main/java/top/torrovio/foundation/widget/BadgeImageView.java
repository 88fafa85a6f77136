/*
 * An image view that can draw a red dot over its top-right corner; setShowBadge switches the dot
 * on or off and asks for a redraw.
 */
package top.torrovio.foundation.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class BadgeImageView extends AppCompatImageView {

    private final Paint badgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean showBadge;

    public BadgeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        badgePaint.setColor(Color.RED);
    }

    public void setShowBadge(boolean showBadge) {
        this.showBadge = showBadge;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (showBadge) {
            // The radius is an eighth of the width, and the dot touches the top and right edges.
            // For example, a width of 80 gives radius 10, centred at (70, 10).
            float radius = getWidth() / 8f;
            canvas.drawCircle(getWidth() - radius, radius, radius, badgePaint);
        }
    }
}
