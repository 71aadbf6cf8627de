/*
 * Builds the header search bar: a back icon, an input box, a search button and a clear icon on a
 * rounded grey background. Each tap or keyboard action becomes a call on the one
 * EnRestaurantsSearchSearchListener given to setEnRestaurantsSearchSearchListener. Until a
 * listener is set, taps only do their local work. The host reads and fills the box through
 * getEtSearchRestaurantView and toggles the clear icon with updateCloseIconVisible.
 */
package com.ca.jalvabex.customer.app.p_restaurant.searchresult.en.widgets

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.ktx.showSoftKeyboard
import ca.jalvabex.common.utils.Utils
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.databinding.RestaurantsSearchEnSearchViewLayoutBinding

/**
 *  description : On the search results page header to search box
 */
class EnRestaurantsSearchSearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) :
    KTXSupportConstraintLayout<RestaurantsSearchEnSearchViewLayoutBinding, Void>(
        context,
        attrs,
        defStyleAttr
    ) {

    override fun createViewBinding(): RestaurantsSearchEnSearchViewLayoutBinding {
        return RestaurantsSearchEnSearchViewLayoutBinding.inflate(LayoutInflater.from(context), this)
    }


    override fun initViews() {
        viewBinding.run {
            clSearchView.background = shapeDrawable {
                setColor(ContextCompat.getColor(context, R.color.common_color_F5F5F5))
                shape = GradientDrawable.RECTANGLE
                cornerRadius = 18f.dp2px().toFloat()
            }
            // The keyboard is hidden before the host handles back.
            ivSearchBack.onNoDoubleClickListener {
                Utils.hideSoftKeyboard(viewBinding.etSearchInfo)
                listener?.onSearchBackClick()
            }
            etSearchInfo.onNoDoubleClickListener {
                listener?.onSearchInfoClick()
            }
            // Focus alone drives the soft keyboard: gaining focus shows it, and losing focus hides
            // it.
            etSearchInfo.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus)
                    etSearchInfo.showSoftKeyboard()
                else
                    Utils.hideSoftKeyboard(viewBinding.etSearchInfo)
            }
            etSearchInfo.imeOptions = EditorInfo.IME_ACTION_SEARCH
            etSearchInfo.setOnEditorActionListener(object : TextView.OnEditorActionListener {
                override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                    // A hardware or IME Enter counts as search only on ACTION_DOWN, so the
                    // matching ACTION_UP does not start a second search. That event returns false
                    // and is left to default handling.
                    val isEnterKey: Boolean =
                        (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN)
                    if (actionId == EditorInfo.IME_ACTION_SEARCH || isEnterKey) {
                        listener?.onEditTextSearchClick()
                        return true
                    }
                    return false
                }
            })
            // The search button and the keyboard search action share one callback.
            tvSearchBtnView.onNoDoubleClickListener {
                listener?.onEditTextSearchClick()
            }

            ivCloseSearchRestaurant.onNoDoubleClickListener {
                // The text is cleared before onCloseClick, so the host sees an empty box when it
                // resets.
                viewBinding.etSearchInfo.setText("")
                listener?.onCloseClick()
            }

        }


    }

    /**
     * Null until the host sets it. Every callback is called with ?., so events that come before
     * then are dropped.
     */
    private var listener: EnRestaurantsSearchSearchListener? = null


    fun setEnRestaurantsSearchSearchListener(listener: EnRestaurantsSearchSearchListener) {
        this.listener = listener
    }

    fun getEtSearchRestaurantView(): EditText {
        return viewBinding.etSearchInfo
    }

    fun updateCloseIconVisible(isVisible: Boolean) {
        viewBinding.ivCloseSearchRestaurant.visibility =
            if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * The Void type parameter means this view takes no data, so initData does nothing.
     */
    override fun initData(data: Void?) {}

}
