// Stand-in for com.kelin.banner.view.PointIndicatorView (kelinZhou BannerView, not served by Maven Central): an empty view in place of the page dots.
package com.kelin.banner.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class PointIndicatorView extends View {

    public PointIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
