/*
 * Runs a carousel of goods pairs that swaps which two items are shown every three seconds while
 * the window is visible. The four item views form two slots: first/second and third/fourth.
 * initData fills the first slot with pair 0 and the second slot with pair 1. Each timer tick
 * advances itemListNum and cross-fades the slots: one scales and fades in while the other scales
 * and fades out. The hidden slot then preloads the pair after that. currentData always holds the
 * pair on screen, so the left/right click handlers report it.
 */
package com.ca.jalvabex.customer.app.p_goods.group.widgets

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.onNoDoubleClickListener
import ca.jalvabex.common.base.view.blocks.KTXSupportLinearLayout
import ca.jalvabex.common.ktx.inflater

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean
import com.ca.jalvabex.customer.databinding.HomeFanDealsSimplifyGoodsLayoutBinding

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import java.util.concurrent.TimeUnit

import org.jetbrains.anko.bottomPadding

/**
 * 首页fanDeals商品轮播视图，每组显示左右2个Item
 */
class HomeFanDealsSimplifyGoodsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportLinearLayout<HomeFanDealsSimplifyGoodsLayoutBinding, List<Pair<GoodsDetailsBean, GoodsDetailsBean>>>(
    context, attrs, defStyleAttr
) {

    /**
     * Index into the data list of the pair now on screen; it is not reset by initData or when the
     * timer restarts, so the carousel resumes from where it stopped.
     */
    private var itemListNum = 0
    /**
     * Pair currently visible; null until initData gets a non-empty list, and click handlers ignore
     * taps while it is null.
     */
    private var currentData: Pair<GoodsDetailsBean, GoodsDetailsBean>? = null
    /**
     * Holds the interval subscription; it is cleared on new data, on detach and whenever the
     * window stops being visible, which stops the carousel.
     */
    private val disposables = CompositeDisposable()

    override fun createViewBinding() =
        HomeFanDealsSimplifyGoodsLayoutBinding.inflate(context.inflater, this)

    /**
     * Lays the children out in a row with the divider drawable between them and a 4dp bottom
     * padding.
     */
    override fun initViews() {
        orientation = HORIZONTAL
        showDividers = SHOW_DIVIDER_MIDDLE
        dividerDrawable =
            ContextCompat.getDrawable(context, R.drawable.divider_line_horizontal_4)
        bottomPadding = dp2px(4)
    }

    /**
     * Clearing first stops a timer that still captures the previous list. A null or empty list
     * leaves the views and currentData untouched. A single pair fills only the first slot. The
     * timer is not started here; onWindowVisibilityChanged does that.
     */
    override fun initData(data: List<Pair<GoodsDetailsBean, GoodsDetailsBean>>?) {
        disposables.clear()
        if (data?.isNotEmpty() == true) {
            viewBinding.apply {
                carouselItemFirst.updateViewWithData(data[0].first)
                carouselItemSecond.updateViewWithData(data[0].second)
                currentData = data[0]
                if (data.size < 2) {
                    return
                }
                carouselItemThird.updateViewWithData(data[1].first)
                carouselItemFourth.updateViewWithData(data[1].second)
            }
        }
    }

    /**
     * 2个item视图数据刷新逻辑
     */
    private fun startCountDown(data: List<Pair<GoodsDetailsBean, GoodsDetailsBean>>) {
        // 每3秒切换到下一组数据
        disposables.add(
            Observable
                .interval(3L, 3L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Wraps to 0 after the last index. Example with 3 pairs starting at 0: ticks
                    // give 1, 2, 0, 1. With 2 pairs: 1, 0, 1.
                    if (itemListNum >= data.size - 1) {
                        itemListNum = 0
                    } else {
                        itemListNum += 1
                    }

                    // Index of the pair after the new current one, wrapping to 0; with 3 pairs and
                    // itemListNum 2 this is 0.
                    val nextItemListNum =
                        if (itemListNum != data.size - 1) {
                            itemListNum + 1
                        } else {
                            0
                        }
                    // Set before the animation starts, so taps during the cross-fade already
                    // target the incoming pair.
                    currentData = data[itemListNum]
                    // 显示当前这组数据，并预加载下一组数据
                    showItemViewWithAnim(
                        data[itemListNum],
                        data[nextItemListNum]
                    )
                }, {

                })
        )
    }

    /**
     * 准备显示的view 通过透明度变化显示（alpha from 0 -> 1） (x轴 y轴 变化 scale from 0.5 -> 1)。prepare hide view 相反
     */
    private fun showItemViewWithAnim(
        currentData: Pair<GoodsDetailsBean, GoodsDetailsBean>,
        nextData: Pair<GoodsDetailsBean, GoodsDetailsBean>
    ) {
        // The first view's alpha shows which slot is visible: at 1 the first/second slot fades out
        // and third/fourth fades in, otherwise the reverse. Both halves run with the same timing,
        // so the left and right columns swap in step.
        viewBinding.apply {
            if (carouselItemFirst.alpha == 1f) {
                showAndHideView(
                    carouselItemThird,
                    carouselItemFirst,
                    currentData.first,
                    nextData.first
                )

                showAndHideView(
                    carouselItemFourth,
                    carouselItemSecond,
                    currentData.second,
                    nextData.second
                )
            } else {
                showAndHideView(
                    carouselItemFirst,
                    carouselItemThird,
                    currentData.first,
                    nextData.first
                )

                showAndHideView(
                    carouselItemSecond,
                    carouselItemFourth,
                    currentData.second,
                    nextData.second
                )
            }
        }
    }

    /**
     * 当前页面所有动画对象的存活性判定
     */
    private fun isActivityAlive(): Boolean {
        // True only when the context is a FragmentActivity that is not finishing; any other
        // context returns false, which suppresses all data updates during animations.
        return when {
            else -> (this.context as? FragmentActivity?)?.isFinishing == false
        }
    }

    /**
     * At animation start the incoming view is filled with the current goods (it may already hold
     * them from preloading). At the end the now-hidden view preloads the photo of the next goods,
     * so it is ready for the next swap. Both steps are skipped once the activity is finishing.
     */
    private fun showAndHideView(
        prepareShowView: HomeFanDealsSimplifyGoodsItemView,
        prepareHideView: HomeFanDealsSimplifyGoodsItemView,
        currentData: GoodsDetailsBean,
        nextData: GoodsDetailsBean
    ) {
        AnimatorSet().apply {
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    //TODO 当前页面还存在就更新  这样判定有效吗？
                    if (isCurrentDataInitialized() && isActivityAlive()) {
                        prepareShowView.updateViewWithData(currentData)
                    }
                }

                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    if (!isActivityAlive()) {
                        return
                    }
                    // 预加载下一批次的数据，
                    prepareHideView.preLoadGoodsPhoto(nextData)
                }
            })
            // All six property animations run together for CUSTOM_DURATION_LONG with a linear
            // interpolator, so fade and scale finish at the same moment.
            playTogether(createAnimator(prepareShowView, prepareHideView))
            start()
        }
    }

    private fun createAnimator(
        prepareShowView: HomeFanDealsSimplifyGoodsItemView,
        prepareHideView: HomeFanDealsSimplifyGoodsItemView
    ): MutableList<Animator> {
        return mutableListOf(
            //prepare show
            createObjectAnimator(prepareShowView, "scaleX", floatArrayOf(0.5f, 1f)),
            createObjectAnimator(prepareShowView, "scaleY", floatArrayOf(0.5f, 1f)),
            createObjectAnimator(prepareShowView, "alpha", floatArrayOf(0f, 1f)),

            //prepare hide view
            createObjectAnimator(prepareHideView, "scaleX", floatArrayOf(1f, 0.5f)),
            createObjectAnimator(prepareHideView, "scaleY", floatArrayOf(1f, 0.5f)),
            createObjectAnimator(prepareHideView, "alpha", floatArrayOf(1f, 0f))
        )
    }

    /**
     * The property is set by name on the View (scaleX, scaleY, alpha), animating between the two
     * given float values.
     */
    private fun createObjectAnimator(
        view: View,
        propertyName: String,
        startAndEnd: FloatArray
    ): ObjectAnimator {
        return ObjectAnimator().apply {
            target = view
            this.propertyName = propertyName
            setFloatValues(*startAndEnd)
            this.duration = CUSTOM_DURATION_LONG
            interpolator = LinearInterpolator()
        }
    }

    /**
     * Can be called again to replace both handlers; passing null makes taps do nothing.
     */
    fun setGoodsClickBlock(goodsClickBlock: ((goodsDetailsBean: GoodsDetailsBean) -> Unit)? = null) {
        initGoodsClick(goodsClickBlock)
    }

    private fun initGoodsClick(goodsClickBlock: ((goodsDetailsBean: GoodsDetailsBean) -> Unit)? = null) {
        viewBinding.apply {
            rlLeft.onNoDoubleClickListener {
                if (!isCurrentDataInitialized()) {
                    return@onNoDoubleClickListener
                }
                // currentData!! is guarded by the null check above; the left area reports the
                // first item of the visible pair.
                goodsClickBlock?.invoke(currentData!!.first)
            }

            rlRight.onNoDoubleClickListener {
                if (!isCurrentDataInitialized()) {
                    return@onNoDoubleClickListener
                }
                // The right area reports the second item of the visible pair.
                goodsClickBlock?.invoke(currentData!!.second)
            }
        }
    }

    private fun isCurrentDataInitialized(): Boolean {
        return currentData != null
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        disposables.clear()
    }

    /**
     * On VISIBLE the timer starts only when viewData has more than one pair; with zero or one pair
     * there is nothing to rotate, so it returns. Any other visibility stops the timer.
     */
    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        when (visibility) {
            View.VISIBLE -> {
                startCountDown(viewData?.takeIf { it.size > 1 } ?: return)
            }
            else -> {
                disposables.clear()
            }
        }
    }

    companion object {
        /**
         * Animation duration in milliseconds for each swap.
         */
        private const val CUSTOM_DURATION_LONG = 300L
    }
}
