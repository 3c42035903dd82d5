/*
 * Bundles a KYC request with the URIs of three identity images so the set can pass between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor handle the four fields in
 * one fixed order, and Android rebuilds instances through CREATOR.
 */
package com.rentavel.hunterwallet.flux.data;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class ProofOfIdentityInfo implements Serializable, Parcelable {

    private KycRequest kycRequest;
    private Uri identifierUri;
    private Uri addressUri;
    private Uri cardHoldPictureUri;

    public ProofOfIdentityInfo() {

    }

    public KycRequest getKycRequest() {
        return kycRequest;
    }

    public void setKycRequest(KycRequest kycRequest) {
        this.kycRequest = kycRequest;
    }

    public Uri getIdentifierUri() {
        return identifierUri;
    }

    public void setIdentifierUri(Uri identifierUri) {
        this.identifierUri = identifierUri;
    }

    public Uri getAddressUri() {
        return addressUri;
    }

    public Uri getCardHoldPictureUri() {
        return cardHoldPictureUri;
    }

    public void setCardHoldPictureUri(Uri cardHoldPictureUri) {
        this.cardHoldPictureUri = cardHoldPictureUri;
    }

    public void setAddressUri(Uri addressUri) {
        this.addressUri = addressUri;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; reordering one side without
     * the other puts values in the wrong fields. KycRequest must be Parcelable for readParcelable
     * to restore it, and a field written as null comes back as null.
     */
    protected ProofOfIdentityInfo(Parcel in) {
        kycRequest = in.readParcelable(KycRequest.class.getClassLoader());
        identifierUri = in.readParcelable(Uri.class.getClassLoader());
        addressUri = in.readParcelable(Uri.class.getClassLoader());
        cardHoldPictureUri = in.readParcelable(Uri.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(kycRequest, flags);
        dest.writeParcelable(identifierUri, flags);
        dest.writeParcelable(addressUri, flags);
        dest.writeParcelable(cardHoldPictureUri, flags);
    }

    /**
     * Android finds this field by name when it unparcels the class, so it must stay public,
     * static, final and named CREATOR.
     */
    @SuppressWarnings("unused")
    public static final Parcelable.Creator<ProofOfIdentityInfo> CREATOR = new Parcelable.Creator<ProofOfIdentityInfo>() {
        @Override
        public ProofOfIdentityInfo createFromParcel(Parcel in) {
            return new ProofOfIdentityInfo(in);
        }

        @Override
        public ProofOfIdentityInfo[] newArray(int size) {
            return new ProofOfIdentityInfo[size];
        }
    };
}
