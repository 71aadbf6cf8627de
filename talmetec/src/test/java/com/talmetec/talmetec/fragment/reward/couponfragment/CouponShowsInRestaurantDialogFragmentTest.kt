/*
 * Checks that the dialog listing a restaurant's coupons shows their count in the available-coupons
 * wording, with only the number tinted banner blue. The test sets up the locale manager, builds an
 * AppCompat-themed activity and shows the dialog with two coupons. It then drains the main looper
 * and reads the count's text and its single colour span.
 */
package com.talmetec.talmetec.fragment.reward.couponfragment

import android.os.Looper
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.talmetec.talmetec.R
import com.talmetec.talmetec.model.coupon.Coupon
import com.talmetec.talmetec.model.coupon.CouponList
import com.talmetec.talmetec.service.LocaleManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CouponShowsInRestaurantDialogFragmentTest {

    @Test
    fun theCountOfTheRestaurantsCouponsStandsOutInBlue() {
        // What the Application does at start: the locale manager keeps the app's context.
        LocaleManager.setLocale(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
            .apply { setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light) }
        // Two coupons from the same provider, so the count expected in the text is 2.
        val coupons = CouponList(list = arrayListOf(Coupon(provider = "restaurant"), Coupon(provider = "restaurant")))
        val dialog = CouponShowsInRestaurantDialogFragment.newInstance(coupons)
        dialog.showNow(activity.supportFragmentManager, "coupons")
        // Idling the main looper runs any work the dialog posted while showing, so the text is
        // read only once it is set.
        shadowOf(Looper.getMainLooper()).idle()

        val text = dialog.requireView().findViewById<TextView>(R.id.tv_how_many_coupons).text
        assertEquals(activity.getString(R.string.available_coupon_count, 2), text.toString())
        val spanned = text as Spanned
        // single() fails the test if the text carries no colour span, or more than one.
        val span = spanned.getSpans(0, text.length, ForegroundColorSpan::class.java).single()
        // The span must cover exactly the digit "2", not the words around it.
        assertEquals("2", text.substring(spanned.getSpanStart(span), spanned.getSpanEnd(span)))
        // Compared as a resolved colour int, since the span holds a colour value and not a
        // resource id.
        assertEquals(ContextCompat.getColor(activity, R.color.colorBannerBlue), span.foregroundColor)
    }
}
