// Stand-in for the ConvenientBanner library (not served): see README "Stand-ins".
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/** A plain view type for the home layout. */
public class ConvenientBanner extends RelativeLayout {
    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
