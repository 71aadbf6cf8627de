/*
 * Shows a swipe-down dialog listing top-up goods with a discount banner, a VIP entry and a
 * selected-quantity title. Add, reduce and attribute-selection actions go to the presenter.
 * Initial content comes from a parcelable page model: initView wires clicks, the overlay and the
 * shop-cart observer, then initData fills the discount text, the list and the title. Later cart
 * updates for the same restaurant recount each listed item's quantity on a background thread and
 * refresh the list and title on the main thread. onDestroy unregisters the observer and disposes
 * pending recounts; the host supplies the VIP and add-animation callbacks.
 */
package com.ca.jalvabex.customer.app.p_restaurant.detail.dialog.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.view.KTXSupportBaseDialogFragment
import ca.jalvabex.common.ktx.IntentParcelableProperty
import ca.jalvabex.common.ktx.getFTHtmlFormatValue
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.toInt2
import ca.jalvabex.common.widgets.SwipeDownDismissOverlay
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_goods.attributes.common.model.GoodAttributesCallBackModel
import com.ca.jalvabex.customer.app.p_goods.attributes.common.GoodsAttributesRoute
import com.ca.jalvabex.customer.app.p_goods.detail.entity.GoodsRankingListPageModel
import com.ca.jalvabex.customer.app.p_goods.detail.view.GoodsRankingListActivity
import com.ca.jalvabex.customer.app.p_restaurant.detail.dialog.adapter.TopUpGoodsAdapter
import com.ca.jalvabex.customer.app.p_restaurant.detail.dialog.model.MiniShopCartTopUpDialogFragmentModel
import com.ca.jalvabex.customer.app.p_restaurant.detail.dialog.presenter.MiniShopCartTopUpPresenterImpl
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.MiniShopCartBeanWrapper
import com.ca.jalvabex.customer.app.restaurantdetail.observer.ShopCartObserver
import com.ca.jalvabex.customer.app.restaurantdetail.observer.ShopCartSubscription
import com.ca.jalvabex.customer.app.restaurantdetail.view.adapter.OnGoodsViewClickListener
import com.ca.jalvabex.customer.databinding.MiniShopCartTopUpDialogFragmentLayoutBinding
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executors
import org.jetbrains.anko.sdk27.coroutines.onClick

