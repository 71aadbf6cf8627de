/*
 * Shows a card where the user picks an errand type from a horizontal list, fills pickup and
 * delivery addresses through the combined address view, and starts an order. The host registers
 * callbacks through the setter methods, and the card invokes them when an address set is ready,
 * when the errand type changes, or when a recommended address is tapped. An order can start from
 * two paths: the combined view reporting complete data, or the next-step button when the main
 * address is filled. A recommended-address bubble floats over the card and is dismissed by type
 * switches, bubble picks, shipping updates and the positioning style. Setup ends by seeding a
 * pickup address from the cached address, if one exists, and an empty delivery address.
 */
package com.ca.jalvabex.customer.app.p_order.errand.view.widgets

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.common.base.view.blocks.KTXSupportLinearLayoutCompat
import ca.jalvabex.common.cache.ApplicationMemory
import ca.jalvabex.common.ktx.getCompatColor
import ca.jalvabex.common.ktx.inflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.ktx.showToast
import ca.jalvabex.common.utils.Utils
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_order.errand.interfaces.OnErrandAddressClickListener
import com.ca.jalvabex.customer.app.p_order.errand.model.ErrandAddressData
import com.ca.jalvabex.customer.databinding.ErrandLandingPageInitCardLayoutBinding
import com.ca.jalvabex.model.user.UserAddressModel
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.verticalPadding

class ErrandInitCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : KTXSupportLinearLayoutCompat<ErrandLandingPageInitCardLayoutBinding, Unit>(context, attrs, defStyle) {

    /**
     * These host callbacks stay null until their setters run, and every call uses ?. so an unset
     * callback is silently skipped.
     */
    private var startErrandOrderBlock: ((pickupData: ErrandAddressViewData, deliveryData: ErrandAddressViewData) -> Unit)? = null
    private var errandTypeChangedBlock: ((pickupData: ErrandAddressViewData) -> Unit)? = null
    private var recommendAddressClickBlock: ((addressData: ErrandAddressData) -> Unit)? = null

    override fun initViews() {
        horizontalPadding = dp2px(12)
        verticalPadding = dp2px(16)
        orientation = VERTICAL
        background = shapeDrawable {
            setColor(context.getCompatColor(R.color.common_color_FFFFFF))
            cornerRadius = dp2px(12f)
        }

        // Errand types scroll horizontally with a 10dp gap after each item, and a tap goes to
        // ErrandTypeItemClickListener.
        viewBinding.rvErrandType.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            addItemDecoration(ItemDecoration())
            adapter = ErrandTypeAdapter().apply {
                setOnErrandTypeItemClickListener(ErrandTypeItemClickListener())
            }
        }

        viewBinding.combineAddressView.apply {
            // The completion callback passes a pair whose first element is pickup and second is
            // delivery, matching the order startErrandOrderBlock expects.
            setCombinedAddressDataCompleteListener {
                onStartErrandOrderActivity(it.first, it.second)
            }
            setChangeErrandTypeBlock {
                // The !! throws if the current main address view has no viewData at the moment the
                // type changes.
                this@ErrandInitCardView.errandTypeChangedBlock?.invoke(viewBinding.combineAddressView.currentMainAddressView().viewData!!)
            }
        }

