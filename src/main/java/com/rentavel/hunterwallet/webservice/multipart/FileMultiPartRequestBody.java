/*
 * Streams a local file into an OkHttp request body and posts upload progress to a ProgressListener
 * on the main thread. writeTo picks the source stream: images go through ImageResizer compression,
 * and other files are read as they are. The bytes are copied to the sink in 1024-byte chunks, and
 * a percentage is posted each time it has risen by at least 10 since the last post. The Uri serves
 * both to look up the MIME type and as the tag handed to the listener.
 */
package com.rentavel.hunterwallet.webservice.multipart;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.rentavel.hunterwallet.utils.FileUtil;
import com.rentavel.hunterwallet.utils.ImageResizer;
import com.rentavel.hunterwallet.utils.LogUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

/**
 * Request body that streams a file to the server and reports the upload progress
 * to a ProgressListener in steps of 10 percent. Image files are compressed before upload.
 */
public class FileMultiPartRequestBody extends RequestBody {
    private static final String TAG = "FileMultiPartRequestBody";
    private static final int DEFAULT_BUFFER_SIZE = 1024;

    private Context context;
    private Uri uri;
    private File file;
    private ProgressListener listener;
    /**
     * Last percentage posted to the listener; writeTo resets it so that each call starts a fresh
     * count.
     */
    private int currentProgress = 0;

    /**
     * Bound to the main looper so onProgress runs on the UI thread rather than on the thread
     * OkHttp writes on.
     */
    private Handler handler = new Handler(Looper.getMainLooper());


    public FileMultiPartRequestBody(Context context, Uri uri, File file,
                                    ProgressListener listener) {
        this.context = context;
        this.uri = uri;
        this.file = file;
        this.listener = listener;

    }


    @Override
    public MediaType contentType() {
        // MediaType.parse returns null for a string it cannot parse, and the body then has no
        // content type.
        return MediaType.parse(FileUtil.getMimeType(context, uri));
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        InputStream inputStream = null;
        currentProgress = 0;

        if (FileUtil.isImageFile(file)) {
            LogUtil.d(TAG, file.getName() + " original size = " + file.length());
            // Progress below is still divided by the original file.length(), not by the compressed
            // size.
            inputStream = getCompressedFileInputStream(file);
        } else {
            //Open a stream which can help in uploading the data to the server.
            inputStream = new FileInputStream(file);
        }
        byte[] buf = new byte[DEFAULT_BUFFER_SIZE];
        //Length of the file that is being uploaded.
        long fileLength = file.length();
        try {
            long read;
            long sum = 0L;

            while ((read = inputStream.read(buf)) != -1) {
                sum += read;
                sink.write(buf, 0, (int) read);
                // Example: with a 4096-byte file, after 512 bytes progress is 12, which reaches 0
                // + 10, so it is posted and becomes currentProgress; the next post needs 22 or
                // more.
                int progress = (int) (((float) sum / (float) fileLength) * 100);
                if (progress >= currentProgress + 10) {
                    // Copied into a final local so the anonymous Runnable can capture it.
                    final int fp = progress;
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onProgress(uri, fp);
                        }
                    });
                    currentProgress = progress;
                }
            }

            //finished push inputstream to outputstream
            LogUtil.d(TAG, file.getName() + " compressed size = " + sum);

        } catch (Exception e) {
            LogUtil.e(LogUtil.getStackTrace(e));
            // IOExceptions are rethrown so OkHttp fails the call; other exceptions end here after
            // logging.
            if (e instanceof IOException) throw (IOException) e;
        } finally {
            //Close the input stream.
            if (inputStream != null)
                inputStream.close();
        }

    }


    private InputStream getCompressedFileInputStream(File file) throws IOException {
        int requiredMaxSize = 2048;
        // Passes a fixed limit of 2048 to ImageResizer, which returns the compressed image as a
        // stream.
        return ImageResizer.compressToInputStream(file.getAbsolutePath(), requiredMaxSize);
    }


}
