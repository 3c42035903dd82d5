/*
 * Describes one merchant location, as mapped from JSON by Gson: identity, phone, coordinates, icon
 * file references, opening hours, address, description, update time, an asset id and its merchant
 * type mappings. The token field holds an Asset object, has no key annotation, and in the shown
 * code is set only through setToken or the parcel. The whole object can be written field by field
 * in writeToParcel and read back by the protected constructor through CREATOR. The assetId field
 * is exposed as getTokenAssetId and setTokenAssetId.
 */
package com.rentavel.hunterwallet.flux.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.rentavel.hunterwallet.wallet.ws.Asset;

import java.util.List;

public class Merchant implements Parcelable {

    @SerializedName("merchantId")
    private String merchantId;
    @SerializedName("merchantName")
    private String merchantName;
    @SerializedName("locationId")
    private String locationId;
    @SerializedName("locationName")
    private String locationName;
    @SerializedName("countryName")
    private String countryName;
    @SerializedName("phoneCountryId")
    private String phoneCountryId;
    @SerializedName("phoneCountryCode")
    private String phoneCountryCode;
    @SerializedName("phone")
    private String phone;
    /**
     * Coordinates are primitive doubles, so a coordinate missing from the JSON leaves 0.0 rather
     * than null.
     */
    @SerializedName("latitude")
    private double latitude;
    @SerializedName("longitude")
    private double longitude;
    /**
     * The icon is referenced several ways (file id and format, a URL, an IPFS value and inline
     * Base64), and each is stored exactly as received.
     */
    @SerializedName("iconFileId")
    private String iconFileId;
    @SerializedName("iconFileFormat")
    private String iconFileFormat;
    @SerializedName("iconFileUrl")
    private String iconFileUrl;
    @SerializedName("iconFileIpfs")
    private String iconFileIpfs;
    @SerializedName("iconFileBase64")
    private String iconFileBase64;
    /**
     * Opening hours and the update time further down stay raw strings; nothing in this class
     * parses or checks them.
     */
    @SerializedName("openingHoursInfo")
    private String openingHoursInfo;
    @SerializedName("openingHoursFrom")
    private String openingHoursFrom;
    @SerializedName("openingHoursTo")
    private String openingHoursTo;
    @SerializedName("addressCountryId")
    private String addressCountryId;
    @SerializedName("address")
    private String address;
    @SerializedName("description")
    private String description;
    @SerializedName("updateTime")
    private String updateTime;
    /**
     * Reached through getTokenAssetId and setTokenAssetId rather than accessors named after the
     * field.
     */
    @SerializedName("assetId")
    private String assetId;
    /**
     * Parcelled with writeList, so each MerchantType element must be a value type that
     * Parcel.writeList can write.
     */
    @SerializedName("merchantTypeMapping")
    private List<MerchantType> merchantTypeMapping;

    private Asset token;

    /**
     * Used when fields are filled from JSON or by setters; until then every string is null and
     * both coordinates are 0.
     */
    public Merchant() {
    }

    /**
     * The read order mirrors writeToParcel: 8 strings, the two doubles, 13 more strings, the type
     * list, then token. Every read must sit at the same position as its write.
     */
    protected Merchant(Parcel in) {
        merchantId = in.readString();
        merchantName = in.readString();
        locationId = in.readString();
        locationName = in.readString();
        countryName = in.readString();
        phoneCountryId = in.readString();
        phoneCountryCode = in.readString();
        phone = in.readString();
        latitude = in.readDouble();
        longitude = in.readDouble();
        iconFileId = in.readString();
        iconFileFormat = in.readString();
        iconFileUrl = in.readString();
        iconFileIpfs = in.readString();
        iconFileBase64 = in.readString();
        openingHoursInfo = in.readString();
        openingHoursFrom = in.readString();
        openingHoursTo = in.readString();
        addressCountryId = in.readString();
        address = in.readString();
        description = in.readString();
        updateTime = in.readString();
        assetId = in.readString();
        // readArrayList rebuilds the list with MerchantType's class loader; a list written as null
        // comes back as null.
        merchantTypeMapping = in.readArrayList(MerchantType.class.getClassLoader());
        // Read last, matching the final writeParcelable; a null token is read back as null.
        token = in.readParcelable(Asset.class.getClassLoader());
    }

