package com.rentavel.hunterwallet.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;

public class FileUtil {

    private static final String TAG = "FileUtil";

    private static final String DEFAULT_IMAGE_SUFFIX = ".jpg";

    /**
     * A file uri gives its own path. Any other uri, such as a picked content uri, is copied into
     * the cache folder first and the copy's path is returned. When the copy fails no file is
     * left at that path.
     */
    public static String getPath(Context context, Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        File file = new File(context.getCacheDir(), new File(uri.getLastPathSegment()).getName());
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            copy(in, out);
        } catch (IOException e) {
            LogUtil.w(TAG, "copy of " + uri + " failed: " + e);
            file.delete();
        }
        return file.getAbsolutePath();
    }

    /**
     * The storage key of an uploaded image: the allowed prefix, the upload time and the suffix of
     * the local path, for example "kyc/" and "/sdcard/a.png" give "kyc/1600000000000.png". A path
     * without a suffix gets ".jpg".
     */
    public static String getImageName(String prefix, String path) {
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        String suffix = dot >= 0 ? name.substring(dot) : DEFAULT_IMAGE_SUFFIX;
        String folder = prefix.endsWith("/") ? prefix : prefix + "/";
        return folder + System.currentTimeMillis() + suffix;
    }

    /**
     * Content uris are asked of their provider; other uris are guessed from the file name.
     */
    public static String getMimeType(Context context, Uri uri) {
        String type = ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())
                ? context.getContentResolver().getType(uri)
                : URLConnection.guessContentTypeFromName(uri.getPath());
        return type != null ? type : "application/octet-stream";
    }

    /**
     * True when the file decodes as an image, whatever its name.
     */
    public static boolean isImageFile(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        return options.outWidth > 0 && options.outHeight > 0;
    }

    /**
     * Reads a whole file of the assets folder as UTF-8 text. A missing file throws
     * FileNotFoundException.
     */
    public static String readAssetsFile(Context context, String fileName) throws IOException {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            copy(in, out);
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }
}
