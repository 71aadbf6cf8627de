/*
 * Checks two parts of the refund-method flow. The first test checks that a JSON:API refund
 * document yields its amount and only the refund methods the enum knows. The second checks that
 * the methods adapter shows, checks and reports its rows, and that a failed network state becomes
 * a row whose retry button calls back. That test drives a real RecyclerView under Robolectric and
 * lays it out by hand after each adapter change, so rows exist to read and click.
 */
package com.talmetec.talmetec.fragment.helpSupport.missing

import android.view.View
import android.widget.CheckedTextView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.github.jasminb.jsonapi.ResourceConverter
import com.talmetec.talmetec.R
import com.talmetec.talmetec.adapter.OnItemClickListener
import com.talmetec.talmetec.fragment.helpSupport.missing.refundMethod.RefundMethodItem
import com.talmetec.talmetec.fragment.helpSupport.missing.refundMethod.RefundMethodType
import com.talmetec.talmetec.fragment.helpSupport.missing.refundMethod.RefundMethodsAdapter
import com.talmetec.talmetec.model.refund.Refund
import com.talmetec.talmetec.start.Screens
import com.talmetec.talmetec.util.NetworkState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RefundMethodsTest {

    @Test
    fun theEstimateOffersOnlyTheMethodsTheAppKnows() {
        val json = """{"data":{"type":"refund_request","id":"7","attributes":{"amount":12.5},
            "meta":{"available_refund_methods":["original_payment","gift_card","account_credit"]}}}"""
        // Attributes the model does not map are ignored instead of failing the parse, so the
        // document needs only the fields the model maps.
        val mapper = ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
        // readDocument wraps the resource in a document; get() unwraps it, and the !! fails the
        // test if no resource was read.
        val refund = ResourceConverter(mapper, Refund::class.java).readDocument(json.toByteArray(), Refund::class.java).get()!!

        assertEquals(12.5f, refund.amount)
        // The middle name in the meta list has no enum value, so the expected list drops it and
        // keeps the other two in their given order.
        assertEquals(listOf(RefundMethodType.ORIGINAL_PAYMENT, RefundMethodType.ACCOUNT_CREDIT), refund.getAvailableRefundMethods())
    }

    @Test
    fun theMethodsArePickedFromTheirRowsAndAFailedEstimateIsRetried() {
        val context = RuntimeEnvironment.getApplication()
        val tapped = ArrayList<RefundMethodItem?>()
        var retries = 0
        // Only the single-argument callback records taps and the position overload does nothing,
        // so the assertion below shows which overload a row click reaches.
        val adapter = RefundMethodsAdapter(object : OnItemClickListener<RefundMethodItem> {
            override fun onItemClicked(item: RefundMethodItem?) {
                tapped.add(item)
            }
            override fun onItemClicked(position: Int, item: RefundMethodItem?) = Unit
        }).apply { setOnRetryClick { retries++ } }
        val list = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
            Screens.show(this)
        }
        // A RecyclerView creates and binds its rows only in a layout pass, so this measures it at
        // exactly 1080 by 1920 and lays it out; it is called again after each adapter change.
        fun layOut() = list.run {
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 1920)
        }
        val items = listOf(RefundMethodItem(RefundMethodType.ACCOUNT_CREDIT, isSelected = true), RefundMethodItem(RefundMethodType.ORIGINAL_PAYMENT))
        adapter.setItems(items)
        layOut()

        val rows = (0 until list.childCount).map { list.getChildAt(it).findViewById<CheckedTextView>(R.id.tv_name) }
        assertEquals(items.map { context.getString(it.type.titleRes) }, rows.map { it.text.toString() })
        // Only the first item was built selected, so only its row is checked.
        assertEquals(listOf(true, false), rows.map { it.isChecked })
        Screens.click(list.getChildAt(1))
        // Tapping the second row reports that row's item, and only once.
        assertEquals(listOf(items[1]), tapped)

        adapter.setNetworkState(NetworkState.failed("No connection"))
        layOut()
        // The failed state adds a row after the two method rows, so it sits at child index 2.
        val stateRow = list.getChildAt(2)
        assertEquals("No connection", stateRow.findViewById<TextView>(R.id.tv_message).text.toString())
        Screens.click(stateRow.findViewById<View>(R.id.btn_retry))
        // One tap on retry runs the registered callback once.
        assertEquals(1, retries)
    }
}
