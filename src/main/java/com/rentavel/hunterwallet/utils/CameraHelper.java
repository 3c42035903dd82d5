package com.rentavel.hunterwallet.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.rentavel.hunterwallet.BuildConfig;

import java.io.File;
import java.io.IOException;

/**
 * Takes a photo into a new file through the camera app. The caller reads the photo from
 * getCurrentPhotoPath() when the request returns RESULT_OK; any image file put at that path, or
 * whose path is set with setmCurrentPhotoPath, stands for the photo.
 */
public class CameraHelper {

    private static final String TAG = "CameraHelper";

    private final Context context;
    private String mCurrentPhotoPath;

    public CameraHelper(Context context) {
        this.context = context;
    }

    /**
     * Creates the photo file and starts the camera with it as output; the result comes back to
     * the context's activity under requestCode. Nothing starts when the file cannot be created or
     * no camera app is installed.
     */
    public void dispatchTakePictureIntent(int requestCode) {
        File photoFile;
        try {
            photoFile = createImageFile();
        } catch (IOException e) {
            LogUtil.w(TAG, "create image file failed: " + e);
            return;
        }
        Uri photoUri = FileProvider.getUriForFile(context, BuildConfig.APPLICATION_ID + ".fileprovider", photoFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        try {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            LogUtil.w(TAG, "no camera app: " + e);
        }
    }

    /**
     * Lets the media scanner add the current photo, so it shows in the gallery.
     */
    public void addPictureIntoGallery() {
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(new File(mCurrentPhotoPath)));
        context.sendBroadcast(intent);
    }

    public String getCurrentPhotoPath() {
        return mCurrentPhotoPath;
    }

    public void setmCurrentPhotoPath(String currentPhotoPath) {
        this.mCurrentPhotoPath = currentPhotoPath;
    }

    private File createImageFile() throws IOException {
        File storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile("JPEG_" + System.currentTimeMillis() + "_", ".jpg", storageDir);
        mCurrentPhotoPath = image.getAbsolutePath();
        return image;
    }
}
