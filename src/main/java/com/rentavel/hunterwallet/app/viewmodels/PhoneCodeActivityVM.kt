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
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class PhoneCodeActivityVM: ViewModel() {

    var countryLD = MutableLiveData<List<CountryModel>>()

    fun getCountry(){
        // Blocks the calling thread until the list is published; setValue below then runs on that
        // thread, so call this from the main thread.
        runBlocking {
            val arrayListMaster: ArrayList<CountryModel> = arrayListOf()
            val request = Fuel.get("https://country-data.example/common/country.json")
            val result = withContext(Dispatchers.IO) {
                request.await(StringDeserializer(Charset.defaultCharset()))
            }
            Log.e("country", result)

            // Each entry is an array of [name, code, short, formatter]
            for (element in JsonParser.parseString(result).asJsonArray) {
                // Each element must be an array of at least four string values, or parsing throws
                // and nothing is published.
                val elementArr = JsonParser.parseString(element.toString()).asJsonArray
                val name = elementArr.get(0).asString
                val code = elementArr.get(1).asString
                val short = elementArr.get(2).asString
                val formatter = elementArr.get(3).asString
                arrayListMaster.add(CountryModel(name,code,short,formatter))
            }
            // Replaces the whole list; an empty array publishes an empty list.
            countryLD.value = arrayListMaster
        }
    }
}
