/*
 * Shows a restaurant's reviews as a paged list with empty and server-error placeholders, and
 * handles the per-review actions: expanding a reply, liking or unliking, translating, and opening
 * recommended or chosen goods. Construction builds the adapter and wraps it in a
 * QuickAdapterHelper whose trailing footer asks the host listener for more data; the host then
 * calls appendData and loadMoreEnd. bindData stores the page module, which later supplies the
 * cart, shipping and restaurant fields for goods navigation, and updatePageModule edits that
 * stored module in place. Like and translate need a logged-in user; their results are written into
 * the review bean and then the rows are refreshed.
 */
package com.ca.jalvabex.android.restaurant.evaluate.en.views

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.login.FTLoginUnifyManager
import ca.jalvabex.android.restaurant.R
import ca.jalvabex.common.ktx.UseCaseExecuteOption
import ca.jalvabex.common.ktx.ktxExecute2Inner
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.utils.UserInfoHolder
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.airbnb.lottie.LottieAnimationView
import com.ca.jalvabex.android.restaurant.evaluate.ch.views.RestaurantReviewDecoration
import com.ca.jalvabex.android.restaurant.evaluate.en.adapter.EnRestaurantEvaluateListAdapter
import com.ca.jalvabex.android.restaurant.evaluate.en.adapter.provider.EnRestaurantEvaluateNormalEvaluateItemListener
import com.ca.jalvabex.customer.bean.PlaceholderBean
import com.ca.jalvabex.customer.bean.PlaceholderClass
import com.ca.jalvabex.domain.providers.FeatureMainProvider
import com.ca.jalvabex.domain.restaurant.evaluate.EvaluateLikeUseCase
import com.ca.jalvabex.domain.restaurant.evaluate.EvaluateTranslateUseCase
import com.ca.jalvabex.model.restaurant.evaluate.EvaluateRecommendGoodsModule
import com.ca.jalvabex.model.restaurant.evaluate.EvaluateTranslateBean
import com.ca.jalvabex.model.restaurant.evaluate.RestaurantEvaluateBean
import com.ca.jalvabex.model.restaurant.evaluate.RestaurantEvaluateModule
import com.ca.jalvabex.model.restaurant.evaluate.RestaurantEvaluateViewTypeBean
import com.ca.jalvabex.model.restaurant.evaluate.request.EvaluateTranslateRequest
import com.ca.jalvabex.spi.ServiceRegistry
import com.chad.library.adapter4.QuickAdapterHelper
import com.chad.library.adapter4.loadState.LoadState
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView

class EnRestaurantEvaluateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    RecyclerView(
        context,
        attrs,
        defStyleAttr
    ) {

    /**
     * Passed to the adapter on every bindData call, so goods clicks inside review items reach the
     * inner class at the end of this view.
     */
    private val recommendGoodsListener = EnRestaurantEvaluateRecommendGoodsListenerIml()

    /**
     * Host callbacks for load-more and refresh; while it is null, footer loads and the error
     * button do nothing.
     */
    private var listener: EnRestaurantEvaluateListener? = null

    /**
     * Set only by bindData. Until then updatePageModule is a no-op and goods navigation receives
     * null module fields.
     */
    private var module: RestaurantEvaluateModule? = null

    internal var reviewsAdapter: EnRestaurantEvaluateListAdapter? = null

    /**
     * Its adapter, the reviews adapter plus the trailing load-state footer, is the one installed
     * on this RecyclerView at the end of initView.
     */
    private var quickAdapterHelper: QuickAdapterHelper? = null

    /**
     * Created on first like click, from the lifecycle owner found in the view tree at that moment.
     */
    private val mPraiseReviewsCase: EvaluateLikeUseCase by lazy {
        EvaluateLikeUseCase(
            findViewTreeLifecycleOwner()
        )
    }

    /**
     * Created on first translate request, from the lifecycle owner found in the view tree at that
     * moment.
     */
    private val mTranslateCase: EvaluateTranslateUseCase by lazy {
        EvaluateTranslateUseCase(
            findViewTreeLifecycleOwner()
        )
    }

    init {
        initView()
    }

    private fun initView() {
        // Change animations are off so that notifyItemChanged after a like rebinds the row without
        // a cross-fade.
        addItemDecoration(RestaurantReviewDecoration(context, 0))
        (itemAnimator as? SimpleItemAnimator)?.apply {
            supportsChangeAnimations = false
        }
        layoutManager = LinearLayoutManager(context)

        reviewsAdapter = EnRestaurantEvaluateListAdapter()
        reviewsAdapter?.isStateViewEnable = true
        // The non-null assertion holds because the adapter was assigned just above.
        quickAdapterHelper = QuickAdapterHelper.Builder(reviewsAdapter!!)
            .setTrailingLoadStateAdapter(object : TrailingLoadStateAdapter.OnTrailingListener {
                override fun onLoad() {
                    // The footer returns to None while the host loads; the host is expected to set
                    // the final state through loadMoreEnd.
                    quickAdapterHelper?.trailingLoadState = LoadState.None
                    listener?.loadMoreData()
                }

                override fun onFailRetry() {
                }
            })
            .build()

        // Expands a folded reply. The bean flag keeps the unfold button hidden on later binds,
        // while the arrow and line limit are changed directly on views found under the clicked
        // container.
        reviewsAdapter?.addOnItemChildClickListener(R.id.cl_evaluate_replay) { adapter, view, position ->
            val item =
                adapter.items.getOrNull(position) as? RestaurantEvaluateViewTypeBean ?: return@addOnItemChildClickListener
            val data = item.data
            if (data != null) {
                data.setShowReplayUnfoldBtn(false)
                val arrow = view.findViewById<AppCompatImageView>(R.id.iv_evaluate_replay_arrow)
                arrow.visibility = View.GONE
                val bodyDesc =
                    view.findViewById<AppCompatTextView>(R.id.tv_evaluate_replay_desc)
                bodyDesc.maxLines = Int.MAX_VALUE
            }

        }
        reviewsAdapter?.addOnItemChildClickListener(R.id.cl_evaluate_helpful) { adapter, view, position ->
            val item = adapter.items[position] as RestaurantEvaluateViewTypeBean
            val data = item.data ?: return@addOnItemChildClickListener
            // Without a login only the login flow starts and no request is sent.
            if (!UserInfoHolder.getmInstance().isLogin) {
                FTLoginUnifyManager.getInstance().startLogin(context)
            } else {
                praiseClick(
                    data
                ) {
                    // After a successful request isByMeLike already holds the new state. A new
                    // like is shown in place with the lightbulb animation and restyled button, and
                    // the row is rebound when the animation ends; an unlike refreshes the whole
                    // list.
                    if (data.isByMeLike) {
                        val sgLight =
                            view.findViewById<LottieAnimationView?>(R.id.iv_evaluate_helpful)
                        sgLight?.setAnimation("lightbulb.json")
                        sgLight?.addAnimatorListener(object : Animator.AnimatorListener {
                            override fun onAnimationEnd(animator: Animator) {
                                // Removing the listener on end or cancel keeps repeated likes from
                                // stacking listeners on the same animation view.
                                sgLight?.removeAnimatorListener(this)
                                reviewsAdapter!!.notifyItemChanged(position)
                            }

                            override fun onAnimationCancel(animator: Animator) {
                                sgLight?.removeAnimatorListener(this)
                            }

                            override fun onAnimationRepeat(animator: Animator) {

                            }

                            override fun onAnimationStart(animator: Animator) {}
                        })
                        sgLight?.playAnimation()
                        view.findViewById<ConstraintLayout>(R.id.cl_evaluate_helpful)
                            .background = shapeDrawable {
                            setColor(
                                ContextCompat.getColor(
                                    view.context,
                                    R.color.common_color_1B1D1D
                                )
                            )
                            setCornerRadius(dp2px(14f))
                        }
                        val able =
                            view.findViewById<AppCompatTextView>(R.id.tv_evaluate_helpful)
                        // The count is appended only when positive: up = 3 gives "(3)" in the
                        // format string, up = 0 gives an empty argument.
                        able.text = java.lang.String.format(
                            view.context.getString(R.string.evaluate_restaurant_helpful),
                            if (data.up > 0) "(${data.up})" else ""
                        )
                        able.setTextColor(
                            ContextCompat.getColor(
                                view.context,
                                R.color.common_color_FFFFFF
                            )
                        )
                    } else {
                        reviewsAdapter!!.notifyDataSetChanged()
                    }

                }
            }
        }

        // Toggles or fetches a translation for the tapped review, needing a login like the helpful
        // button.
        reviewsAdapter?.addOnItemChildClickListener(R.id.tv_evaluate_translation) { adapter, _, position ->
            val item =
                adapter.items.getOrNull(position) as? RestaurantEvaluateViewTypeBean ?: return@addOnItemChildClickListener
            if (!UserInfoHolder.getmInstance().isLogin) {
                FTLoginUnifyManager.getInstance().startLogin(context)
            } else {
                val data = item.data
                translationClick(
                    data
                ) {
                    reviewsAdapter!!.notifyDataSetChanged()
                }
            }
        }
        // The helper's combined adapter is installed here, after all click listeners are
        // registered on the inner adapter.
        adapter = quickAdapterHelper?.adapter
    }

    fun setEnRestaurantEvaluateListener(listener: EnRestaurantEvaluateListener) {
        this.listener = listener
    }

    /**
     * Clears the list and shows a placeholder, with the empty-content text, from the first
     * FeatureMainProvider found; without a provider the state view becomes null.
     */
    fun showEmptyView() {
        val bean = PlaceholderBean(
            11, resources.getString(R.string.evaluate_restaurant_empty_content)
        )
        val emptyView =
            ServiceRegistry.findServiceLoader(FeatureMainProvider::class.java)
                .toList().firstOrNull()?.getPlaceholderView(
                    context,
                    bean,
                    null
                )
        reviewsAdapter?.submitList(null)
        reviewsAdapter?.stateView = emptyView
        // The footer is hidden so no load-more prompt appears under the placeholder.
        quickAdapterHelper?.trailingLoadState = LoadState.None

    }

    /**
     * Same flow as the empty view, but the placeholder shows a button whose click forwards to the
     * host's clickRefresh.
     */
    fun showServerErrorView() {
        val bean = PlaceholderBean(9)
        bean.isShowBtn = true
        val emptyView =
            ServiceRegistry.findServiceLoader(FeatureMainProvider::class.java)
                .toList().firstOrNull()?.getPlaceholderView(
                    context,
                    bean,
                    object : PlaceholderClass() {
                        override fun onButtonClick(context: Context) {
                            super.onButtonClick(context)
                            listener?.clickRefresh()
                        }
                    }
                )
        reviewsAdapter?.submitList(null)
        reviewsAdapter?.stateView = emptyView
        quickAdapterHelper?.trailingLoadState = LoadState.None
    }

    /**
     * Replaces the whole list. The VIP flag is true only when vipOpen is exactly true, so a null
     * value counts as closed.
     */
    fun bindData(
        module: RestaurantEvaluateModule,
        list: List<RestaurantEvaluateViewTypeBean>
    ) {
        this.module = module
        reviewsAdapter?.setIsVipOpen(module.vipOpen == true)
        reviewsAdapter?.setEnRestaurantEvaluateNormalEvaluateItemListener(recommendGoodsListener)
        reviewsAdapter?.submitList(list)
    }


    /**
     * Adds the next page after the existing items without touching the footer state.
     */
    fun appendData(list: List<RestaurantEvaluateViewTypeBean>) {
        reviewsAdapter?.addAll(list)
    }

    /**
     * Returns an empty list when no adapter exists.
     */
    fun getData(): List<RestaurantEvaluateViewTypeBean> {
        return reviewsAdapter?.items ?: emptyList()
    }

    /**
     * Maps the host's flag to the footer's end-reached state: canLoadMore false gives
     * NotLoading(true), which marks the list as ended.
     */
    fun loadMoreEnd(canLoadMore: Boolean) {
        quickAdapterHelper?.trailingLoadState =
            LoadState.NotLoading(!canLoadMore)
    }

    fun notifyItemChanged(position: Int) {
        reviewsAdapter?.notifyItemChanged(position)
    }

    /**
     * Keeps the stored module current so later goods navigation uses the latest cart and ordering
     * state; ignored before bindData.
     */
    fun updatePageModule(
        cartId: String?,
        shippingType: Int,
        sn: String?,
        couldCommitOrder: Boolean,
        disableMessage: String?,
        restaurantState: Int?
    ) {
        module?.let {
            it.cartId = cartId
            it.shippingType = shippingType
            it.sn = sn
            it.couldCommitOrder = couldCommitOrder
            it.disableMessage = disableMessage
            it.restaurantState = restaurantState
        }

    }

    /**
     * Removes any placeholder and hides the footer, for use before new data is shown.
     */
    fun cleanReviewsAdapterState() {
        reviewsAdapter?.stateView = null
        quickAdapterHelper?.trailingLoadState = LoadState.None
    }

    /**
     * 点赞/取消点赞
     */
    private fun praiseClick(
        data: RestaurantEvaluateBean.ReviewInfoVosDTO,
        block: (() -> Unit)?
    ) {
        // Sends the review id. On success the liked flag flips between 1 and 0, the count is
        // updated through the bean, and the row callback runs. Failures show no toast and skip the
        // callback, so the UI stays unchanged.
        mPraiseReviewsCase.ktxExecute2Inner(UseCaseExecuteOption<String, Any, ExtraData>().apply {
            request = data.id
            onSuccess {
                // up 接口更新
                data.setByMe(if (data.isByMeLike) 0 else 1)
                data.setUp()
                block?.invoke()
            }
            supportLogin = false
            apiErrorAutoToast = false
            supportLogin = false
            bizCommonToast = { false }
            errorToast = { false }
        })
    }

    /**
     * A cached translation only flips its visibility with no network call; otherwise a request is
     * made.
     */
    private fun translationClick(
        data: RestaurantEvaluateBean.ReviewInfoVosDTO,
        block: (() -> Unit)?
    ) {
        if (data.evaluateTranslateBean != null) {
            data.showTranslate = !data.showTranslate
            block?.invoke()
        } else {
            startTranslate(data, block)
        }
    }


    private fun startTranslate(
        data: RestaurantEvaluateBean.ReviewInfoVosDTO,
        block: (() -> Unit)?
    ) {
        mTranslateCase.ktxExecute2Inner(
            UseCaseExecuteOption<EvaluateTranslateRequest, EvaluateTranslateBean, ExtraData>()
                .apply {
                    // Sends the review id, the review text and the owner reply text, which is null
                    // when there is no reply.
                    request = (
                        EvaluateTranslateRequest(
                            data.id,
                            data.content,
                            data.ownerCommentInfo?.content
                        )
                    )
                    onSuccess {
                        // A null response body leaves the bean unchanged and skips the refresh
                        // callback.
                        it?.data?.let { response ->
                            if (data.evaluateTranslateBean == null) {
                                // The bean is created before its fields are checked, so even an
                                // all-blank reply is cached. The next tap then only toggles
                                // visibility instead of fetching again.
                                data.evaluateTranslateBean =
                                    EvaluateTranslateBean("", "")
                            }
                            // showTranslate becomes true only if at least one translated text is
                            // non-blank.
                            if (response.reviewTranslatedText.isNotNullOrEmptyOrBlank()) {
                                data.evaluateTranslateBean?.reviewTranslatedText =
                                    response.reviewTranslatedText
                                data.showTranslate = true
                            }
                            if (response.commentTranslatedText.isNotNullOrEmptyOrBlank()) {
                                data.evaluateTranslateBean?.commentTranslatedText =
                                    response.commentTranslatedText
                                data.showTranslate = true
                            }
                            block?.invoke()
                        }
                    }
                    supportLogin = false
                    apiErrorAutoToast = false
                    supportLogin = false
                    bizCommonToast = { false }
                    errorToast = { false }
                })
    }

    /**
     * Opens goods detail through the first FeatureMainProvider found, passing the stored module,
     * which may be null; nothing happens without a provider.
     */
    private fun skipGoodsDetailActivity(data: RestaurantEvaluateBean.ReviewInfoVosDTO.ChosenGoodsListDTO) {
        ServiceRegistry.findServiceLoader(FeatureMainProvider::class.java)
            .toList().firstOrNull()
            ?.formEvaluateSkipToGoodsDetailActivity(
                context,
                data,
                module
            )
    }

    /**
     * Inner class, so it can read this view's context and stored module.
     */
    private inner class EnRestaurantEvaluateRecommendGoodsListenerIml :
        EnRestaurantEvaluateNormalEvaluateItemListener {
        override fun onRecommendGoodsClick(
            goodId: String?,
            data: RestaurantEvaluateBean.ReviewInfoVosDTO?
        ) {
            // Guests are sent to login and the goods page is not opened.
            if (!UserInfoHolder.getmInstance().isLogin) {
                FTLoginUnifyManager.getInstance().startLogin(context)
                return
            }

            // Builds the recommended-goods page input from the module and the review; shipping
            // type falls back to 1 and the goods id list to empty when the module or review is
            // null.
            val moduleData = EvaluateRecommendGoodsModule(
                module?.restaurantId,
                module?.shippingType ?: 1,
                data?.getLikeGoodsIdsList(goodId) ?: emptyList(),
                module?.cartId,
                module?.sn,
                module?.rTraceId,
                data?.authorName,
                module?.couldCommitOrder,
                module?.disableMessage,
                module?.restaurantState
            )

            ServiceRegistry.findServiceLoader(FeatureMainProvider::class.java)
                .toList().firstOrNull()?.startEvaluateRecommendGoodsActivity(context, moduleData)

        }

        /**
         * A null goods entry is ignored.
         */
        override fun onSkipToGoodDetail(data: RestaurantEvaluateBean.ReviewInfoVosDTO.ChosenGoodsListDTO?) {
            data?.let { skipGoodsDetailActivity(it) }
        }

    }

}
