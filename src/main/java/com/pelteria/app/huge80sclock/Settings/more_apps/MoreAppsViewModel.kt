/*
 * Fetches the list of other apps through Retrofit and publishes the result through
 * liveDataObserver. On a network failure, or on a response with no body, it publishes a built-in
 * list of five entries instead. isAPICallSuccessful tells readers which kind of list was posted,
 * and the adapter uses it to choose between network images and drawable ids. makeMoreAppsAPICall
 * must be called before any value arrives.
 */
package com.pelteria.app.huge80sclock.Settings.more_apps

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.pelteria.app.huge80sclock.Settings.more_apps.remote.model.AppLogo
import com.pelteria.app.huge80sclock.Settings.more_apps.remote.model.Attributes
import com.pelteria.app.huge80sclock.Settings.more_apps.remote.model.AttributesX
import com.pelteria.app.huge80sclock.Settings.more_apps.remote.model.Data
import com.pelteria.app.huge80sclock.Settings.more_apps.remote.model.DataX
import com.pelteria.app.huge80sclock.Settings.more_apps.remote.model.Formats
import com.pelteria.app.huge80sclock.Settings.more_apps.remote.model.MoreAppsDTO
import com.pelteria.app.huge80sclock.Settings.more_apps.remote.model.Thumbnail
import com.pelteria.app.huge80sclock.network.ApiInterface
import com.pelteria.app.huge80sclock.network.ApiService

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MoreAppsViewModel : ViewModel() {
    /**
     * Gets either the server list or the offline list. postValue lets the Retrofit callbacks
     * update it without being on the main thread.
     */
    val liveDataObserver = MutableLiveData<MoreAppsDTO>()
    /**
     * Starts as true before any call. Each callback sets it before posting, so an observer that
     * reads it with a new value sees the flag that matches that list.
     */
    var isAPICallSuccessful: Boolean = true

    // Fallback list shown when the API call fails; thumbnail urls hold drawable resource ids
    private fun getMoreAppsOfflineData(): MoreAppsDTO {
        // Each entry is built from the inside out: Thumbnail, Formats, AttributesX, DataX,
        // AppLogo, Attributes and then Data. This matches the path the adapter reads, from
        // attributes.appLogo.data.attributes.formats down to thumbnail.url.
        val dataList = mutableListOf<Data>()

        // The number string here is turned into an int by the adapter's offline branch. It must
        // therefore stay a plain integer, or toInt will throw.
        val thumbnail1 = Thumbnail(url = "2131230897")
        val formats1 = Formats(thumbnail = thumbnail1)
        val attributesX1 = AttributesX(formats = formats1)
        val dataX1 = DataX(attributesX1)
        val AppLogo1 = AppLogo(dataX1)
        val attributes1 = Attributes(AppLogo1, "Celebrity birthday alerts, horoscope and a lot more", "Age Calculator", "https://play.google.com/store/apps/details?id=com.code1.agecalculator&hl=en_IN&gl=US")
        val data1 = Data(attributes1)
        dataList.add(data1)

        val thumbnail2 = Thumbnail(url = "2131230898")
        val formats2 = Formats(thumbnail = thumbnail2)
        val attributesX2 = AttributesX(formats = formats2)
        val dataX2 = DataX(attributesX2)
        val appLogo2 = AppLogo(dataX2)
        val attributes2 = Attributes(appLogo2, "Own the battleground with your army of clones", "Clone Armies", "https://play.google.com/store/apps/details?id=com.clonearmies.elecube&hl=en&gl=US")
        val data2 = Data(attributes2)
        dataList.add(data2)

        val thumbnail3 = Thumbnail(url = "2131230902")
        val formats3 = Formats(thumbnail = thumbnail3)
        val attributesX3 = AttributesX(formats = formats3)
        val dataX3 = DataX(attributesX3)
        val appLogo3 = AppLogo(dataX3)
        val attributes3 = Attributes(appLogo3, "Learn English with daily word of the day", "HET", "https://play.google.com/store/apps/details?id=com.hindi.english.translate.language.word.dictionary&hl=en_IN&gl=US")
        val data3 = Data(attributes3)
        dataList.add(data3)

        val thumbnail4 = Thumbnail(url = "2131230901")
        val formats4 = Formats(thumbnail = thumbnail4)
        val attributesX4 = AttributesX(formats = formats4)
        val dataX4 = DataX(attributesX4)
        val appLogo4 = AppLogo(dataX4)
        val attributes4 = Attributes(appLogo4, "Track your phone even if it's off", "Hammer Security", "https://play.google.com/store/search?q=hammer+security&c=apps&hl=en_IN&gl=US")
        val data4 = Data(attributes4)
        dataList.add(data4)

        val thumbnail5 = Thumbnail(url = "2131230903")
        val formats5 = Formats(thumbnail = thumbnail5)
        val attributesX5 = AttributesX(formats = formats5)
        val dataX5 = DataX(attributesX5)
        val appLogo5 = AppLogo(dataX5)
        val attributes5 = Attributes(appLogo5, "Browse Blazing Fast", "RYN VPN", "https://play.google.com/store/apps/details?id=com.secure.cryptovpn&hl=en_IN&gl=US")
        val data5 = Data(attributes5)
        dataList.add(data5)

        // The entries go into the list in the order they are added, so the adapter shows the first
        // one on top.
        return MoreAppsDTO(dataList)
    }

    /**
     * Each call builds a new client and Call and enqueues it asynchronously. The method returns at
     * once, and the result arrives only through liveDataObserver. Calling it again posts one more
     * value.
     */
    fun makeMoreAppsAPICall() {
        val moreAppsClient =
            ApiService.getMoreAppsClient().create(ApiInterface::class.java).getMoreAppsList()
        moreAppsClient.enqueue(object : Callback<MoreAppsDTO> {
            override fun onFailure(call: Call<MoreAppsDTO>, t: Throwable) {
                // The flag is set to false before the fallback list is posted, so the adapter
                // treats the thumbnail urls as resource ids.
                isAPICallSuccessful = false
                liveDataObserver.postValue(getMoreAppsOfflineData())
            }

            // An error status carries no list and takes the failure path.
            override fun onResponse(call: Call<MoreAppsDTO>, response: Response<MoreAppsDTO>) {
                // The empty-body case is passed to onFailure with a Throwable made from the
                // response message. That fallback path posts the offline list and marks the call
                // as failed.
                if (response.body() == null) return onFailure(call, Throwable(response.message()))
                isAPICallSuccessful = true
                // The non-null body is posted as it is. Its formats may be null, and the adapter
                // handles that with the full url.
                liveDataObserver.postValue(response.body())
            }
        })
    }
}
