/*
 * Shows a restaurant's reviews as a scrolling list with a load-more footer, and handles likes,
 * translation, recommended-goods links and folded-review rows. The host registers a
 * ChRestaurantEvaluateListener, calls bindData with the page module and the first page, then
 * appendData and loadMoreEnd for each later page; the footer's onLoad asks the listener for more.
 * The stored module is shared state: click handlers read it when building navigation modules, and
 * updatePageModule changes it in place. Like and translate clicks run a use case, change the
 * review bean, then refresh the row. The empty and error methods clear the list, show a
 * placeholder and hide the footer.
 */
package com.ca.jalvabex.android.restaurant.evaluate.ch.views

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import ca.jalvabex.android.login.FTLoginUnifyManager
import ca.jalvabex.android.restaurant.R
import ca.jalvabex.common.ktx.UseCaseExecuteOption
import ca.jalvabex.lib_net.base.ExtraData
import ca.jalvabex.common.ktx.ktxExecute2Inner
import ca.jalvabex.common.utils.UserInfoHolder
import com.airbnb.lottie.LottieAnimationView
import com.ca.jalvabex.android.restaurant.evaluate.ch.adapter.ChRestaurantEvaluateListAdapter
import com.ca.jalvabex.android.restaurant.evaluate.ch.adapter.ChRestaurantEvaluateListListener
import com.ca.jalvabex.android.vip.detail.view.MemberDetailActivity
import com.ca.jalvabex.customer.bean.PlaceholderBean
import com.ca.jalvabex.customer.bean.PlaceholderClass
import com.ca.jalvabex.domain.providers.FeatureMainProvider
import com.ca.jalvabex.domain.restaurant.evaluate.EvaluateLikeUseCase
import com.ca.jalvabex.domain.restaurant.evaluate.EvaluateTranslateUseCase
import com.ca.jalvabex.model.restaurant.evaluate.ChFoldedEvaluateModule
import com.ca.jalvabex.model.restaurant.evaluate.EvaluateRecommendGoodsModule
import com.ca.jalvabex.model.restaurant.evaluate.RestaurantEvaluateBean
import com.ca.jalvabex.model.restaurant.evaluate.RestaurantEvaluateModule
import com.ca.jalvabex.model.restaurant.evaluate.RestaurantEvaluateViewTypeBean
import com.ca.jalvabex.model.restaurant.evaluate.request.EvaluateTranslateRequest
import com.ca.jalvabex.model.restaurant.evaluate.EvaluateTranslateBean
import com.ca.jalvabex.spi.ServiceRegistry
import com.chad.library.adapter4.QuickAdapterHelper
import com.chad.library.adapter4.loadState.LoadState.None
import com.chad.library.adapter4.loadState.LoadState.NotLoading
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter.OnTrailingListener
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView

/**
 * Must be created with a Context; the AttributeSet form lets it be inflated from XML, and all
 * setup happens in the init block.
 */
class ChRestaurantEvaluateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private var listener: ChRestaurantEvaluateListener? = null
    private var quickAdapterHelper: QuickAdapterHelper? = null
    /**
     * Null until bindData runs; every handler reading it falls back to defaults, such as
     * shippingType 1 and couldCommitOrder true, or skips navigation.
     */
    private var module: RestaurantEvaluateModule? = null

    internal var reviewsAdapter: ChRestaurantEvaluateListAdapter? = null

    // 评论点赞请求
    private val mPraiseReviewsCase: EvaluateLikeUseCase by lazy {
        EvaluateLikeUseCase(findViewTreeLifecycleOwner())
    }

    /**
     * Same lazy timing as the like case, resolved on the first translate click.
     */
    private val mTranslateCase: EvaluateTranslateUseCase by lazy {
        EvaluateTranslateUseCase(findViewTreeLifecycleOwner())
    }

    init {
        initView()
    }

    private fun initView() {
        run {
            addItemDecoration(RestaurantReviewDecoration(context))
            (itemAnimator as? SimpleItemAnimator)?.apply {
                supportsChangeAnimations = false
            }
            layoutManager = LinearLayoutManager(context)
            reviewsAdapter = ChRestaurantEvaluateListAdapter(IChRestaurantEvaluateListener()).apply {
                // Lets stateView placeholders from showEmptyView and showServerErrorView appear
                // when the list holds no items.
                isStateViewEnable = true
            }
            quickAdapterHelper = QuickAdapterHelper
                .Builder(reviewsAdapter!!)
                .setTrailingLoadStateAdapter(object : OnTrailingListener {
                    override fun onLoad() {
                        // 先将尾部加载状态置为None，再通知外部加载更多
                        quickAdapterHelper?.trailingLoadState = None
                        listener?.loadMoreData()
                    }

                    override fun onFailRetry() {

                    }
                })
                .build()

            // Like tap: guests are sent to login and nothing is requested; otherwise praiseClick
            // flips the bean on success and the block refreshes the UI.
            reviewsAdapter?.addOnItemChildClickListener(R.id.v_evaluate_like) { adapter, view, position ->
                adapter.items[position].data?.also { data ->
                    if (!UserInfoHolder.getmInstance().isLogin) {
                        FTLoginUnifyManager.getInstance().startLogin(context)
                        return@addOnItemChildClickListener
                    }
                    praiseClick(data) {
                        // After a successful like the animation plays first and the row is rebound
                        // only when it ends; an unlike rebinds at once.
                        if (data.isByMeLike) {
                            val likeView = view.findViewById<LottieAnimationView>(R.id.iv_evaluate_like)
                            likeView?.setAnimation("give_a_like.json")
                            likeView?.addAnimatorListener(object : Animator.AnimatorListener {
                                override fun onAnimationStart(animator: Animator) {

                                }

                                override fun onAnimationEnd(animator: Animator) {
                                    // Removing the listener keeps repeated likes on a reused view
                                    // from stacking listeners that would each call
                                    // notifyItemChanged.
                                    likeView.removeAnimatorListener(this)
                                    reviewsAdapter!!.notifyItemChanged(position)
                                }

                                override fun onAnimationCancel(animator: Animator) {
                                    likeView.removeAnimatorListener(this)
                                }

                                override fun onAnimationRepeat(animator: Animator) {

                                }

                            })
                            likeView?.playAnimation()

                            val numberView = view.findViewById<AppCompatTextView>(R.id.tv_evaluate_number)
                            // The count is shown only when positive, so up = 0 hides it rather
                            // than showing "0".
                            if (data.up > 0) {
                                numberView?.visibility = View.VISIBLE
                                numberView?.text = data.up.toString()
                            } else {
                                numberView?.visibility = View.GONE
                            }
                        } else {
                            reviewsAdapter!!.notifyItemChanged(position)
                        }
                    }
                }
            }
            // Opening recommended goods also needs login; the goods list comes from the tapped
            // review and the other fields from the stored page module.
            reviewsAdapter?.addOnItemChildClickListener(R.id.v_evaluate_recommond_goods_info) { adapter, _, position ->
                adapter.items[position].data?.also { data ->
                    if (!UserInfoHolder.getmInstance().isLogin) {
                        FTLoginUnifyManager.getInstance().startLogin(context)
                        return@addOnItemChildClickListener
                    }
                    val recommendGoodsModule = EvaluateRecommendGoodsModule(
                        restaurantId = module?.restaurantId,
                        shippingType = module?.shippingType ?: 1,
                        goodsList = data.getLikeGoodsIdsList(""),
                        cartId = this.module?.cartId,
                        sn = module?.sn,
                        rTraceId = module?.rTraceId,
                        recommendGoodsTitle = data.authorName,
                        couldCommitOrder = module?.couldCommitOrder ?: true,
                        disableMessage = module?.disableMessage,
                        restaurantState = module?.restaurantState,
                    )
                    // Uses the first FeatureMainProvider the service loader finds; if none is
                    // registered the tap does nothing.
                    ServiceRegistry.findServiceLoader(FeatureMainProvider::class.java)
                        .toList().toList().firstOrNull()
                        ?.startEvaluateRecommendGoodsActivity(context, recommendGoodsModule)
                }
            }

            // Translate tap: after the login check, translationClick either toggles a cached
            // translation or fetches one, then the row is rebound.
            reviewsAdapter?.addOnItemChildClickListener(R.id.tv_evaluate_translate) { adapter, _, position ->
                adapter.items[position].data?.also { data ->
                    if (!UserInfoHolder.getmInstance().isLogin) {
                        FTLoginUnifyManager.getInstance().startLogin(context)
                        return@addOnItemChildClickListener
                    }
                    translationClick(data) {
                        reviewsAdapter!!.notifyItemChanged(position)
                    }
                }
            }
            reviewsAdapter?.setOnItemClickListener { adapter, _, position ->
                if (position >= 0 && position < adapter.items.size) {
                    adapter.items[position].also { bean ->
                        when (bean.type) {
                            10 -> {
                                // The local name shadows the field, so fields of the stored module
                                // are reached through this@ChRestaurantEvaluateView.
                                val module = ChFoldedEvaluateModule(
                                    restaurantId = this@ChRestaurantEvaluateView.module?.restaurantId,
                                    shippingType = this@ChRestaurantEvaluateView.module?.shippingType
                                        ?: 1,
                                    cartId = this@ChRestaurantEvaluateView.module?.cartId,
                                    sn = this@ChRestaurantEvaluateView.module?.sn,
                                    rTraceId = this@ChRestaurantEvaluateView.module?.rTraceId,
                                    evaluatesIdList = bean.data?.collectReviewIds,
                                    vipOpen = this@ChRestaurantEvaluateView.module?.vipOpen,
                                    couldCommitOrder = this@ChRestaurantEvaluateView.module?.couldCommitOrder ?: true
                                )
                                ServiceRegistry.findServiceLoader(FeatureMainProvider::class.java)
                                    .toList().toList().firstOrNull()
                                    ?.startChFoldedEvaluationActivity(context, module)
                            }
                        }
                    }
                }
            }
            // The helper's adapter wraps reviewsAdapter with the trailing load-state footer;
            // setting reviewsAdapter directly would lose load-more.
            adapter = quickAdapterHelper?.adapter

        }
    }

    fun setChRestaurantEvaluateListener(listener: ChRestaurantEvaluateListener) {
        this.listener = listener
    }

    /**
     * Clears the list, shows an empty-content placeholder and sets the footer to None so no
     * load-more appears under it.
     */
    fun showEmptyView() {
        val placeholderBean =
            PlaceholderBean(11, resources.getString(R.string.evaluate_restaurant_empty_content))
        val placeholder: View? =
            ServiceRegistry.findServiceLoader(FeatureMainProvider::class.java)
                .toList().toList().firstOrNull()
                ?.getPlaceholderView(context, placeholderBean, null)

        reviewsAdapter?.submitList(null)
        reviewsAdapter?.stateView = placeholder
        quickAdapterHelper?.trailingLoadState = None
    }

    /**
     * Like showEmptyView, but the placeholder has a button whose click calls
     * listener.clickRefresh, so the host can reload.
     */
    fun showServerErrorView() {
        val placeholderBean = PlaceholderBean(9)
        placeholderBean.isShowBtn = true
        val placeholder: View? =
            ServiceRegistry.findServiceLoader(FeatureMainProvider::class.java)
                .toList().toList().firstOrNull()
                ?.getPlaceholderView(context, placeholderBean, object : PlaceholderClass() {
                    override fun onButtonClick(context: Context) {
                        super.onButtonClick(context)
                        listener?.clickRefresh()
                    }
                })

        reviewsAdapter?.submitList(null)
        reviewsAdapter?.stateView = placeholder
        quickAdapterHelper?.trailingLoadState = None
    }

    /**
     * Stores the module for later clicks and replaces the whole list; use appendData for later
     * pages.
     */
    fun bindData(
        module: RestaurantEvaluateModule,
        list: List<RestaurantEvaluateViewTypeBean>
    ) {
        this.module = module
        reviewsAdapter?.submitList(list)
    }

    /**
     * Adds a page after the existing items without replacing them.
     */
    fun appendData(list: List<RestaurantEvaluateViewTypeBean>) {
        reviewsAdapter?.addAll(list)
    }

    fun getData(): List<RestaurantEvaluateViewTypeBean> {
        return reviewsAdapter?.items ?: emptyList()
    }

    /**
     * The flag is inverted: canLoadMore true gives NotLoading(false), so the footer can fire
     * onLoad again; false gives NotLoading(true), the end state.
     */
    fun loadMoreEnd(canLoadMore: Boolean) {
        quickAdapterHelper?.trailingLoadState = NotLoading(canLoadMore.not())
    }

    fun notifyItemChanged(position: Int) {
        reviewsAdapter?.notifyItemChanged(position)
    }

    /**
     * Changes the stored module in place and does nothing before bindData. Navigation modules are
     * built at tap time, so later taps pick up the new values.
     */
    fun updatePageModule(
        cartId: String?,
        shippingType: Int,
        sn: String?,
        couldCommitOrder: Boolean,
        disableMessage: String?,
        restaurantState: Int?,
    ) {
        module?.also {
            it.cartId = cartId
            it.shippingType = shippingType
            it.sn = sn
            it.couldCommitOrder = couldCommitOrder
            it.disableMessage = disableMessage
            it.restaurantState = restaurantState
        }
    }

    /**
     * Removes the placeholder and resets the footer but leaves the items as they are.
     */
    fun cleanReviewsAdapterState() {
        reviewsAdapter?.stateView = null
        quickAdapterHelper?.trailingLoadState = None
    }

    /**
     * Sends the review id. On success it flips isByMeLike with setByMe (1 when it was unliked,
     * else 0), calls setUp, then the block. Errors show no toast and leave the bean and row
     * unchanged, because the block runs only in onSuccess.
     */
    private fun praiseClick(data: RestaurantEvaluateBean.ReviewInfoVosDTO, block: (() -> Unit)?) {
        mPraiseReviewsCase.ktxExecute2Inner(UseCaseExecuteOption<String, Any, ExtraData>().apply {
            request = data.id
            onSuccess = { response ->
                // 点赞成功后进行数值变化，并重新刷新当前item
                data.setByMe(if (!data.isByMeLike) 1 else 0)
                data.setUp()

                block?.invoke()
            }
            supportLogin = false
            apiErrorAutoToast = false
            errorToast = { false }
            bizCommonToast = { false }
        })
    }

    /**
     * A cached translation is toggled locally with no request. First tap fetches and shows, second
     * hides, third shows from cache.
     */
    private fun translationClick(
        data: RestaurantEvaluateBean.ReviewInfoVosDTO,
        block: (() -> Unit)?,
    ) {
        if (data.evaluateTranslateBean != null) {
            data.showTranslate = data.showTranslate.not()
            block?.invoke()
            return
        }
        startTranslate(data, block)
    }

    private fun startTranslate(
        data: RestaurantEvaluateBean.ReviewInfoVosDTO,
        block: (() -> Unit)?,
    ) {
        // The request carries the review id, its text and the owner comment's text, which may be
        // null.
        mTranslateCase.ktxExecute2Inner(UseCaseExecuteOption<EvaluateTranslateRequest, EvaluateTranslateBean, ExtraData>().apply {
            request = EvaluateTranslateRequest(
                data.id,
                data.content,
                data.ownerCommentInfo?.content
            )
            onSuccess = { response ->
                if (response != null) {
                    // If the response or its data is null, the bean is left untranslated and the
                    // row is not refreshed, so a later tap retries the fetch.
                    response.getData()?.let {
                        data.evaluateTranslateBean = it
                        data.showTranslate = true

                        block?.invoke()
                    }
                }
            }
            supportLogin = false
            apiErrorAutoToast = false
            errorToast = { false }
            bizCommonToast = { false }
        })
    }

    /**
     * Passes the stored module, which may still be null, along with the chosen goods entry to the
     * provider.
     */
    private fun skipGoodsDetailActivity(data: RestaurantEvaluateBean.ReviewInfoVosDTO.ChosenGoodsListDTO) {
        ServiceRegistry.findServiceLoader(FeatureMainProvider::class.java)
            .toList().toList().firstOrNull()
            ?.formEvaluateSkipToGoodsDetailActivity(context, data, module)
    }

    /**
     * Inner class, so it reads the view's current module. It is handed to the adapter for
     * callbacks from inside rows.
     */
    inner class IChRestaurantEvaluateListener : ChRestaurantEvaluateListListener {
        override fun onSkipToMemberActivity() {
            // The member page opens only when the stored module says vipOpen is true; a null
            // module blocks it.
            if (module?.vipOpen == true)
                MemberDetailActivity.start(context, null, null)
        }

        override fun onSkipToGoodDetail(data: RestaurantEvaluateBean.ReviewInfoVosDTO.ChosenGoodsListDTO) {
            skipGoodsDetailActivity(data)
        }

    }

}
