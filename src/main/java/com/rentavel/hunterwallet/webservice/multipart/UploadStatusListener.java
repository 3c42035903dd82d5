package com.rentavel.hunterwallet.webservice.multipart;

/**
 * Listens to progress, failure and success of a request body transfer.
 */

public interface UploadStatusListener extends ProgressListener {


    /**
     * Called when the transfer of the part identified by tag fails.
     */
    public void onFailure(Object tag, Exception e);

    public void onSuccess(Object tag);
}
