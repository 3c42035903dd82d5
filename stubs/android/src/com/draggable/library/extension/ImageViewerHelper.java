// Stand-in for com.draggable.library.extension.ImageViewerHelper (SusionSuc DraggableImageViewer, not served by Maven Central):
// the image is shown full screen in a dialog, loaded with Glide; a tap closes it. No drag gesture or download button.
package com.draggable.library.extension;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public final class ImageViewerHelper {

    private ImageViewerHelper() {
    }

    public static void showSimpleImage(Context context, String url, String thumbUrl, View view, boolean showDownLoadBtn) {
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(imageView);
        Glide.with(context).load(url).into(imageView);
        dialog.show();
    }
}
