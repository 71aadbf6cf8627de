/*
 * Shows recommended and pairing goods for an evaluation and keeps a mini cart at the bottom in
 * step with them, so goods can be added, reduced or configured on this screen. The launch module
 * is copied into the mutable pageModel field, and every cart action reads that field, so nothing
 * is sent while it is null. updateMiniShopCartId can later replace it with a copy that carries the
 * cart id. initView builds both lists and then registers a shop-cart observer. initData either
 * asks the presenter for a cart id or builds the mini cart at once, and then requests the goods.
 * Cart changes pushed to the observer refresh both lists until onDestroy unregisters it.
 */
package com.ca.jalvabex.customer.app.p_restaurant.evaluate.common.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import ca.jalvabex.android.international.language.InternationalLanguageManager
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.view.KTXSupportBaseActivity
import ca.jalvabex.common.ktx.IntentParcelableProperty
import ca.jalvabex.common.ktx.createIntent
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_goods.common.widgets.RecommendGoodsListCardListener
import com.ca.jalvabex.customer.app.p_goods.common.widgets.RecommendGoodsListCardModel
import com.ca.jalvabex.customer.app.p_restaurant.evaluate.ch.module.EvaluateRecommendAndCollocationGoodsBean
import com.ca.jalvabex.customer.app.p_restaurant.evaluate.ch.presenter.EvaluateRecommendGoodsPresenter
import com.ca.jalvabex.customer.app.p_restaurant.evaluate.ch.view.widget.EvaluateRecommendGoodsView
import com.ca.jalvabex.customer.app.p_restaurant.evaluate.ch.view.widget.EvaluateRecommendGoodsViewFunction
import com.ca.jalvabex.customer.app.p_restaurant.evaluate.en.view.widget.EnEvaluateRecommendGoodsView
import com.ca.jalvabex.customer.app.restaurantdetail.ktx.updateGoodsWithShopCart
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.MiniShopCartBeanWrapper
import com.ca.jalvabex.customer.app.restaurantdetail.observer.ShopCartObserver
import com.ca.jalvabex.customer.app.restaurantdetail.observer.ShopCartSubscription
import com.ca.jalvabex.customer.app.restaurantdetail.view.adapter.OnGoodsViewClickListener
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.MiniShopCartPageModel
import com.ca.jalvabex.customer.databinding.EvaluateRecommendGoodsActivityLayoutBinding
import com.ca.jalvabex.model.restaurant.evaluate.EvaluateRecommendGoodsModule

/**
 * 评价页 推荐商品与搭配商品：可加减购，底部为迷你购物车
 */
