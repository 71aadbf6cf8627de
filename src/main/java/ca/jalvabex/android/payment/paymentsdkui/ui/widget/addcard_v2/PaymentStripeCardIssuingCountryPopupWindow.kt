/*
 * A popup with a wheel picker of card issuing countries. The caller fills it with setCountryList,
 * optionally preselects with setCurrentSelectItem and registers setSelectedListener. Confirm
 * dismisses the popup and maps the wheel's current index back to a country for the listener, while
 * cancel only dismisses. setCurrentSelectItem searches countryList, so it finds nothing until
 * setCountryList has run.
 */
package ca.jalvabex.android.payment.paymentsdkui.ui.widget.addcard_v2

import android.content.Context
import android.view.View
import android.widget.TextView
import ca.jalvabex.android.payment.R
import ca.jalvabex.android.widgets.popupwindow.BasePopupwindow
import ca.jalvabex.android.widgets.wheelview.WheelView
import ca.jalvabex.android.widgets.wheelview.adapter.ArrayWheelAdapter
import ca.jalvabex.android.widgets.wheelview.interfaces.IPickerViewData

class PaymentStripeCardIssuingCountryPopupWindow(context: Context) : BasePopupwindow(context) {
    /**
     * Its order is the wheel's index order, and confirm reads countryList[currentIndex] to turn
     * the wheel position back into a country.
     */
    private val countryList = mutableListOf<PickerItem>()
    private var wheelView: WheelView? = null
    private var onSelectedListener: ((CardIssuingCountry) -> Unit)? = null

    override fun setLayoutId(): Int = R.layout.payment_layout_issuing_region_popup_window

    override fun initView(view: View) {
        wheelView = view.findViewById(R.id.wheel_view_issuing_region)
        view.findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            dismiss()
        }
        view.findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            dismiss()
            wheelView?.let { wv ->
                val currentIndex = wv.currentItem
                // If the list is empty or the wheel reports an index outside it, the listener is
                // not called and the popup still closes.
                if (currentIndex in countryList.indices) {
                    onSelectedListener?.invoke(countryList[currentIndex].country)
                }
            }
        }
    }

    override fun onNotFastClickCallBack(v: View) {
    }

    // ==================== 配置方法 ====================

    /**
     * 设置国家选项列表
     */
    fun setCountryList(countries: List<CardIssuingCountry>) {
        countryList.clear()
        for (country in countries) {
            // country.country is a string resource id, so labels are resolved once, in the current
            // locale, when the list is set.
            val label = context.getString(country.country)
            countryList.add(PickerItem(country, label))
        }
        // A new adapter replaces the old one on each call; if wheelView is still null, the list is
        // stored but the wheel is not updated.
        wheelView?.adapter = ArrayWheelAdapter(countryList)
        wheelView?.setCyclic(false)
    }

    /**
     * 设置选中项
     */
    fun setCurrentSelectItem(country: CardIssuingCountry?) {
        if (country == null) return
        // indexOfFirst gives -1 when the country is not in the list, and then the wheel keeps its
        // current position.
        val targetIndex = countryList.indexOfFirst { it.country == country }
        if (targetIndex >= 0) {
            wheelView?.setCurrentItem(targetIndex)
        }
    }

    /**
     * 设置选择监听
     */
    fun setSelectedListener(listener: (CardIssuingCountry) -> Unit) {
        onSelectedListener = listener
    }

    /**
     * Pairs a country with its resolved label so the wheel can show the label and confirm can
     * return the country.
     */
    private data class PickerItem(
        val country: CardIssuingCountry,
        val label: String,
    ) : IPickerViewData {
        override fun getPickerViewText(): String = label
    }
}
