/*
 * Holds a country code with three localized names and implements Parcelable so it can pass between
 * Android components. writeToParcel and the Parcel constructor must handle the four strings in the
 * same order.
 */
package com.rentavel.hunterwallet.app.model

import android.os.Parcel
import android.os.Parcelable

class CountryModel(
    var code: String,
    var nameEN: String,
    var nameCN: String,
    var nameHK: String
): Parcelable {

    /**
     * Reads the fields in the order writeToParcel writes them. The !! calls throw if a string
     * comes back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(nameEN)
        parcel.writeString(nameCN)
        parcel.writeString(nameHK)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this creator by the name CREATOR to rebuild instances and arrays.
     */
    companion object CREATOR : Parcelable.Creator<CountryModel> {
        override fun createFromParcel(parcel: Parcel): CountryModel {
            return CountryModel(parcel)
        }

        override fun newArray(size: Int): Array<CountryModel?> {
            return arrayOfNulls(size)
        }
    }
}
