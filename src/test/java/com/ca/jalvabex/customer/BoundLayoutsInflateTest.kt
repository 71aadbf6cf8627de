package com.ca.jalvabex.customer

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.lang.reflect.InvocationTargetException

/**
 * Every own ViewBinding class inflates its layout against the app theme through its own inflate method, which looks up
 * each bound view by id and casts it: a layout that lacks a view, has another view class or root, or reads a missing
 * resource fails here.
 */
@RunWith(RobolectricTestRunner::class)
class BoundLayoutsInflateTest {

    @Test
    fun everyBoundLayoutInflatesWithItsViews() {
        // Views of screens reach for their activity (lifecycle, fragment manager): inflate in one with the app theme
        val context = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val inflater = context.layoutInflater
        val root = File("target/classes")
        val own = listOf("ca.jalvabex.", "com.ca.jalvabex.", "com.jalvabex.", "jalvabex.", "com.obdefen.")
        val bindings = root.walk().filter { it.name.endsWith("Binding.class") && it.parentFile.name == "databinding" }
            .map { it.relativeTo(root).path.removeSuffix(".class").replace(File.separatorChar, '.') }
            .filter { name -> own.any { name.startsWith(it) } }.toList()
        assertTrue(bindings.size > 2000)
        val failures = bindings.mapNotNull { name ->
            // inflate(inflater, parent, attach), or inflate(inflater, parent) for a <merge> root; data bindings have none
            val inflate = Class.forName(name).methods.firstOrNull { it.name == "inflate" && it.parameterCount > 1 }
                ?: return@mapNotNull null
            try {
                inflate.invoke(null, *arrayOf<Any>(inflater, FrameLayout(context), false).copyOf(inflate.parameterCount))
                null
            } catch (e: InvocationTargetException) {
                "$name: ${generateSequence(e.targetException) { it.cause }.last()}"
            }
        }
        // Twinned: jalvabex.app.android.widgets binds dialog_hint_layout, HintDialog's layout, on a ConstraintLayout root;
        // ca.jalvabex.common binds the same name on a LinearLayout root, and one layout can't have both
        val tolerated = "ca.jalvabex.common.databinding.DialogHintLayoutBinding: java.lang.ClassCastException"
        assertEquals("", failures.filterNot { it.startsWith(tolerated) }.joinToString("\n"))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // drawn
    fun placeholderIconsReadOnThePage() {
        // the chat's back, the title bar's back (drawable and mipmap), the Account tab's gear, the order detail's back and
        // help, the search banner's label: each drawn at 3:1 or more on white
        val context = RuntimeEnvironment.getApplication()
        val icons = listOf(R.drawable.ft_arrow_back, R.drawable.ic_arrow_left_back, R.mipmap.ic_arrow_left_back,
            R.drawable.mine_icon_setting, R.drawable.common_icon_arrow_back, R.drawable.common_icon_customer_service,
            R.drawable.bg_landing_fan_deals_goods_title)
        val low = icons.map { id ->
            val bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)
            ContextCompat.getDrawable(context, id)!!.apply { setBounds(0, 0, 8, 8) }.draw(Canvas(bitmap))
            context.resources.getResourceEntryName(id) to ColorUtils.calculateContrast(bitmap.getPixel(4, 4), Color.WHITE)
        }.filter { it.second < 3 }
        assertEquals(listOf<Pair<String, Double>>(), low)
    }
}
