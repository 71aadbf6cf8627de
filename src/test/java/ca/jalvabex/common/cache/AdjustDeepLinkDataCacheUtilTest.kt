package ca.jalvabex.common.cache

import ca.jalvabex.android.analytics.deeplink.DeeplinkDataManager
import ca.jalvabex.android.analytics.deeplink.OSAppData
import ca.jalvabex.android.cache.sp.CacheUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The adjust wake-up data's 24-hour life: a key appended once the data has expired starts new data, not the old campaign's. */
@RunWith(RobolectricTestRunner::class)
class AdjustDeepLinkDataCacheUtilTest {

    @Test
    fun aKeyAppendedAfterTheDataExpiredStartsNewData() {
        val cache = AdjustDeepLinkDataCacheUtil.instance
        // what an earlier run left on the device: a campaign's data stamped two days ago (the time first, as it is read with the data)
        CacheUtils.getCache("adjust_deeplink_cache_file").put("adjust_deeplink_cache_time_data", System.currentTimeMillis() - 48 * 3600 * 1000L)
        DeeplinkDataManager.getInstance().setWakeUpAppData(OSAppData.create("chanA", "{\"campaign\":\"spring\"}"))
        assertNull(cache.getCacheData())

        cache.setOrAppendAdjustWakeData("downUrlSource", "localDownload") // as a download link does

        val data = cache.getCacheData()!!
        assertTrue(data.channelCode, data.channelCode.isNullOrEmpty())
        assertEquals("{\"downUrlSource\":\"localDownload\"}", data.data)
    }
}