class EvaluateRecommendGoodsActivity :
    KTXSupportBaseActivity<EvaluateRecommendGoodsActivityLayoutBinding, EvaluateRecommendGoodsPresenter>(),
    EvaluateRecommendGoodsIView {

    /**
     * The module travels as a Parcelable extra under PAGE_MODE_KEY, which intentPageModel reads
     * back on the other side.
     */
    companion object {
        private const val PAGE_MODE_KEY = "PAGE_MODE_KEY"

        /** 商品已加入购物车 */
        private const val RESULT_CODE_ADD_GOODS = 2300

        fun startEvaluateRecommendGoodsActivity(context: Context, pageModel: EvaluateRecommendGoodsModule) {
            context.startActivity(
                Intent(context, EvaluateRecommendGoodsActivity::class.java).createIntent(PAGE_MODE_KEY to pageModel)
            )
        }
    }

    /**
     * Read from the intent extras on first access. It is used only once, in initView, where
     * pageModel takes a working copy that can later gain a cart id.
     */
    private val intentPageModel: EvaluateRecommendGoodsModule? by IntentParcelableProperty<EvaluateRecommendGoodsModule>(PAGE_MODE_KEY)

    /** The cart id may arrive later from the presenter; the page model then carries it. */
    private var pageModel: EvaluateRecommendGoodsModule? = null

    /**
     * Assigned in initRecommendGoodsView during initView. The shop-cart observer and
     * updateRecommendAndCollocationGoods both dereference it, so neither may run before initView.
     */
    private lateinit var recommendGoodsView: EvaluateRecommendGoodsViewFunction

    /**
     * Receives changes from the shared ShopCartSubscription singleton and ignores a wrapper that
     * has no mini cart bean. The recommend list's goods are updated from the cart and redrawn, and
     * the pairing card updates its own goods.
     */
    private val shopCartObserver = object : ShopCartObserver {
        override fun onUpdate(beanWrapper: MiniShopCartBeanWrapper, shareId: String?) {
            val miniShopCartBean = beanWrapper.miniShopCartBean ?: return
            recommendGoodsView.getDataList().updateGoodsWithShopCart(miniShopCartBean)
            recommendGoodsView.notifyDataSetChanged()
            viewBinding.vRecommendGoodsCollocation.updateGoodsListWithMiniShopCartData(miniShopCartBean)
        }
    }

    override fun createViewBinding(): EvaluateRecommendGoodsActivityLayoutBinding {
        return EvaluateRecommendGoodsActivityLayoutBinding.inflate(getInflater())
    }

    override fun createFactory(): IPresenter.Factory<EvaluateRecommendGoodsPresenter> =
        IPresenter.Factory { EvaluateRecommendGoodsPresenter() }

    /**
     * The order matters: pageModel is set first because the title, the recommend widget and all
     * click handlers read it. The observer is registered last, once recommendGoodsView is
     * assigned, since onUpdate uses it.
     */
    override fun initView(savedInstanceState: Bundle?) {
        pageModel = intentPageModel
        viewBinding.ivRecommendGoodsBack.onNoDoubleClickListener { finish() }
        viewBinding.vRecommendGoodsTopView.onNoDoubleClickListener { finish() }
        viewBinding.tvRecommendGoodsTitle.text = pageModel?.recommendGoodsTitle
        initRecommendGoodsView()
        initCollocationGoodsView()
        ShopCartSubscription.getInstance().registerShopCartObserver(shopCartObserver)
    }

    /**
     * Without a page model nothing can be requested, so only the empty view is shown. A null or
     * empty cart id means the mini cart cannot be built yet; the presenter fetches the id and
     * calls updateMiniShopCartId, which builds it. The goods are requested in both cases.
     */
    override fun initData(savedInstanceState: Bundle?) {
        val model = pageModel ?: run {
            showEmptyView()
            return
        }
        if (model.cartId.isNullOrEmpty()) {
            supportPresenter.requestRestaurantCartId(model)
        } else {
            updateMiniShopCartView()
        }
        supportPresenter.requestRecommendAndCollocationGoods(model)
    }

    private fun initRecommendGoodsView() {
        // The Chinese or English widget is chosen from the cached language. Both are held as
        // EvaluateRecommendGoodsViewFunction, so the rest of the page works the same with either
        // one.
        val isChinese = InternationalLanguageManager.instance.isCachedChineseLanguage(this)
        val view = if (isChinese) EvaluateRecommendGoodsView(this) else EnEvaluateRecommendGoodsView(this)
        recommendGoodsView = view
        viewBinding.flRecommendGoodsRecommend.addView(
            view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        )
        // The widget is initialised only when a page model exists; without one it stays
        // uninitialised and initData shows the empty view.
        pageModel?.let { recommendGoodsView.initView(it) }
        // Each callback ignores null goods. A reduce goes straight to the presenter because it has
        // no start location to animate from.
        recommendGoodsView.setOnGoodsViewClickListener(object : OnGoodsViewClickListener {
            override fun onGoodsItemViewClick(view: View?, data: GoodsDetailsBean?, position: Int, startLocation: IntArray?) {
                data?.let { goToGoodDetail(it) }
            }

            override fun onGoodsAddClick(view: View?, data: GoodsDetailsBean?, position: Int, startLocation: IntArray?) {
                data?.let { addGoods(it, startLocation) }
            }

            override fun onGoodsAttributesClick(view: View?, data: GoodsDetailsBean?, position: Int, startLocation: IntArray?) {
                data?.let { startGoodsAttribute(it, startLocation) }
            }

            override fun onGoodsReduceClick(view: View?, data: GoodsDetailsBean?, position: Int) {
                val model = pageModel ?: return
                data?.let { supportPresenter.reduceGoodsToShopCart(this@EvaluateRecommendGoodsActivity, model, it) }
            }
        })
    }

    private fun initCollocationGoodsView() {
        // The pairing card is routed to the same helpers as the recommend list, so both behave
        // alike. Its listener has no reduce callback.
        viewBinding.vRecommendGoodsCollocation.setRecommendGoodsListCardListener(object : RecommendGoodsListCardListener {
            override fun onGoodsItemViewClick(goods: GoodsDetailsBean) {
                goToGoodDetail(goods)
            }

            override fun onGoodsAttributesClick(goods: GoodsDetailsBean, location: IntArray?) {
                startGoodsAttribute(goods, location)
            }

            override fun onGoodsAddClick(goods: GoodsDetailsBean, location: IntArray?) {
                addGoods(goods, location)
            }
        })
    }

    private fun goToGoodDetail(data: GoodsDetailsBean) {
        val model = pageModel ?: return
        supportPresenter.goToGoodDetailActivity(this, model, data)
    }

    private fun addGoods(data: GoodsDetailsBean, location: IntArray?) {
        val model = pageModel ?: return
        // A missing start location becomes IntArray(2), that is (0, 0), because the presenter
        // needs a non-null array.
        supportPresenter.addGoodsToShopCart(this, model, data, location ?: IntArray(2))
    }

    private fun startGoodsAttribute(data: GoodsDetailsBean, location: IntArray?) {
        val model = pageModel ?: return
        // The attribute picker reports its result through the lambda. Only RESULT_CODE_ADD_GOODS
        // plays the add animation, and it uses the original location, which may be null.
        supportPresenter.startGoodsAttributeActivity(supportFragmentManager, model, data, location ?: IntArray(2)) {
            if (it.resultCode == RESULT_CODE_ADD_GOODS) {
                addGoodAnim(location)
            }
        }
    }

    /**
     * Copies the restaurant, shipping, cart and order fields of the page model into a
     * MiniShopCartPageModel. It hands that model and the container id to the mini cart view, then
     * asks the view to load the cart. It runs from initData when the cart id is already known, or
     * later from updateMiniShopCartId.
     */
    private fun updateMiniShopCartView() {
        val model = pageModel ?: return
        val cartBuilder = MiniShopCartPageModel.Builder()
        cartBuilder.setRTraceId(model.rTraceId)
        cartBuilder.setRestaurantId(model.restaurantId)
        cartBuilder.setShippingType(model.shippingType)
        cartBuilder.setCartId(model.cartId)
        cartBuilder.setCouldSubmitOrder(model.couldCommitOrder)
        cartBuilder.setDisableMessage(model.disableMessage)
        cartBuilder.setRestaurantSn(model.sn)
        viewBinding.vRecommendGoodsMiniShopCart.updateMiniShopCartView(R.id.shop_cart_container_layout, cartBuilder.build())
        viewBinding.vRecommendGoodsMiniShopCart.requestMiniShopCart()
    }

    override fun updateMiniShopCartId(cartId: String?) {
        // copy keeps every other field. If pageModel is null it stays null, and
        // updateMiniShopCartView then returns without doing anything.
        pageModel = pageModel?.copy(cartId = cartId)
        updateMiniShopCartView()
    }

    /**
     * The content is shown even when data is null: the recommend list then gets null and the
     * pairing card is hidden.
     */
    override fun updateRecommendAndCollocationGoods(data: EvaluateRecommendAndCollocationGoodsBean?) {
        viewBinding.clRecommendGoodsEmpty.visibility = View.GONE
        viewBinding.clRecommendGoodsView.visibility = View.VISIBLE
        recommendGoodsView.setNewData(data?.recommendGoodsBean)
        // Null entries are dropped before the empty check, so a pairing list that holds only nulls
        // also hides the card.
        val collocationGoods = data?.collocationGoodsBean?.filterNotNull()
        if (collocationGoods.isNullOrEmpty()) {
            viewBinding.vRecommendGoodsCollocation.visibility = View.GONE
        } else {
            viewBinding.vRecommendGoodsCollocation.visibility = View.VISIBLE
            // The card gets the filtered goods, the title from the response and the page model's
            // couldCommitOrder flag.
            viewBinding.vRecommendGoodsCollocation.updateViewWithData(
                RecommendGoodsListCardModel(collocationGoods, data.collocationTitle, pageModel?.couldCommitOrder)
            )
        }
    }

    override fun showEmptyView() {
        viewBinding.clRecommendGoodsView.visibility = View.GONE
        viewBinding.clRecommendGoodsEmpty.visibility = View.VISIBLE
    }

    override fun addGoodAnim(location: IntArray?) {
        // The mini cart view runs the animation, using the location it is given.
        viewBinding.vRecommendGoodsMiniShopCart.addGoodAnim(location)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering stops the singleton from holding this activity and calling into its views
        // after destruction.
        ShopCartSubscription.getInstance().unregisterShopObserver(shopCartObserver)
    }
}
