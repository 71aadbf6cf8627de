/*
 * Shows each recommended restaurant in a RecyclerView as a card with photo, name, delivery or
 * pickup line, rating or new-store tag, cover label and promotion badge. onCreateViewHolder
 * inflates one item binding per Holder. The Holder's init builds the static backgrounds and the
 * click handler once. onBindViewHolder then hands list[position] to bind, which fills every view
 * from that item. Each bind step sets its views' visibility in every case, because recycled
 * holders still carry state from the item they showed before.
 */
package com.ca.jalvabex.android.restaurant.detail.view.adapter

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.restaurant.R
import ca.jalvabex.android.restaurant.databinding.RestaurantDetailBottomRecommendEnItemLayoutBinding
import ca.jalvabex.android.widgets.image.ImageLoadView
import ca.jalvabex.common.base.BaseApplication
import ca.jalvabex.common.ktx.inflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.android.restaurant.list.enums.RestaurantCornerTagEnum
import com.ca.jalvabex.customer.app.p_restaurant.common.model.MiniRestaurantItemBean

/**
 * Only creating and binding holders is done here; list, getItem and itemClickListener come from
 * RestaurantBottomRecommendAdapter.
 */
class RestaurantBottomRecommendEnAdapter : RestaurantBottomRecommendAdapter<RestaurantBottomRecommendEnAdapter.Holder>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): Holder {
        return Holder(
            RestaurantDetailBottomRecommendEnItemLayoutBinding.inflate(
                parent.context.inflater,
                parent,
                false,
            ),
        )
    }

    override fun onBindViewHolder(
        holder: Holder,
        position: Int,
    ) {
        // Reads list directly by position, so the position RecyclerView passes must be within
        // list's bounds.
        holder.bind(list[position])
    }

    /**
     * Declared inner so the click handler can reach the adapter's itemClickListener and getItem.
     */
    inner class Holder(private val viewBinding: RestaurantDetailBottomRecommendEnItemLayoutBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        /**
         * The backgrounds here use no item data, so they are built once per holder rather than
         * again on every bind.
         */
        init {
            viewBinding.root.onNoDoubleClickListener {
                // bindingAdapterPosition is read at click time, not captured at bind time, so a
                // click after items move still reports the item the holder now shows.
                val pos = bindingAdapterPosition
                // NO_POSITION (-1) comes up while the holder is being removed or an adapter update
                // is pending; skipping it keeps getItem from being called with -1.
                if (pos != RecyclerView.NO_POSITION) itemClickListener?.invoke(viewBinding.root, pos, getItem(pos))
            }
            viewBinding.flRestaurantPhoto.background =
                shapeDrawable {
                    cornerRadius = dp2px(12f)
                    setStroke(
                        dp2px(1),
                        ContextCompat.getColor(
                            BaseApplication.getApplication(),
                            R.color.common_color_F5F5F5,
                        ),
                    )
                }
            viewBinding.tvRestaurantTag.background =
                shapeDrawable {
                    cornerRadius = dp2px(4f)
                    setColor(
                        ContextCompat.getColor(
                            BaseApplication.getApplication(),
                            R.color.common_color_13C2C2,
                        ),
                    )
                }
            viewBinding.tvNewStoreTag.background =
                shapeDrawable {
                    cornerRadius = dp2px(4f)
                    setColor(
                        ContextCompat.getColor(
                            BaseApplication.getApplication(),
                            R.color.common_color_13C2C2,
                        ),
                    )
                }
            viewBinding.tvRate.background =
                shapeDrawable {
                    cornerRadius = dp2px(14f)
                    setColor(
                        ContextCompat.getColor(
                            BaseApplication.getApplication(),
                            R.color.common_color_E8E8E8,
                        ),
                    )
                }
            viewBinding.tvRestaurantAds.background =
                shapeDrawable {
                    // The pairs go top-left, top-right, bottom-right, bottom-left, so only the
                    // top-right (8dp) and bottom-left (12dp) corners are rounded.
                    cornerRadii =
                        floatArrayOf(
                            0f,
                            0f,
                            dp2px(8f),
                            dp2px(8f),
                            0f,
                            0f,
                            dp2px(12f),
                            dp2px(12f),
                        )
                    setColor(
                        ContextCompat.getColor(
                            BaseApplication.getApplication(),
                            R.color.common_color_1A000000,
                        ),
                    )
                }
        }

        /**
         * The steps are independent of one another; each one sets both the text and the visibility
         * of its own views.
         */
        fun bind(data: MiniRestaurantItemBean) {
            initRestaurantPhoto(data)
            initRestaurantName(data)
            initRestaurantDesc(data)
            initRestaurantRate(data)
            initRestaurantTag(data)
            initRestaurantAds(data)
        }

        private fun initRestaurantAds(data: MiniRestaurantItemBean) {
            // Visibility and text are set on every bind, so a recycled holder never keeps the
            // badge of an earlier item.
            viewBinding.tvRestaurantAds.isVisible = data.promoteType.isNotNullOrEmptyOrBlank()
            viewBinding.tvRestaurantAds.text = data.promoteType
        }

        private fun initRestaurantPhoto(data: MiniRestaurantItemBean) {
            val restaurantLogoView: ImageLoadView = viewBinding.ivRestaurantPhoto
            restaurantLogoView.loadThumbnail(
                data.restaurantMiniPhoto,
                placeHolder = R.drawable.ic_placeholder_figure,
                error = R.drawable.ic_placeholder_figure,
            )
        }

        private fun initRestaurantName(data: MiniRestaurantItemBean) {
            viewBinding.tvRestaurantName.text = data.restaurantName
        }

        private fun initRestaurantDesc(data: MiniRestaurantItemBean) {
            // Blank parts are dropped before joining, so there are no empty separators. For
            // example, an etaTimeStr of "25 min" plus a blank shippingDesc gives "25 min", and
            // when both parts are blank the text is "".
            val descList =
                mutableListOf<String>().apply {
                    // Shipping type 0 shows self-pickup time and distance instead of delivery info
                    if (data.currentShippingType == null || data.currentShippingType != 0) {
                        if (data.showSimpleData?.etaTimeStr.isNotNullOrEmptyOrBlank()) {
                            add(data.showSimpleData?.etaTimeStr!!)
                        }
                        if (data.showSimpleData?.shippingDesc.isNotNullOrEmptyOrBlank()) {
                            add("${data.showSimpleData?.shippingDesc}")
                        }
                    } else {
                        if (data.showSimpleData?.byOneselfEfficiency.isNotNullOrEmptyOrBlank()) {
                            add(data.showSimpleData?.byOneselfEfficiency!!)
                        }
                        if (data.showSimpleData?.distance.isNotNullOrEmptyOrBlank()) {
                            add(data.showSimpleData?.distance!!)
                        }
                    }
                }
            // Two parts join as "A · B"; a single part appears without the separator.
            viewBinding.tvRestaurantDesc.text = descList.joinToString(" · ")
        }

        private fun initRestaurantRate(data: MiniRestaurantItemBean) {
            // Only a corner tag whose type matches RestaurantCornerTagEnum.NEW and whose text is
            // not blank is used; any other tag leaves corner null.
            val corner =
                data.showMarkInfo?.cornerTag?.takeIf {
                    it.type == RestaurantCornerTagEnum.NEW.type &&
                        it.text.isNotNullOrEmptyOrBlank()
                }
            // The new-store tag and the rating share one spot, so showing one always hides the
            // other.
            if (corner != null) {
                viewBinding.tvRate.isVisible = false
                viewBinding.tvNewStoreTag.isVisible = true
                viewBinding.tvNewStoreTag.text = corner.text
            } else {
                // A rate of 0 or less hides tvRate; for example, 0 hides it, while 4.5 shows
                // "4.5". The text is set even when the view is hidden.
                viewBinding.tvRate.isVisible = data.getRestaurantRate() > 0
                viewBinding.tvRate.text = "${data.getRestaurantRate()}"
                viewBinding.tvNewStoreTag.isVisible = false
            }
        }

        private fun initRestaurantTag(data: MiniRestaurantItemBean) {
            viewBinding.tvRestaurantTag.apply {
                // A null coverLabel gives null text and a hidden tag.
                text = data.coverLabel?.name
                isVisible = data.coverLabel?.name.isNotNullOrEmptyOrBlank()
            }
        }
    }
}
