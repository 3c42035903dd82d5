package com.rentavel.hunterwallet.flux.data;

import com.google.gson.annotations.SerializedName;
import com.rentavel.hunterwallet.gson.GsonInstance;

/**
 * Cached content stored with the version of its layout, so a cache written by an older layout can
 * be recognised and dropped.
 */
public class VersionWrapper<T> {

    @SerializedName("version")
    private int version;

    @SerializedName("content")
    private T content;

    public VersionWrapper(int version, T content) {
        this.version = version;
        this.content = content;
    }

    public T getContent() {
        return content;
    }

    /**
     * True when the cached json is a wrapper of the given version. Json written without a wrapper
     * has no version and reads as 0.
     */
    public static boolean validateVersion(int version, String json) {
        VersionWrapper<?> wrapper = GsonInstance.get().fromJson(json, VersionWrapper.class);
        return wrapper != null && wrapper.version == version;
    }
}
