/*
 * Keeps one app-wide LiveData holding the chosen city. changeCity replaces its value so observers
 * are told, and getAdviceId reads adviceId from the last value.
 */
package cn.com.elrotor.mobile.common.livedata

import androidx.lifecycle.MutableLiveData

/**
 * The city (and district) the city column shows news of; the column's page follows it.
 */
class ChangeCityColumnLiveData private constructor() : MutableLiveData<ChangeCityColumnLiveData.City>() {

    /** [adviceId]: the region code of a city the reader chose, which the city pages are opened with. */
    class City(val city: String?, val district: String?, val adviceId: String? = null)

    /**
     * Sets value directly, so this must run on the main thread. The new City has no adviceId, so
     * getAdviceId returns null afterwards.
     */
    fun changeCity(city: String?, district: String?) {
        value = City(city, district)
    }

    companion object {
        /**
         * Created on first use; Kotlin's default lazy is synchronized.
         */
        private val single by lazy { ChangeCityColumnLiveData() }

        @JvmStatic
        fun getInstance(): ChangeCityColumnLiveData = single

        @JvmStatic
        fun getAdviceId(): String? = single.value?.adviceId
    }
}
