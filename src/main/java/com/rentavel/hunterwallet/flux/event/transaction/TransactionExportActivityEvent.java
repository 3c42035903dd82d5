/*
 * Store event for an activity export, carrying a map from string keys to Android Uri values taken
 * from the FILE_MAP entry; the map is null when that entry is absent.
 */
package com.rentavel.hunterwallet.flux.event.transaction;

import android.net.Uri;

import com.rentavel.hunterwallet.flux.action.ActionType;
import com.rentavel.hunterwallet.flux.event.BaseStoreEvent;

import java.util.Map;

public class TransactionExportActivityEvent extends BaseStoreEvent {
    private Map<String, Uri> fileMap;

    public TransactionExportActivityEvent(ActionType actionType, boolean isSuccess, Map<String, Uri> fileMap) {
        super(actionType, isSuccess);
        this.fileMap = fileMap;
    }

    public Map<String, Uri> getFileMap() {
        return fileMap;
    }
}
