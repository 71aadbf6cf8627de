/*
 * Builds the search bar header. It inflates its layout into itself, gives the search area a
 * rounded light-grey background, and passes taps on the back icon and the search area to the
 * listener through onNoDoubleClickListener. Taps made before setEnRestaurantsListSearchListener is
 * called go nowhere, because the listener is still null. The Void data type means the view takes
 * no bound data, so initData is left empty.
 */
package com.ca.jalvabex.customer.app.p_restaurant.listpage.en.widgets

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.databinding.RestaurantsListEnSearchViewLayoutBinding

class EnRestaurantsListSearchView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : KTXSupportConstraintLayout<RestaurantsListEnSearchViewLayoutBinding,Void>(context,attrs,defStyleAttr) {
    private var listener: EnRestaurantsListSearchListener? = null
    override fun createViewBinding(): RestaurantsListEnSearchViewLayoutBinding {
        // Uses this view as the parent, so the inflated views sit directly inside this layout.
        return RestaurantsListEnSearchViewLayoutBinding.inflate(LayoutInflater.from(context),this)
    }

    override fun initData(data: Void?) {

    }

    override fun initViews() {
        viewBinding.clSearchView.background = shapeDrawable {
            color  = ContextCompat.getColor(this@EnRestaurantsListSearchView.context,R.color.common_color_F5F5F5)
            shape = GradientDrawable.RECTANGLE
            // An 18dp radius on the rectangle gives the rounded search box.
            cornerRadius = 18f.dp2px()
        }
        viewBinding.ivSearchBack.onNoDoubleClickListener {
            listener?.onSearchBackClick()
        }
        viewBinding.clSearchView.onNoDoubleClickListener {
            listener?.onSearchInfoClick()
        }
    }
    /**
     * Replaces any earlier listener; only the last one set receives clicks.
     */
    fun setEnRestaurantsListSearchListener(listener: EnRestaurantsListSearchListener){
        this.listener = listener
    }
}