class MiniShopCartTopUpDialogFragment :
    KTXSupportBaseDialogFragment<MiniShopCartTopUpDialogFragmentLayoutBinding, MiniShopCartTopUpPresenterImpl>(),
    MiniShopCartTopUpView {

    companion object {
        /**
         * Key under which the pageModel delegate looks up the page model, so callers must store
         * the model under this same key.
         */
        const val KEY_TOP_UP_DATA = "keyTopUpData"
    }

    /**
     * Set by the host and run when the VIP view is tapped; if it is left null, the tap does
     * nothing.
     */
    var onBuyVipBlock: (() -> Unit)? = null

    /**
     * Set by the host and receives the location array from an add or attribute click; the
     * addGoodAnim override forwards to it.
     */
    var addGoodAnim: ((location: IntArray) -> Unit)? = null

    private val topUpGoodsAdapter by lazy { TopUpGoodsAdapter() }

    /**
     * A single instance is kept so the object registered in registerObserver is the same one
     * unregistered in onDestroy.
     */
    private val shopCartObserver: ShopCartObserver = ShopCartObserverImpl()

    /**
     * Nullable. When it is absent, initData shows nothing, and the presenter and ranking-page
     * calls receive null fields.
     */
    private val pageModel: MiniShopCartTopUpDialogFragmentModel? by IntentParcelableProperty<MiniShopCartTopUpDialogFragmentModel>(
        KEY_TOP_UP_DATA
    )

    /**
     * Holds the recount subscriptions made by updateGoodsList so onDestroy can dispose all of them
     * at once.
     */
    private val disposable = CompositeDisposable()

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): MiniShopCartTopUpDialogFragmentLayoutBinding =
        MiniShopCartTopUpDialogFragmentLayoutBinding.inflate(layoutInflater, container, false)

    override fun createFactory() =
        IPresenter.Factory { MiniShopCartTopUpPresenterImpl() }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        mViewBinding.run {
            // Dismissing with state loss allowed lets the tap close the dialog even after the
            // host's state has been saved.
            backgroundView.onClick {
                dismissAllowingStateLoss()
            }
            vTopUpVip.onNoDoubleClickListener {
                onBuyVipBlock?.invoke()
            }
            rvTopUpGoodsList.run {
                layoutManager = LinearLayoutManager(this.context)
                addItemDecoration(object : RecyclerView.ItemDecoration() {})
            }
            initPopupContainerView()
            // Registered here and released in onDestroy, so cart updates reach the dialog for its
            // whole view lifetime.
            registerObserver()
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        pageModel?.run {
            topUpInfoModel?.priceFavorable?.apply {
                updateDiscountMessage(topDiscountHtml, topDiscountTag)
            }
            // Null entries are dropped. If nothing remains, no adapter is attached and the title
            // keeps its layout text.
            topUpInfoModel?.list?.filterNotNull()
                ?.takeIf { it.isNotEmpty() }
                ?.apply {
                    updateGoodsListView(this)
                    updateTitleView(this)
                }
        }
    }

    private fun initPopupContainerView() {
        // The swipe behaviour and the drag-tinted background apply only when the root view is a
        // SwipeDownDismissOverlay; any other root skips all of it.
        val spotlightRoot = viewBinding.root as? SwipeDownDismissOverlay
        spotlightRoot?.run {
            open()
            setOnCloseListener(object : SwipeDownDismissOverlay.OnCloseListener {
                override fun onOpen() {

                }

                // A swipe that closes the overlay also dismisses the dialog, so the two never get
                // out of step.
                override fun onClose() {
                    dismissAllowingStateLoss()
                }

                // The background colour is recalculated on every drag step from dragPercent,
                // between the two colour resources.
                override fun onDrag(yOffset: Int, dragPercent: Float, onView: Boolean) {
                    spotlightRoot.setBackgroundColor(
                        spotlightRoot.calculateBgColor(
                            dragPercent, ContextCompat.getColor(
                                spotlightRoot.context,
                                ca.jalvabex.common.R.color.common_color_00000000
                            ), ContextCompat.getColor(
                                spotlightRoot.context,
                                ca.jalvabex.common.R.color.common_color_80000000
                            )
                        )
                    )
                }
            })
        }
    }

    /**
     * The second argument is the discount tag, which the VIP view renders.
     */
    private fun updateDiscountMessage(topDiscountHtml: String?, vipInfo: String?) {
        mViewBinding.run {
            tvTopUpDiscount.text = topDiscountHtml.getFTHtmlFormatValue()
            vTopUpVip.updateViewWithData(vipInfo)
        }
    }

    private fun updateGoodsListView(goodsListBean: List<GoodsDetailsBean>) {
        mViewBinding.rvTopUpGoodsList.run {
            // The bounds check ignores clicks whose position is -1 or past the current items,
            // which can happen while the list is changing.
            topUpGoodsAdapter.setOnItemClickListener { itemAdapter, _, adapterPosition ->
                if (adapterPosition >= 0 && adapterPosition < itemAdapter.items.size) {
                    supportPresenter.goToGoodDetailActivity(
                        context,
                        pageModel,
                        itemAdapter.items[adapterPosition]
                    )
                }
            }
            topUpGoodsAdapter.setOnGoodsViewClickListener(object : OnGoodsViewClickListener {
                override fun onGoodsAddClick(
                    view: View?,
                    data: GoodsDetailsBean?,
                    position: Int,
                    location: IntArray?
                ) {
                    // Clicks carrying null goods data are ignored for add, reduce and attribute
                    // actions alike.
                    data?.apply {
                        supportPresenter.addGoodsToShopCart(
                            context,
                            pageModel,
                            data,
                            location
                        )
                    }
                }

                override fun onGoodsReduceClick(
                    view: View?,
                    data: GoodsDetailsBean?,
                    position: Int
                ) {
                    data?.apply {
                        supportPresenter.reduceGoodsToShopCart(
                            context,
                            pageModel,
                            data
                        )
                    }
                }

                override fun onGoodsAttributesClick(
                    view: View?,
                    data: GoodsDetailsBean?,
                    position: Int,
                    location: IntArray?
                ) {
                    data?.apply {
                        supportPresenter.startGoodsAttributeActivity(
                            parentFragmentManager,
                            pageModel,
                            data,
                            location
                        ) {
                            // After the attribute page finishes, its result decides whether the
                            // add animation plays.
                            attributeFinishCallBack(it, location)
                        }
                    }
                }

                override fun onSkipToRankingListClick(styleType: String?, data: GoodsDetailsBean?) {
                    // Builds the ranking page model from the same restaurant, cart, shipping and
                    // trace values this dialog was opened with.
                    val model = GoodsRankingListPageModel(
                        pageModel?.restaurantId,
                        pageModel?.cartId,
                        styleType,
                        pageModel?.shippingType.toInt2(1),
                        rTraceId = pageModel?.rTraceId,
                        sn = pageModel?.snId
                    )
                    GoodsRankingListActivity.startGoodsRankingListActivity(
                        this@MiniShopCartTopUpDialogFragment.context,
                        model
                    )
                }
            })
            // The list is submitted before the adapter is attached, so the first layout already
            // has the data.
            topUpGoodsAdapter.submitList(goodsListBean)
            adapter = topUpGoodsAdapter
        }
    }

    private fun attributeFinishCallBack(data: GoodAttributesCallBackModel?, location: IntArray?) {
        data?.resultCode?.apply {
            // The animation plays only for a successful cart add with a non-empty location. Any
            // other result code, or a null or empty location, does nothing.
            if(this == GoodsAttributesRoute.SHOP_CART_ADD_SUCCESS
                && location != null
                && location.isNotEmpty()) {
                addGoodAnim(location)
            }
        }
    }

    private fun updateTitleView(goodsListBean: List<GoodsDetailsBean>) {
        // Negative counts are treated as 0. For example, counts 2, -1 and 3 give a title number of
        // 5.
        goodsListBean.sumBy {
            if (it.shopCartCount > 0) {
                it.shopCartCount
            } else {
                0
            }
        }.also {
            mViewBinding.tvTopUpSelectedNumber.text =
                context?.getString(R.string.top_up_selected_number, it)
        }
    }

    private fun registerObserver() {
        ShopCartSubscription.getInstance().registerShopCartObserver(shopCartObserver)
    }

    /**
     * Public entry point, also used by the cart observer. Each call adds one recount subscription
     * to the composite.
     */
    fun updateGoodsList(data: MiniShopCartBeanWrapper) {
        disposable.add(updateGoodsCount(data))
    }

    // Recounts each listed goods' quantity from the cart items off the main thread, then refreshes the list
    private fun updateGoodsCount(data: MiniShopCartBeanWrapper): Disposable {
        // The adapter's current item objects are captured and then mutated in place by the recount
        // before being resubmitted.
        val items = topUpGoodsAdapter.items
        // For each listed item, its count becomes the sum of cart entries with a matching skuId.
        // For example, cart entries (A,2), (B,4) and (A,1) give item A a count of 3. An empty or
        // null cart resets every item to 0.
        return Observable.just(items)
            .map{ oldList ->
                data.run {
                    miniShopCartBean.let {
                        oldList.forEach {
                            if (this.miniShopCartBean.cardItems.isNullOrEmpty()) {
                                it.updateGoodsCount(0)
                            } else {
                                it.updateGoodsCount(miniShopCartBean.cardItems.filterNotNull()
                                    .sumBy { cards ->
                                        if (it.goodsId == cards.skuId) {
                                            cards.count
                                        } else {
                                            0
                                        }
                                    })
                            }
                        }
                    }
                }
            }.subscribeOn(Schedulers.from(Executors.newSingleThreadExecutor()))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({

            }, {

            }, {
                // Only completion refreshes the UI. The next and error handlers are empty, so a
                // failed recount leaves the list and title unchanged.
                topUpGoodsAdapter.submitList(items)
                updateTitleView(items)
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering stops further cart pushes from reaching views that are being destroyed.
        ShopCartSubscription.getInstance().unregisterShopObserver(shopCartObserver)
        // Clearing disposes recounts still in flight, so their completion no longer resubmits the
        // list or touches the title.
        disposable.clear()
    }

    /**
     * View-interface callback, also reached from attributeFinishCallBack, that forwards to the
     * host lambda; nothing happens when no lambda is set.
     */
    override fun addGoodAnim(location: IntArray) {
        addGoodAnim?.invoke(location)
    }

    /**
     * An inner class so it can read pageModel and call the fragment's update methods directly.
     */
    private inner class ShopCartObserverImpl: ShopCartObserver{
        override fun onUpdate(data: MiniShopCartBeanWrapper, restaurantId: String?) {
            // Updates for a different restaurant are skipped. If both ids are null, they compare
            // equal and the update is applied.
            if (restaurantId != pageModel?.restaurantId) {
                return
            }
            data.run {
                updateGoodsList(this)
                // The discount banner is refreshed from the cart's own price data, and null is
                // passed through when that data is missing.
                updateDiscountMessage(
                    miniShopCartBean?.priceFavorable?.topDiscountHtml,
                    miniShopCartBean?.priceFavorable?.topDiscountTag
                )
            }
        }
    }
}
