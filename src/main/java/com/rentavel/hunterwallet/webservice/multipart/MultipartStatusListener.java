/*
 * Callbacks for a whole multipart upload: its result, a failure with its parsed error, and overall
 * progress.
 */
package com.rentavel.hunterwallet.webservice.multipart;

import com.rentavel.hunterwallet.webservice.HunterError;

public interface MultipartStatusListener<T> {
    void onSuccess(T result);
    void onFailure(Exception exception, HunterError hunterError);
    void onProgress(double totalProgress);
}
