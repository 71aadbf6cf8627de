/*
 * Binds a list of recommended restaurants into rows that show a photo, name, a short description
 * line, a rating or new-store corner tag, a cover label and a promotion label. onCreateViewHolder
 * inflates one row binding per holder, and onBindViewHolder passes the item at that position to
 * Holder.bind. Holder.bind then fills each view from a MiniRestaurantItemBean. Row clicks go to
 * the base adapter's itemClickListener with the root view, position and item. The two tag
 * backgrounds are shared by the adapter, and each bind gives the row a fresh drawable made from
 * one of them.
 */
package com.ca.jalvabex.android.restaurant.detail.view.adapter

import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.restaurant.R
import ca.jalvabex.android.restaurant.databinding.RestaurantDetailBottomRecommendZhItemLayoutBinding
import ca.jalvabex.common.base.BaseApplication
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.android.restaurant.list.enums.RestaurantCornerTagEnum
import com.ca.jalvabex.customer.app.p_restaurant.common.model.MiniRestaurantItemBean
import android.view.ViewGroup

class RestaurantBottomRecommendZhAdapter :
    RestaurantBottomRecommendAdapter<RestaurantBottomRecommendZhAdapter.Holder>() {

    /**
     * cornerRadii holds x/y pairs in the order top-left, top-right, bottom-right, bottom-left, so
     * only top-right and bottom-left get the 8dp rounding. This drawable is built once per adapter
     * and every row draws its own copy of it.
     */
    private val rateTagBackground = shapeDrawable {
        cornerRadii =
            floatArrayOf(0f, 0f, 8f.dp2px(), 8f.dp2px(), 0f, 0f, 8f.dp2px(), 8f.dp2px())
        setColor(
            ContextCompat.getColor(
                BaseApplication.getApplication(),
                R.color.common_color_99000000
            )
        )
    }

    /**
     * Same corner shape as rateTagBackground but with a different fill. initRestaurantRate uses it
     * only when the item carries a new-store corner tag with text.
     */
    private val newStoreTagBackground = shapeDrawable {
        cornerRadii =
            floatArrayOf(0f, 0f, 8f.dp2px(), 8f.dp2px(), 0f, 0f, 8f.dp2px(), 8f.dp2px())
        setColor(
            ContextCompat.getColor(
                BaseApplication.getApplication(),
                R.color.common_color_13C2C2
            )
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        // The row is inflated with attachToParent false, because RecyclerView attaches holder
        // views itself.
        return Holder(
            RestaurantDetailBottomRecommendZhItemLayoutBinding.inflate(
                parent.context.getInflater(),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class Holder(
        private val viewBinding: RestaurantDetailBottomRecommendZhItemLayoutBinding
    ) : RecyclerView.ViewHolder(viewBinding.root) {

        /**
         * These backgrounds depend on no item data, so each holder builds them once here instead
         * of on every bind.
         */
        init {
            viewBinding.root.onNoDoubleClickListener {
                // The position is read again at click time and checked against NO_POSITION,
                // because a row whose item was just removed or is waiting for layout has no valid
                // position, and getItem would then fail.
                if (bindingAdapterPosition != RecyclerView.NO_POSITION) itemClickListener?.invoke(
                    viewBinding.root,
                    bindingAdapterPosition,
                    getItem(bindingAdapterPosition)
                )
            }

            viewBinding.flRestaurantPhoto.background = shapeDrawable {
                cornerRadius = 8f.dp2px()
                setStroke(
                    1.dp2px(),
                    ContextCompat.getColor(BaseApplication.getApplication(), R.color.common_color_F5F5F5)
                )
            }

            viewBinding.tvPromotionTag.background = shapeDrawable {
                // Pairs read top-left 6dp, top-right 0, bottom-right 8dp, bottom-left 0, so only
                // the top-left and bottom-right corners of the promotion label are rounded.
                cornerRadii =
                    floatArrayOf(6f.dp2px(), 6f.dp2px(), 0f, 0f, 8f.dp2px(), 8f.dp2px(), 0f, 0f)
                setColor(
                    ContextCompat.getColor(
                        BaseApplication.getApplication(),
                        R.color.common_color_1A000000
                    )
                )
            }

            viewBinding.tvRestaurantTag.background = shapeDrawable {
                // Same pattern as the promotion label but with 8dp at top-left, so the cover label
                // is rounded on its top-left and bottom-right corners only.
                cornerRadii =
                    floatArrayOf(8f.dp2px(), 8f.dp2px(), 0f, 0f, 8f.dp2px(), 8f.dp2px(), 0f, 0f)
                setColor(
                    ContextCompat.getColor(
                        BaseApplication.getApplication(),
                        R.color.common_color_FF5151
                    )
                )
            }
        }

        /**
         * Each init step sets both content and visibility on its views every time, so a recycled
         * holder keeps nothing from the row it showed before.
         */
        fun bind(data: MiniRestaurantItemBean) {
            initRestaurantPhoto(data)
            initRestaurantName(data)
            initRestaurantDesc(data)
            initRestaurantRate(data)
            initRestaurantDiscountTag(data)
            initPromotionTag(data)
        }

        private fun initRestaurantPhoto(data: MiniRestaurantItemBean) {
            // The placeholder and the error image are the same default icon, so a missing or
            // failed photo looks like one still loading.
            viewBinding.ivRestaurantPhoto.loadThumbnail(
                data.restaurantMiniPhoto,
                placeHolder = R.drawable.common_icon_default,
                error = R.drawable.common_icon_default
            )
        }

        private fun initRestaurantName(data: MiniRestaurantItemBean) {
            viewBinding.tvRestaurantName.text = data.restaurantName
        }

        private fun initRestaurantDesc(data: MiniRestaurantItemBean) {
            val temp = mutableListOf<String>()
            // Shipping type 0 shows pickup efficiency and distance, anything else shows delivery info and ETA
            if (data.currentShippingType == 0) {
                // The !! after the check relies on showSimpleData and the field keeping the same
                // value between the check and the read.
                if (data.showSimpleData?.byOneselfEfficiency.isNotNullOrEmptyOrBlank()) {
                    temp.add(data.showSimpleData?.byOneselfEfficiency!!)
                }

                if (data.showSimpleData?.distance.isNotNullOrEmptyOrBlank()) {
                    temp.add(data.showSimpleData?.distance!!)
                }
            } else {
                if (data.showSimpleData?.shippingDesc.isNotNullOrEmptyOrBlank()) {
                    temp.add(data.showSimpleData?.shippingDesc!!)
                }

                if (data.showSimpleData?.etaTimeStr.isNotNullOrEmptyOrBlank()) {
                    temp.add(data.showSimpleData?.etaTimeStr!!)
                }
            }
            // Empty or blank parts are skipped before joining. For example, pickup mode with
            // efficiency "15min" and distance "1.2km" gives "15min·1.2km", one part gives that
            // part alone, and none gives empty text.
            viewBinding.tvRestaurantDesc.text = temp.joinToString(separator = "\u00b7")
        }

        private fun initRestaurantRate(data: MiniRestaurantItemBean) {
            // A NEW corner tag with non-blank text takes priority over the numeric score.
            if (data.showMarkInfo?.cornerTag?.type == RestaurantCornerTagEnum.NEW.type && data.showMarkInfo?.cornerTag?.text.isNotNullOrEmptyOrBlank()) {
                // The background is set in both branches because a recycled row may still hold the
                // other tag's drawable.
                viewBinding.tvRateTag.background =
                    newStoreTagBackground.constantState?.newDrawable() ?: newStoreTagBackground
                viewBinding.tvRateTag.text = data.showMarkInfo?.cornerTag?.text
                viewBinding.tvRateTag.isVisible = true
            } else {
                viewBinding.tvRateTag.background =
                    rateTagBackground.constantState?.newDrawable() ?: rateTagBackground
                viewBinding.tvRateTag.text = viewBinding.tvRateTag.context.getString(
                    R.string.restaurant_list_score,
                    data.getRestaurantRate().toString()
                )
                // The score text is set even when it is hidden. A rate of 0 or less hides the tag.
                viewBinding.tvRateTag.isVisible = data.getRestaurantRate() > 0
            }
        }

        private fun initRestaurantDiscountTag(data: MiniRestaurantItemBean) {
            viewBinding.tvRestaurantTag.run {
                text = data.coverLabel?.name
                // A null or blank label name hides the view with GONE, so it takes no space.
                isGone = !data.coverLabel?.name.isNotNullOrEmptyOrBlank()
            }
        }

        private fun initPromotionTag(data: MiniRestaurantItemBean) {
            viewBinding.tvPromotionTag.run {
                // Same rule as the cover label: a null or blank promoteType removes the label from
                // layout.
                isGone = !data.promoteType.isNotNullOrEmptyOrBlank()
                text = data.promoteType
            }
        }
    }
}
