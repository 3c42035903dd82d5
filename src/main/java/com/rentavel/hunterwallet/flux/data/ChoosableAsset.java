/*
 * Extends Asset with an enabled flag and keeps that flag across Android Parcel transfer by
 * appending it after the fields Asset writes.
 */
package com.rentavel.hunterwallet.flux.data;

import android.os.Parcel;

import com.rentavel.hunterwallet.wallet.ws.Asset;

public class ChoosableAsset extends Asset {
    private static final long serialVersionUID = 771658666107952407L;

    private boolean isEnable;

    public ChoosableAsset() {
    }

    public ChoosableAsset(Asset asset, boolean isEnable) {
        super(asset);
        this.isEnable = isEnable;
    }

    protected ChoosableAsset(Parcel in) {
        super(in);
        // Must read after super(in) so the byte lines up with the one writeToParcel writes after
        // super; any nonzero byte means enabled.
        isEnable = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeByte((byte) (isEnable ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel looks up this static field to rebuild ChoosableAsset objects through the Parcel
     * constructor.
     */
    public static final Creator<ChoosableAsset> CREATOR = new Creator<ChoosableAsset>() {
        @Override
        public ChoosableAsset createFromParcel(Parcel in) {
            return new ChoosableAsset(in);
        }

        @Override
        public ChoosableAsset[] newArray(int size) {
            return new ChoosableAsset[size];
        }
    };

    public boolean isEnable() {
        return isEnable;
    }

    public void setEnable(boolean enable) {
        isEnable = enable;
    }
}
