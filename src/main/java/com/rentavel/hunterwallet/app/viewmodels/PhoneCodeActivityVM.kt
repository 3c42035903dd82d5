/*
 * Downloads a JSON array of countries over HTTP on an IO coroutine, turns each entry into a
 * CountryModel, and publishes the finished list through countryLD. Observers get either the full
 * list or, after any error, an empty list.
 */
package com.rentavel.hunterwallet.app.viewmodels

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.await
import com.github.kittinunf.fuel.core.deserializers.StringDeserializer
import com.google.gson.JsonParser
import com.rentavel.hunterwallet.app.model.CountryModel
import java.nio.charset.Charset
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PhoneCodeActivityVM: ViewModel() {

    /**
     * Holds the latest loaded list and is only updated by getCountry, through postValue because
     * the work runs off the main thread.
     */
    var countryLD = MutableLiveData<List<CountryModel>>()

    fun getCountry(){
        // Loads in the background and posts the list to countryLD when done; safe to call from
        // the main thread.
        GlobalScope.launch(Dispatchers.IO) {
          try {
            val arrayListMaster: ArrayList<CountryModel> = arrayListOf()
            val request = Fuel.get("https://country-data.example/common/country.json")
            val result = withContext(Dispatchers.IO) {
                // Decodes the response body with the device's default charset.
                request.await(StringDeserializer(Charset.defaultCharset()))
            }
            Log.e("country", result)

            // Each entry is an array of [name, code, short, formatter]
            for (element in JsonParser.parseString(result).asJsonArray) {
                // Converting a non-array element into an array throws, which the catch below
                // handles.
                val elementArr = JsonParser.parseString(element.toString()).asJsonArray
                // An entry with fewer than four items throws here and aborts the whole list, not
                // just that entry.
                val name = elementArr.get(0).asString
                val code = elementArr.get(1).asString
                val short = elementArr.get(2).asString
                val formatter = elementArr.get(3).asString
                arrayListMaster.add(CountryModel(name,code,short,formatter))
            }
            countryLD.postValue(arrayListMaster)
          } catch (e: Exception) {
            Log.e("country", "Failed to load country list", e)
            // Posting an empty list means observers still receive a value when the network or
            // parsing fails.
            countryLD.postValue(arrayListOf())
          }
        }
    }
}