        viewBinding.tvNextStep.onNoDoubleClickListener {
            // When the main address is missing, the combined view's tip text is toasted, and if
            // that tip is null nothing is shown.
            if (viewBinding.combineAddressView.checkMainAddressNotNull()) {
                val (pickupData, deliveryData) = viewBinding.combineAddressView.getCombinedAddressData()
                onStartErrandOrderActivity(pickupData, deliveryData)
            } else {
                viewBinding.combineAddressView.getAddressNullTips()?.run {
                    showToast(this)
                }
            }
        }
        // A tapped recommendation is applied to the address views first, then reported to the
        // host, then the bubble closes.
        viewBinding.addressBubbleView.setBubbleViewClickListener {
            viewBinding.combineAddressView.updateRecommendAddress(it)
            recommendAddressClickBlock?.invoke(it)
            dismissRecommendAddressView()
        }
        // Default addresses are pushed last, after the listeners above are attached.
        initDefaultAddress()
    }

    private fun onStartErrandOrderActivity(pickupData: ErrandAddressViewData, deliveryData: ErrandAddressViewData) {
        startErrandOrderBlock?.invoke(pickupData, deliveryData)
    }

    private fun initDefaultAddress(){
       viewBinding.combineAddressView.apply {
           // Pickup is seeded from the cached address's lat, lng and businessAddress, and the
           // elvis branch seeds an empty pickup instead when no cached address comes back.
           ApplicationMemory.getInstance().getAddress()?.run {
              updateViewWithData(ErrandAddressViewData(ErrandAddressType.PICKUP_ADDRESS, ErrandAddressData(lat = lat, lng = lng, fullAddress = businessAddress)))
           } ?: updateViewWithData(ErrandAddressViewData(ErrandAddressType.PICKUP_ADDRESS))
           updateViewWithData(ErrandAddressViewData(ErrandAddressType.DELIVERY_ADDRESS))
       }
    }

    fun updateGeoAddress(geoAddress: ErrandAddressData) {
        // The geocoded address replaces whichever address type the main view currently shows, so
        // it is not always pickup.
        viewBinding.combineAddressView.updateViewWithData(ErrandAddressViewData(viewBinding.combineAddressView.currentMainAddressView().getAddressType(), geoAddress))
    }

    fun setErrorGeoAddress() {
        viewBinding.combineAddressView.setErrorGeoAddress()
    }

    /**
     * Applying a saved address also hides any recommendation bubble.
     */
    fun updateShippingAddress(address: UserAddressModel, type: ErrandAddressType) {
        viewBinding.combineAddressView.updateAddressView(address, type)
        viewBinding.addressBubbleView.dismiss()
    }

    fun getCurrentErrandType(): ErrandType? {
        return viewBinding.combineAddressView.currentErrandType
    }

    fun currentMainAddressView(): ErrandSingleAddressView {
       return viewBinding.combineAddressView.currentMainAddressView()
    }

    fun showRecommendAddressView(data: ErrandAddressData) {
        viewBinding.addressBubbleView.show(data, getBubbleLayoutMargin())
    }

    // Offset of the bubble within this card: just above the contact view, aligned to its right edge.
    private fun getBubbleLayoutMargin(): Pair<Int, Int> {
        val contactView = viewBinding.combineAddressView.getContactView()
        val contactLocation = Utils.getViewLocationOnScreen(contactView)
        val cardLocation = Utils.getViewLocationOnScreen(this)
        // Worked example: the contact view at screen y 900, the card at y 600 and a contact height
        // of 40 give top 260, and contact x 300, card x 20 and width 100 give left 380.
        val top = contactLocation[1] - cardLocation[1] - contactView.height
        val left = contactLocation[0] - cardLocation[0] + contactView.width
       return top to left
    }

    fun dismissRecommendAddressView() {
        viewBinding.addressBubbleView.dismiss()
    }

    fun setOnAddressClickListener(block: ((type: ErrandAddressType) -> Unit)?) {
        viewBinding.combineAddressView.setOnErrandAddressClickListener(object : OnErrandAddressClickListener {
            override fun onAddressClick(type: ErrandAddressType) {
                block?.invoke(type)
            }
        })
    }

    fun setOnStartErrandOrderListener(block: ((pickupData: ErrandAddressViewData, deliveryData: ErrandAddressViewData) -> Unit)?) {
        startErrandOrderBlock = block
    }

   fun resetAddressViews() {
       viewBinding.combineAddressView.resetAddressViews()
   }

    /**
     * Entering positioning style also hides the bubble.
     */
    fun setMainAddressPositingStyle() {
        viewBinding.combineAddressView.setMainAddressPositingStyle()
        dismissRecommendAddressView()
    }

    fun setErrandTypeChangedListener(block: ((pickupData: ErrandAddressViewData) -> Unit)?) {
        errandTypeChangedBlock = block
    }

    fun setOnRecommendAddressClickListener(block: ((addressData: ErrandAddressData) -> Unit)?) {
        recommendAddressClickBlock = block
    }

    override fun createViewBinding(): ErrandLandingPageInitCardLayoutBinding {
           // The layout inflates with this card as its parent.
           return ErrandLandingPageInitCardLayoutBinding.inflate(context.inflater, this)
    }

    /**
     * The card takes no data (Unit), so all setup happens in initViews.
     */
    override fun initData(data: Unit?) {
    }

    inner class ItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State,
        ) {
            // Every item, including the last, gets a 10dp right offset and no other spacing.
            outRect.set(0, 0, dp2px(10), 0)
        }
    }

    inner class ErrandTypeItemClickListener : ErrandTypeAdapter.OnErrandTypeItemClickListener {
        override fun onclick(type: ErrandType) {
            // Changing the type closes the bubble before the address views switch type.
            dismissRecommendAddressView()
            viewBinding.combineAddressView.changeErrandType(type)
        }
    }
}
