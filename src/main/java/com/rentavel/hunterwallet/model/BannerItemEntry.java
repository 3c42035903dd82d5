/*
 * Supplies one banner page backed by an image URL: the banner library calls onCreateView to
 * inflate the item layout and fill its ImageView, and getImageUrl returns the same stored URL.
 */
package com.rentavel.hunterwallet.model;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.kelin.banner.SimpleBannerEntry;
import com.rentavel.hunterwallet.R;

public class BannerItemEntry extends SimpleBannerEntry<String> {
    private String imgUrl;

    public BannerItemEntry (String bannerUrl) {
        this.imgUrl = bannerUrl;
    }

    @Override
    public View onCreateView(ViewGroup viewGroup) {

        View root = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_banner_item, viewGroup, false);
        ImageView imgBanner = (ImageView) root.findViewById(R.id.iv_banner);
        // Glide loads the URL in the background, so the view is returned at once and the image
        // appears in it when loading finishes.
        Glide.with(viewGroup.getContext()).load(this.imgUrl).into(imgBanner);
        return root;
    }

    @Override
    public String getImageUrl() {
        return this.imgUrl;
    }
}
