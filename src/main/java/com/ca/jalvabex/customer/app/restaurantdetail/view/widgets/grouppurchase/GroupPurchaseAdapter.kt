/*
 * Feeds a list of MultipleViewListModel items into a multi-type RecyclerView adapter and picks a
 * row provider by each model's view type number. Six providers are created once per adapter and
 * registered together. Product, snap-up and collapse events from them are forwarded to one
 * GroupPurchaseAdapterListener, while bill-coupon clicks go straight to their provider. The
 * forwarding wrappers read the listener field when the event happens, so setListener may be called
 * after registration, and events are dropped while the listener is null.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.view.widgets.grouppurchase

import com.ca.jalvabex.customer.app.restaurantdetail.view.widgets.grouppurchase.providers.BillCouponViewProvider
import com.ca.jalvabex.customer.app.restaurantdetail.view.widgets.grouppurchase.providers.BottomBannerViewProvider
import com.ca.jalvabex.customer.app.restaurantdetail.view.widgets.grouppurchase.providers.CollapseViewProvider
import com.ca.jalvabex.customer.app.restaurantdetail.view.widgets.grouppurchase.providers.OnBillCouponClickListener
import com.ca.jalvabex.customer.app.restaurantdetail.view.widgets.grouppurchase.providers.OnCollapseChangedListener
import com.ca.jalvabex.customer.app.restaurantdetail.view.widgets.grouppurchase.providers.OnProductClickListener
import com.ca.jalvabex.customer.app.restaurantdetail.view.widgets.grouppurchase.providers.SetMealViewProvider
import com.ca.jalvabex.customer.app.restaurantdetail.view.widgets.grouppurchase.providers.TitleViewProvider
import com.ca.jalvabex.customer.app.restaurantdetail.view.widgets.grouppurchase.providers.VoucherViewProvider
import com.chad.library.adapter.base.MultipleItemRvAdapterWrapper

class GroupPurchaseAdapter(multipleListModelList: ArrayList<MultipleViewListModel>) : MultipleItemRvAdapterWrapper<MultipleViewListModel>(multipleListModelList) {

    private val setMealViewProvider = SetMealViewProvider()
    private val voucherViewProvider = VoucherViewProvider()
    private val titleViewProvider = TitleViewProvider()
    private val collapseViewProvider = CollapseViewProvider()
    private val billCouponViewProvider = BillCouponViewProvider()
    private val bottomBannerViewProvider = BottomBannerViewProvider()

    /**
     * Nullable, so events that arrive before setListener is called are discarded.
     */
    private var listener : GroupPurchaseAdapterListener? = null

    /**
     * The returned number is what selects the provider for the row.
     */
    protected override fun getViewType(model: MultipleViewListModel): Int {
        return model.viewType.type
    }

    override fun registerItemProvider() {
        // Wires the provider callbacks before the providers are handed to the delegate.
        initListeners()
        mProviderDelegate.registerProvider(setMealViewProvider)
        mProviderDelegate.registerProvider(voucherViewProvider)
        mProviderDelegate.registerProvider(titleViewProvider)
        mProviderDelegate.registerProvider(collapseViewProvider)
        mProviderDelegate.registerProvider(billCouponViewProvider)
        mProviderDelegate.registerProvider(bottomBannerViewProvider)
    }

    private fun initListeners(){
        // Each product provider gets its own wrapper instance, and both forward to the same
        // adapter listener.
        voucherViewProvider.setListener(ProductClickListener())
        setMealViewProvider.setListener(ProductClickListener())
        // Forwards the collapse toggle along with the product-list tag that the provider supplies.
        collapseViewProvider.setListener(object : OnCollapseChangedListener{
            override fun onCollapseChanged(isCollapsing: Boolean, productListTag: Int) {
                listener?.onCollapseChanged(isCollapsing, productListTag)
            }
        })
    }

    /**
     * Passed directly to the provider rather than through the adapter listener.
     */
    fun setOnBillCouponClickListener(listener: OnBillCouponClickListener?){
        billCouponViewProvider.setListener(listener)
    }

    fun setListener(listener: GroupPurchaseAdapterListener){
        this.listener = listener
    }

    /**
     * Inner class, so it can read the adapter's current listener at click time.
     */
    inner class ProductClickListener : OnProductClickListener{
        override fun onItemClick(link: String, productType: Int) {
            listener?.onItemClick(link, productType)
        }

        override fun onSnapUpClick(link: String, productType: Int, merchantId: String?, productId: String?) {
            listener?.onSnapUpClick(link, productType, merchantId, productId)
        }
    }

}
