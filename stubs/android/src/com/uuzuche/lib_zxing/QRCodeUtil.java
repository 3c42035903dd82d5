// Stand-in for com.uuzuche.lib_zxing.QRCodeUtil (uuzuche zxing-library, not served by Maven Central): real QR encoding with com.google.zxing:core.
package com.uuzuche.lib_zxing;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Log;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

public final class QRCodeUtil {
    private static final String TAG = "QRCodeUtil";

    private QRCodeUtil() {
    }

    /**
     * Black-on-white QR code of content, size x size pixels, or the code's own size when that is
     * larger. Null when the content can't be encoded.
     */
    public static Bitmap encodeAsBitmap(String content, int size) {
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size);
        } catch (WriterException e) {
            Log.w(TAG, "QR encoding failed", e);
            return null;
        }
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
