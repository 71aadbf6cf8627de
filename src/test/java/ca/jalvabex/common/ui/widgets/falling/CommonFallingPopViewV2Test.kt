package ca.jalvabex.common.ui.widgets.falling

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.ca.jalvabex.model.common.DcmThirdAdsModel
import com.ca.jalvabex.model.coupon.FallingPopViewBeanV2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The text falling popup's ad reporting: once shown, it reports its DCM ad's impression. */
@RunWith(RobolectricTestRunner::class)
class CommonFallingPopViewV2Test {

    @Test
    fun aShownTextPopupReportsItsAdsImpression() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val ad = DcmThirdAdsModel(reportLink = "https://ad.example/impression")
        val reported = mutableListOf<DcmThirdAdsModel>()

        CommonFallingPopViewV2(activity).showDialog(
            FallingPopViewBeanV2(null, "Free delivery", "Today only", null, null, ad),
            0L,
            fallingPopViewClickBlock = null,
            fallingPopViewDcmViewTrackBlock = { reported.add(it) }
        )
        shadowOf(Looper.getMainLooper()).idle() // the show message: the popup is shown and its data bound

        assertEquals(listOf(ad), reported)
    }
}
