package com.rentavel.hunterwallet.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ImageResizer {

    private static final int JPEG_QUALITY = 90;

    /**
     * Decodes the image at path, halved as often as needed until neither side is longer than
     * requiredMaxSize pixels, and returns it as JPEG bytes. For example a 5000x3000 photo with 2048
     * is decoded at 1250x750.
     */
    public static InputStream compressToInputStream(String path, int requiredMaxSize) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / sampleSize > requiredMaxSize) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new IOException("not an image: " + path);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
        bitmap.recycle();
        return new ByteArrayInputStream(out.toByteArray());
    }
}
