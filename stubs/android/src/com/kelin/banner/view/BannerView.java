// Stand-in for com.kelin.banner.view.BannerView (kelinZhou BannerView, not served by Maven Central): a plain frame that shows the first entry, no paging.
package com.kelin.banner.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.kelin.banner.SimpleBannerEntry;

import java.util.List;

public class BannerView extends FrameLayout {

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEntries(List<? extends SimpleBannerEntry<?>> entries) {
        removeAllViews();
        if (!entries.isEmpty()) {
            addView(entries.get(0).onCreateView(this));
        }
    }
}
