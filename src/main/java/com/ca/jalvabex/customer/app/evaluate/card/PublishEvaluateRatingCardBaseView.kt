/*
 * Base for rating cards that run a fixed sequence: the constructor calls the subclass's initView
 * to inflate views, then bindData stores the restaurant info and fills the rating views.
 * Subclasses call onWholeRatingChanged when the overall score changes. It acts only on the first
 * overall rating: after a 100 ms delay it shows the other rating views, copies a 5-star score into
 * them and tells the listener whether submission is possible. Any timer still pending is cleared
 * when the view is detached.
 */
package com.ca.jalvabex.customer.app.evaluate.card

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.model.order.evaluate.PublishEvaluateBean.RestaurantInfoDTO
import com.ca.jalvabex.model.order.evaluate.SubmitEvaluateRequest
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit

abstract class PublishEvaluateRatingCardBaseView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        private const val IS_USER_CLICKED_SCORE = "isUserClickedScore"
    }

    /**
     * Optional; while it is null, every listener callback in the card is skipped.
     */
    protected var listener: RatingListener? = null

    /**
     * Must be set through bindData before any method that reads it, or access throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var restaurantInfo: RestaurantInfoDTO

    private val compositeDisposable = CompositeDisposable()

    init {
        init()
    }

    /**
     * Runs during superclass construction, so a subclass initView runs before the subclass's own
     * property initializers.
     */
    private fun init() {
        initView()
    }

    protected abstract fun initView()

    fun bindData(restaurantInfo: RestaurantInfoDTO) {
        this.restaurantInfo = restaurantInfo
        initRatingViewData()
    }

    protected abstract fun initRatingViewData()

    /**
     * 改变编辑hint
     */
    protected abstract fun changeEditTextHint()

    /**
     * 组装数据
     */
    abstract fun buildRatingData(builder: SubmitEvaluateRequest.ShopReview.Builder): SubmitEvaluateRequest.ShopReview.Builder

    /**
     * 是否全部都是5星
     */
    abstract fun isAllRestaurantGoodRate(): Boolean

    /**
     * 是否全部都评分啦
     */
    protected abstract fun isRatingSelected(): Boolean

    /**
     * 显示其他评分控件
     */
    protected abstract fun setOtherRatingViewVisible()

    /**
     * 设置剩余两个ratingView的评分
     * @param ratingWholeScore this is the score of shop view
     */
    protected abstract fun setOtherRatingViewScore(ratingWholeScore: Float)

    /**
     * 显示空评分提示语
     */
    protected abstract fun showEmptyRatingToast()

    protected fun onWholeRatingChanged(ratingWholeScore: Float) {
        // The tag is cast to CharSequence?, so a tag of another type under this id would throw
        // ClassCastException.
        val isUserClickedScore =
            getTag(R.id.publish_evaluate_is_user_clicked_score)
        // 只在用户第一次打分时处理
        if (!TextUtils.equals(
                IS_USER_CLICKED_SCORE,
                isUserClickedScore as CharSequence?
            )
        ) {
            // Setting the marker before the timer starts means later overall changes skip this
            // whole block, even while the first timer is still pending.
            setTag(R.id.publish_evaluate_is_user_clicked_score, IS_USER_CLICKED_SCORE)
            // The delay completes off the main thread, and observeOn moves the view updates back
            // onto it; errors are ignored by the empty handler.
            val disposable = Observable.timer(
                100,
                TimeUnit.MILLISECONDS
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    setOtherRatingViewVisible()
                    // For example, a first rating of 5 sets both other ratings to 5, while a first
                    // rating of 4 leaves them unchanged.
                    if (ratingWholeScore >= 5.0f) {
                        setOtherRatingViewScore(ratingWholeScore)
                    }
                    listener?.canSubmit(isRatingSelected())
                    listener?.otherViewsVisible()
                }, { _ -> })
            compositeDisposable.add(disposable)
        }
    }

    fun setRatingListener(listener: RatingListener) {
        this.listener = listener
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // clear disposes the pending timer so its callback cannot touch a detached view, and it
        // leaves the container usable if the view is attached again.
        if (compositeDisposable.size() > 0) {
            compositeDisposable.clear()
        }
    }
}
