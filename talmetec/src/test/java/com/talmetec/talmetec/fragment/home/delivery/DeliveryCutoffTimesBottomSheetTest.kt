/*
 * Checks that the cut-off times sheet, created with newInstance from a list of delivery hours,
 * still shows the first hour's formatted cut-off after the activity is recreated and restores it
 * under its tag.
 */
package com.talmetec.talmetec.fragment.home.delivery

import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.talmetec.talmetec.model.delivery.DeliveryGroupHour
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DeliveryCutoffTimesBottomSheetTest {

    @Test
    fun theSheetRebuiltAfterTheScreenTurnedStillShowsTheCutOffTimes() {
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val hour = DeliveryGroupHour().apply { setCutoff_at("17:30:00") }
        DeliveryCutoffTimesBottomSheet.newInstance(arrayListOf(hour)).show(screen.get().supportFragmentManager, "cutoff")
        // show commits its transaction asynchronously, so the looper is idled before the activity
        // is recreated.
        shadowOf(Looper.getMainLooper()).idle()

        screen.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = screen.get().supportFragmentManager.findFragmentByTag("cutoff")!!
        val line = (sheet.view as ViewGroup).getChildAt(0) as TextView
        // Comparing against the hour's own formatted string keeps the test independent of how
        // "17:30:00" is displayed.
        assertEquals(hour.cutoffFormattedDateString, line.text.toString())
    }
}
