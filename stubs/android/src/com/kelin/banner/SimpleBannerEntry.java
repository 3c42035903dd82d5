// Stand-in for com.kelin.banner.SimpleBannerEntry (kelinZhou BannerView, not served by Maven Central): one banner page.
package com.kelin.banner;

import android.view.View;
import android.view.ViewGroup;

public abstract class SimpleBannerEntry<T> {

    /** The page's view; the banner adds it to itself. */
    public abstract View onCreateView(ViewGroup parent);

    public abstract String getImageUrl();
}
