/*
 * Singleton front for a lazily built DeeplinkDataCache that stores wake-up OSAppData. init hands
 * the Application to the cache. setOrAppendWakeData reads the cached record and treats its data
 * string as a JSON object. It adds or replaces one key, then writes the record back.
 */
package ca.jalvabex.android.analytics.deeplink

import android.app.Application
import org.json.JSONObject

class DeeplinkDataManager {

    companion object {
        @JvmStatic
        fun getInstance(): DeeplinkDataManager {
            return SingleHolder.holder
        }
    }

    private object SingleHolder {
        val holder = DeeplinkDataManager()
    }

    /**
     * The synchronized lazy builds the cache once, on first use from any thread.
     */
    private val mCache by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        DeeplinkDataCache()
    }

    fun setWakeUpAppData(data: OSAppData?) {
        // A null argument is ignored, so clearing stored data has to go through
        // clearWakeUpAppData.
        data?.run {
            mCache.setWakeUpAppData(this)
        }
    }

    fun loadWakeUpData(): OSAppData? {
        return mCache.loadWakeUpdate()
    }

    fun setOrAppendWakeData(dataKey: String, dataValue: String) {
        var osAppData = loadWakeUpData()
        if (osAppData == null) {
            osAppData = OSAppData()
        }
        val dataStr = osAppData.data
        // With no existing data, the record gets a new object; key "k" and value "v" give
        // {"k":"v"}.
        if (dataStr.isNullOrEmpty()) {
            val json = JSONObject()
            json.put(dataKey, dataValue)
            osAppData.data = json.toString()
            setWakeUpAppData(osAppData)
            return
        }
        var json: JSONObject? = null
        // If the stored string is not valid JSON, json stays null. The code then falls through
        // below, and the old content is replaced by an object holding only the new key.
        runCatching {
            json = JSONObject(dataStr)
        }
        json?.run {
            put(dataKey, dataValue)
            osAppData.data = toString()
            setWakeUpAppData(osAppData)
            return
        }
        val object1 = JSONObject()
        object1.put(dataKey, dataValue)
        osAppData.data = object1.toString()

        setWakeUpAppData(osAppData)
    }

    fun init(application: Application) {
        mCache.init(application)
    }

    fun clearWakeUpAppData() {
        mCache.clearCache()
    }
}
