/*
 * Reports how many shared library names the system package manager lists, as an integer device
 * parameter, or a NULL_OR_BLANK failure when that list is null. Each lookup steps the companion
 * counters modulo 128, reading referenceIndex into parameterIndex and, on the failure path only,
 * writing back. The companion initializer fills keyTable when the class is first loaded.
 */
package atd.q

import android.app.Application
import android.text.TextUtils
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.getDeviceData

class SharedLibrariesParameter(private val application: Application) : getDeviceData() {

    override fun getSDKReferenceNumber(): DeviceParameterResult {
        val i = 2 % 2
        // With the initial referenceIndex of 0, i3 is 21, so parameterIndex becomes 21 and, 21
        // being odd, the first call goes on to the real lookup.
        val i3 = referenceIndex + 21
        parameterIndex = i3 % 128
        // an even counter step aborts the lookup
        if (i3 % 2 == 0) {
            application.packageManager.systemSharedLibraryNames
            throw NullPointerException()
        }
        val systemSharedLibraryNames: Array<String>? = application.packageManager.systemSharedLibraryNames
        if (systemSharedLibraryNames != null) {
            // Only the count of names is reported, so an empty array still succeeds with 0.
            return DeviceParameterResult.Success.IntValue(systemSharedLibraryNames.size)
        }
        val ret: DeviceParameterResult = DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
        // Only this failure path writes referenceIndex back, so a successful lookup leaves it as
        // it was for the next call.
        val i4 = parameterIndex + 39
        referenceIndex = i4 % 128
        val i5 = i4 % 2
        return ret
    }

    companion object {
        // call counters stepped on every lookup
        private var parameterIndex = 1
        private var challengeIndex = 1
        private lateinit var keyTable: IntArray
        private var referenceIndex = 0
        private var deviceIndex = 0

        init {
            initKeyTable()
            TextUtils.indexOf("", "")
            val i = challengeIndex + 51
            deviceIndex = i % 128
            val i1 = i % 2
        }

        private fun initKeyTable() {
            keyTable = intArrayOf(419085078, -755556765, -772413790, -841887130, -674051585, -1416182449, -42025981, 630323585, -123481272, -266067407, -241506858, -194778779, -2041422015, -1805412223, -1909098689, 136282079, 453546170, -254514309)
        }
    }
}
