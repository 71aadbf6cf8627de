/*
 * Provides one app-wide device identifier through a lazily created singleton. getAppDeviceId
 * checks the in-memory field first, then the device_key entry in device_sp_file. Only if both are
 * absent does it create a 32-character hex UUID, keep it in memory and save it with apply.
 */
package com.jalvabex.utils.phone

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import java.util.UUID

class DeviceIdManager private constructor() {

    companion object {
        val instants: DeviceIdManager
            get() = Holder.instance
    }

    @Volatile
    private var deviceId: String? = null
    private var sp: SharedPreferences? = null

    private object Holder {
        @SuppressLint("StaticFieldLeak")
        val instance = DeviceIdManager()
    }

    fun getAppDeviceId(context: Context) :String{
        var deviceID = deviceId
        if (deviceID == null) {
            deviceID = getDeviceIdFromCache(context)
            if (deviceID == null) {
                // The new id is written asynchronously by apply, yet returned at once.
                return createDeviceId(context)
            }
        }
        return deviceID
    }

    private fun getDeviceIdFromCache(context: Context): String? {
        val id = getSharePreference(context).getString("device_key", null)
        if (id != null) {
            deviceId = id
            return id
        }
        return null
    }

    private fun createDeviceId(context: Context): String {
        val deviceKey = UUID.randomUUID().toString().replace("-".toRegex(), "")
        deviceId = deviceKey
        val edit = getSharePreference(context).edit()
        edit.putString("device_key", deviceKey)
        edit.apply()
        return deviceKey
    }

    private fun getSharePreference(context: Context): SharedPreferences {
        // The preferences are fetched from the first context passed and reused afterwards.
        if (sp == null) {
            sp = context.getSharedPreferences("device_sp_file", Context.MODE_PRIVATE)
        }
        return sp!!
    }
}
