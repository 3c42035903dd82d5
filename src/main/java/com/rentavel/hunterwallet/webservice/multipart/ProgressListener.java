package com.rentavel.hunterwallet.webservice.multipart;

/**
 * Receives per-part progress. The tag identifies the part and the percentage is its completed
 * share.
 */
public interface ProgressListener {
    /**
     * Notify the listener about the transferred size
     * by providing the percentage completed.
     */
    public void onProgress(Object tag, double percentage);

}
