/*
 * Combines per-part progress reports into one overall percentage for a multipart upload. Each
 * part's tag starts at 0 in a map. Progress and success calls update that tag's entry and pass the
 * averaged total to the MultipartStatusListener, while failures are only logged.
 */
package com.rentavel.hunterwallet.webservice.multipart;

import com.rentavel.hunterwallet.utils.LogUtil;

import java.util.HashMap;
import java.util.List;

public class MultipartTotalProgressListener implements UploadStatusListener {
    private static final String TAG = "MultipartTotalProgress";

    private final MultipartStatusListener finalProgressListener;
    private final List<Object> multipartTags;
    private final double totalProgressSum;
    private final HashMap<Object, Double> tagProgressMap;

    public MultipartTotalProgressListener(List<Object> multipartTags, MultipartStatusListener finalProgressListener) {
        this.finalProgressListener = finalProgressListener;
        this.multipartTags = multipartTags;

        tagProgressMap = new HashMap<>(multipartTags.size());

        for (Object tag : this.multipartTags) {
            tagProgressMap.put(tag, 0d);
        }

        // Largest possible sum of the entries, 100 per tag; for example, 300 for three tags.
        this.totalProgressSum = 100 * multipartTags.size();
    }

    @Override
    public void onProgress(Object tag, double progress) {
        // Locked so the map update and the total computed from it happen as one step when several
        // parts report at once.
        synchronized (tagProgressMap) {
            tagProgressMap.put(tag, progress);
            double totalProgress = getTotalProgress();
            finalProgressListener.onProgress(totalProgress);
            LogUtil.d(TAG, "onProgress [tag, progress] = [" + tag + ", " + progress + "], total progress = " + totalProgress);
        }
    }

    private double getTotalProgress() {
        double totalProgress = 0d;
        for (Double progress : tagProgressMap.values()) {
            totalProgress = totalProgress + progress;
        }
        // Example: entries 100, 50 and 0 sum to 150, and 150 / 300 * 100 gives 50. A tag not given
        // to the constructor adds a new entry, so the total can pass 100.
        totalProgress = (totalProgress / totalProgressSum) * 100;
        return totalProgress;
    }

    @Override
    public void onFailure(Object tag, Exception e) {
        // The failed tag keeps its last progress value in the total.
        LogUtil.w(TAG, "MutiPart transfer failed: " + "tag=[" + tag + "], exception=" + e);
    }

    @Override
    public void onSuccess(Object tag) {
        synchronized (tagProgressMap) {
            // Success sets the tag to 100 even if its last progress post was lower.
            tagProgressMap.put(tag, 100d);
            double totalProgress = getTotalProgress();
            finalProgressListener.onProgress(totalProgress);
            LogUtil.d(TAG, "onSuccess tag = " + tag + ", total progress = " + totalProgress);
        }
    }
}
