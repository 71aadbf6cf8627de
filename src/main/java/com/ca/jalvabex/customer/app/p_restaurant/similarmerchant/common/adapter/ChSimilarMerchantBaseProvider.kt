/*
 * Base item provider for the Ch similar-merchant list. It pulls a MiniRestaurantItemBean out of
 * each row's model and wires restaurant feedback to it. On bind, it sets a feedback listener on
 * the row view when that view is a RestaurantItemView or RestaurantItemViewV2. On long press, it
 * opens feedback directly, but only when the cached feedback switch is on. Both paths pass the
 * holder, the bean, the position and the stored adapter listener to
 * RestaurantFeedbackManager.showChFeedbackFunctionView. The listener field is read at the moment
 * feedback is shown, not at bind time, so setSimilarMerchantAdapterListener2 only has to be called
 * before the user triggers feedback.
 */
package com.ca.jalvabex.customer.app.p_restaurant.similarmerchant.common.adapter

import android.view.HapticFeedbackConstants

import ca.jalvabex.common.cache.ApplicationMemory

import com.ca.jalvabex.android.restaurant.list.views.RestaurantItemFeedbackListener
import com.ca.jalvabex.customer.app.p_main.home.ch.adapter.widgets.card.RestaurantItemView
import com.ca.jalvabex.customer.app.p_main.home.ch.adapter.widgets.card.RestaurantItemViewV2
import com.ca.jalvabex.customer.app.p_main.home.ch.model.ChHomeFlowListUIModuleBean
import com.ca.jalvabex.customer.app.p_restaurant.common.model.MiniRestaurantItemBean
import com.ca.jalvabex.customer.app.p_restaurant.common.model.ZhRestaurantListUiModel
import com.ca.jalvabex.customer.app.p_restaurant.similarmerchant.common.SimilarMerchantAdapterListener
import com.ca.jalvabex.customer.app.p_restaurant.similarmerchant.common.manager.RestaurantFeedbackManager
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider

abstract class ChSimilarMerchantBaseProvider<T : Any?, V : BaseViewHolder> :
    BaseItemProvider<T, V>() {
    /**
     * Stays null until it is set, and until then every feedback call passes null on to the
     * manager.
     */
    protected var similarMerchantAdapterListener: SimilarMerchantAdapterListener<MiniRestaurantItemBean>? =
        null

    fun setSimilarMerchantAdapterListener2(listener: SimilarMerchantAdapterListener<MiniRestaurantItemBean>) {
        this.similarMerchantAdapterListener = listener
    }

    /**
     * Rows whose model yields no bean are skipped, so this pass sets no listener on them.
     */
    override fun convert(holder: V, typeBean: T, position: Int) {
        val miniRestaurantItemBean = getMiniRestaurantItemBean(typeBean)
        miniRestaurantItemBean?.let {
            // Both card types get the same body: the manager call waits until the view asks to
            // show feedback, and the view's dislike-reasons flag is passed through as given.
            if (holder.itemView is RestaurantItemView) {
                (holder.itemView as RestaurantItemView).setRestaurantItemFeedbackListener(object :
                    RestaurantItemFeedbackListener {
                    override fun showFeedbackView(defaultShowDislikeReasonsView: Boolean?) {
                        RestaurantFeedbackManager.instance.showChFeedbackFunctionView(
                            holder,
                            miniRestaurantItemBean,
                            position,
                            defaultShowDislikeReasonsView,
                            similarMerchantAdapterListener
                        )
                    }
                })
            }

            if (holder.itemView is RestaurantItemViewV2) {
                (holder.itemView as RestaurantItemViewV2).setRestaurantItemFeedbackListener(object :
                    RestaurantItemFeedbackListener {
                    override fun showFeedbackView(defaultShowDislikeReasonsView: Boolean?) {
                        RestaurantFeedbackManager.instance.showChFeedbackFunctionView(
                            holder,
                            miniRestaurantItemBean,
                            position,
                            defaultShowDislikeReasonsView,
                            similarMerchantAdapterListener
                        )
                    }
                })
            }
        }
    }

    /**
     * Returns true to consume the press only when feedback is enabled. Returning false lets the
     * long press fall through to other handling.
     */
    override fun onLongClick(helper: V?, data: T, position: Int): Boolean {
        return if (ApplicationMemory.getInstance().isOpenFeedback()) {
            // With a null helper, the haptic tick is skipped rather than failing.
            helper?.itemView?.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
            // The dislike-reasons flag keeps the manager's default here
            RestaurantFeedbackManager.instance.showChFeedbackFunctionView(
                helper,
                getMiniRestaurantItemBean(data),
                position,
                similarMerchantAdapterListener = similarMerchantAdapterListener
            )
            true
        } else {
            false
        }
    }

    /**
     * Maps a row model to its bean. ChHomeFlowListUIModuleBean yields normalRestaurantModuleData.
     * ZhRestaurantListUiModel yields its data only if that data is a MiniRestaurantItemBean. Any
     * other type, or null, yields null.
     */
    private fun getMiniRestaurantItemBean(data: T): MiniRestaurantItemBean? {
        val miniRestaurantItemBean = when (data) {
            is ChHomeFlowListUIModuleBean -> {
                (data as ChHomeFlowListUIModuleBean).normalRestaurantModuleData
            }

            is ZhRestaurantListUiModel -> {
                (data as ZhRestaurantListUiModel).data as? MiniRestaurantItemBean
            }

            else -> {
                null
            }
        }

        return miniRestaurantItemBean
    }
}
