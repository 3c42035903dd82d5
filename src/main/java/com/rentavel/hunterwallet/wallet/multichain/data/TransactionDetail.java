/*
 * Holds one transaction entry from the node and carries it between screens as a Parcelable. The
 * Parcel constructor and writeToParcel must handle the fields in exactly the same order. The
 * nested Balance is not itself Parcelable: on writing it is flattened to its asset list, and on
 * reading it is rebuilt around that list.
 */
package com.rentavel.hunterwallet.wallet.multichain.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * One element of the node's listaddresstransactions answer. time and timereceived are in
 * seconds; balance holds the change to the listed address, one entry per asset (negative when
 * sent). Parcelable because it is the item type of the expandable transaction list.
 */
public class TransactionDetail implements Parcelable {

    private String txid;
    private long time;
    private long timereceived;
    private int confirmations;
    private Balance balance;
    private List<String> myaddresses;
    private List<String> addresses;

    protected TransactionDetail(Parcel in) {
        txid = in.readString();
        time = in.readLong();
        timereceived = in.readLong();
        confirmations = in.readInt();
        // A null list written as -1 comes back as null, so a missing balance stays null instead of
        // becoming an empty one.
        List<Asset> assets = in.createTypedArrayList(Asset.CREATOR);
        balance = assets == null ? null : new Balance(assets);
        myaddresses = in.createStringArrayList();
        // Like the list above, a null address list round-trips as null.
        addresses = in.createStringArrayList();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(txid);
        dest.writeLong(time);
        dest.writeLong(timereceived);
        dest.writeInt(confirmations);
        // This order must match the constructor above, field for field.
        dest.writeTypedList(balance == null ? null : balance.assets);
        dest.writeStringList(myaddresses);
        dest.writeStringList(addresses);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special contents are reported.
        return 0;
    }

    /**
     * Android looks up this static field by the exact name CREATOR when unparceling.
     */
    public static final Creator<TransactionDetail> CREATOR = new Creator<TransactionDetail>() {
        @Override
        public TransactionDetail createFromParcel(Parcel in) {
            return new TransactionDetail(in);
        }

        @Override
        public TransactionDetail[] newArray(int size) {
            return new TransactionDetail[size];
        }
    };

    public String getTxid() {
        return txid;
    }

    public long getTime() {
        return time;
    }

    public long getTimereceived() {
        return timereceived;
    }

    public int getConfirmations() {
        return confirmations;
    }

    public Balance getBalance() {
        return balance;
    }

    public List<String> getMyaddresses() {
        return myaddresses;
    }

    public List<String> getAddresses() {
        return addresses;
    }

    /**
     * Wraps only the asset list; its package-private constructor is called only by the Parcel
     * constructor in this file.
     */
    public static class Balance {
        private List<Asset> assets;

        Balance(List<Asset> assets) {
            this.assets = assets;
        }

        public List<Asset> getAssets() {
            return assets;
        }
    }

    /**
     * A per-asset amount; the name and quantity are written and read in the same order.
     */
    public static class Asset implements Parcelable {
        private String name;
        /**
         * qty is a double here, while AddressBalance keeps its quantity as text.
         */
        private double qty;

        protected Asset(Parcel in) {
            name = in.readString();
            qty = in.readDouble();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeDouble(qty);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Asset> CREATOR = new Creator<Asset>() {
            @Override
            public Asset createFromParcel(Parcel in) {
                return new Asset(in);
            }

            @Override
            public Asset[] newArray(int size) {
                return new Asset[size];
            }
        };

        public String getName() {
            return name;
        }

        public double getQty() {
            return qty;
        }
    }
}