    public static final Creator<Merchant> CREATOR = new Creator<Merchant>() {
        @Override
        public Merchant createFromParcel(Parcel in) {
            return new Merchant(in);
        }

        @Override
        public Merchant[] newArray(int size) {
            return new Merchant[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Any field added or moved here must be changed at the same position in the Parcel
     * constructor, because the parcel stores values only by position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(merchantId);
        dest.writeString(merchantName);
        dest.writeString(locationId);
        dest.writeString(locationName);
        dest.writeString(countryName);
        dest.writeString(phoneCountryId);
        dest.writeString(phoneCountryCode);
        dest.writeString(phone);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeString(iconFileId);
        dest.writeString(iconFileFormat);
        dest.writeString(iconFileUrl);
        dest.writeString(iconFileIpfs);
        dest.writeString(iconFileBase64);
        dest.writeString(openingHoursInfo);
        dest.writeString(openingHoursFrom);
        dest.writeString(openingHoursTo);
        dest.writeString(addressCountryId);
        dest.writeString(address);
        dest.writeString(description);
        dest.writeString(updateTime);
        dest.writeString(assetId);
        // writeList stores the size and then each element together with its type, which
        // readArrayList uses to rebuild the elements.
        dest.writeList(merchantTypeMapping);
        // flags is passed on so the token's own writeToParcel sees the same write flags.
        dest.writeParcelable(token, flags);
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getLocationId() {
        return locationId;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getPhoneCountryId() {
        return phoneCountryId;
    }

    public void setPhoneCountryId(String phoneCountryId) {
        this.phoneCountryId = phoneCountryId;
    }

    public String getPhoneCountryCode() {
        return phoneCountryCode;
    }

    public void setPhoneCountryCode(String phoneCountryCode) {
        this.phoneCountryCode = phoneCountryCode;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getIconFileId() {
        return iconFileId;
    }

    public void setIconFileId(String iconFileId) {
        this.iconFileId = iconFileId;
    }

    public String getIconFileFormat() {
        return iconFileFormat;
    }

    public void setIconFileFormat(String iconFileFormat) {
        this.iconFileFormat = iconFileFormat;
    }

    public String getIconFileUrl() {
        return iconFileUrl;
    }

    public void setIconFileUrl(String iconFileUrl) {
        this.iconFileUrl = iconFileUrl;
    }

    public String getIconFileIpfs() {
        return iconFileIpfs;
    }

    public void setIconFileIpfs(String iconFileIpfs) {
        this.iconFileIpfs = iconFileIpfs;
    }

    public String getIconFileBase64() {
        return iconFileBase64;
    }

    public void setIconFileBase64(String iconFileBase64) {
        this.iconFileBase64 = iconFileBase64;
    }

    public String getOpeningHoursInfo() {
        return openingHoursInfo;
    }

    public void setOpeningHoursInfo(String openingHoursInfo) {
        this.openingHoursInfo = openingHoursInfo;
    }

    public String getOpeningHoursFrom() {
        return openingHoursFrom;
    }

    public void setOpeningHoursFrom(String openingHoursFrom) {
        this.openingHoursFrom = openingHoursFrom;
    }

    public String getOpeningHoursTo() {
        return openingHoursTo;
    }

    public void setOpeningHoursTo(String openingHoursTo) {
        this.openingHoursTo = openingHoursTo;
    }

    public String getAddressCountryId() {
        return addressCountryId;
    }

    public void setAddressCountryId(String addressCountryId) {
        this.addressCountryId = addressCountryId;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public List<MerchantType> getMerchantTypeMapping() {
        return merchantTypeMapping;
    }

    public void setMerchantTypeMapping(List<MerchantType> merchantTypeMapping) {
        this.merchantTypeMapping = merchantTypeMapping;
    }

    public Asset getToken() {
        return token;
    }

    public void setToken(Asset token) {
        this.token = token;
    }

    /**
     * Returns the assetId field (JSON key "assetId"), not an id read from token; the two are set
     * independently and can disagree.
     */
    public String getTokenAssetId() {
        return assetId;
    }

    public void setTokenAssetId(String assetId) {
        this.assetId = assetId;
    }
}
