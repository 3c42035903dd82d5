/*
 * Serializes an object to JSON with the shared Gson instance and writes it as an OkHttp request
 * body, posting upload progress to a ProgressListener on the main thread. It uses the same loop as
 * the file body: 1024-byte chunks, with a post each time the percentage rises by at least 10. The
 * object itself is the tag the listener receives.
 */
package com.rentavel.hunterwallet.webservice.multipart;

import android.os.Handler;
import android.os.Looper;

import com.rentavel.hunterwallet.gson.GsonInstance;
import com.rentavel.hunterwallet.utils.LogUtil;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

public class JsonMultiPartRequestBody extends RequestBody {
    private static final String TAG = "FileMultiPartRequestBody";
    private static final int DEFAULT_BUFFER_SIZE = 1024;

    private Object jsonObject;
    private ProgressListener listener;
    private int currentProgress = 0;

    private Handler handler = new Handler(Looper.getMainLooper());


    public JsonMultiPartRequestBody(Object jsonObject, ProgressListener listener) {
        this.jsonObject = jsonObject;
        this.listener = listener;
    }


    @Override
    public MediaType contentType() {
        return MediaType.parse("application/json; charset=utf-8");
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // Serialization happens inside writeTo, so the JSON reflects the object's state at each
        // write, not at construction.
        String msg =  GsonInstance.get().toJson(jsonObject);
        currentProgress = 0;

        //Length of the JSON text that is being uploaded.
        long fileLength = msg.getBytes().length;


        byte[] buf = new byte[DEFAULT_BUFFER_SIZE];

        //  Read the bytes of the JSON string through a ByteArrayInputStream
        InputStream is = new ByteArrayInputStream(msg.getBytes());
        
        try {
            long read;
            long sum = 0L;

            while ((read = is.read( buf )) != -1) {
                sum += read;
                sink.write( buf, 0, (int) read);
                // Progress compares bytes written with the byte count of the JSON text. For
                // example, 512 of 2048 gives 25.
                int progress = (int) ((sum / (float) fileLength) * 100);
                // Posting only on 10-point steps keeps the main thread from getting a post for
                // every chunk; a body of 1024 bytes or less is written in one chunk and posts 100
                // once.
                if (progress >= currentProgress + 10) {
                    final int fp = progress;
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // The listener gets the original object, not the JSON text, as its
                            // tag.
                            listener.onProgress(jsonObject, fp);
                        }
                    });
                    currentProgress = progress;
                }
            }


        } catch (Exception e) {
            LogUtil.e(LogUtil.getStackTrace(e));
            // Only IOExceptions propagate to OkHttp; any other exception is logged here and the
            // write returns normally.
            if (e instanceof IOException) throw (IOException) e;
        } finally {
            //Close the input stream.
            if (is != null)
                is.close();
        }

    }


}
