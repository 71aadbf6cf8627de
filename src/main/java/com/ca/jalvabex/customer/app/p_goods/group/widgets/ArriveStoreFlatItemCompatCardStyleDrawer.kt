/*
 * Fills the hooks of DailySpecialItemCardDrawer for the arrive-at-store flat card on the compat
 * layout. The base drawCard calls every hook once per bind, in a fixed order, with the same
 * binding and bean. Most hooks apply fixed resources: the corner badge, logo, overlay image, and
 * gradient and pill backgrounds. The bean supplies the subtitle, title and third-title text, and
 * through storeInfo the photo URL, store name, bottom text and corner-marker flag. Where a view's
 * visibility depends on the data, both outcomes are set explicitly, so the result never depends on
 * what the view showed before.
 */
package com.ca.jalvabex.customer.app.p_goods.group.widgets

import android.graphics.drawable.GradientDrawable
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.widgets.image.glide.compat.requestOptionBuilder
import ca.jalvabex.common.ktx.getFTHtmlFormatValue
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.ui.image.getDefaultImageRequestOptions
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_goods.group.model.DailySpecialGoodsBean
import com.ca.jalvabex.customer.databinding.DailySpecialCardItemCompatLayoutBinding
import org.jetbrains.anko.horizontalPadding

/**
 * 到店平铺样式卡片渲染（兼容布局）
 */
internal class ArriveStoreFlatItemCompatCardStyleDrawer(viewBinding: DailySpecialCardItemCompatLayoutBinding):
    DailySpecialItemCardDrawer<DailySpecialCardItemCompatLayoutBinding, DailySpecialGoodsBean>(viewBinding) {

    override fun drawCardTopCornerImage(
        viewBinding: DailySpecialCardItemCompatLayoutBinding,
        data: DailySpecialGoodsBean
    ) {
        with(viewBinding) {
            ivDailySpecialCorner.setBackgroundResource(R.mipmap.home_dianping_activity_small_icon)
        }
    }

    override fun drawCardTopShadowLayer(
        viewBinding: DailySpecialCardItemCompatLayoutBinding,
        data: DailySpecialGoodsBean
    ) {
        with(viewBinding) {
            // Radii come in x/y pairs for top-left, top-right, bottom-right and bottom-left, so
            // only the two top corners are rounded by 10dp. The pink color fades to transparent
            // from top to bottom.
            viewItemTopBg.background = shapeDrawable {
                setCornerRadii(
                    floatArrayOf(dp2px(10f), dp2px(10f), dp2px(10f), dp2px(10f), 0f, 0f, 0f, 0f)
                )
                setColors(
                    intArrayOf(
                        ContextCompat.getColor(
                            root.context,
                            R.color.common_color_FFDFE4
                        ),
                        ContextCompat.getColor(
                            root.context,
                            android.R.color.transparent
                        )
                    )
                )
                gradientType = GradientDrawable.LINEAR_GRADIENT
                orientation = GradientDrawable.Orientation.TOP_BOTTOM
            }
        }
    }

    override fun drawActivityLogoViews(
        viewBinding: DailySpecialCardItemCompatLayoutBinding,
        data: DailySpecialGoodsBean
    ) {
        with(viewBinding) {
            ivActivityLogo.setImageResource(R.mipmap.logo_simplify_home_dianping)
            ivActivityLogo.isVisible = true
            // This style shows only the image logo, so the text title is hidden on every bind.
            tvActivityTitle.isGone = true
        }
    }

    override fun drawLeftLayout(
        viewBinding: DailySpecialCardItemCompatLayoutBinding,
        data: DailySpecialGoodsBean
    ) {
        with(viewBinding) {
            // Same corner-pair order as the top shadow layer: the top corners are rounded 6dp and
            // the bottom corners stay square.
            ivSpecialInfoBg.background = shapeDrawable {
                setCornerRadii(
                    floatArrayOf(dp2px(6f), dp2px(6f), dp2px(6f), dp2px(6f), 0f, 0f, 0f, 0f)
                )
                setColors(
                    intArrayOf(
                        ContextCompat.getColor(root.context, R.color.common_color_FFEEF1),
                        ContextCompat.getColor(root.context, android.R.color.transparent)
                    )
                )
                gradientType = GradientDrawable.LINEAR_GRADIENT
                orientation = GradientDrawable.Orientation.TOP_BOTTOM
                // With useLevel on, a linear gradient spans only level/10000 of its length. The
                // level of 6000 set below ends the pink-to-transparent fade at 60% of the height,
                // leaving the lower 40% fully transparent.
                setUseLevel(true)
            }.apply {
                level = 6000
            }
        }
    }

    override fun drawActivitySubTitle(
        viewBinding: DailySpecialCardItemCompatLayoutBinding,
        data: DailySpecialGoodsBean
    ) {
        with(viewBinding) {
            // The subtitle is run through getFTHtmlFormatValue before display, while the third
            // title below comes from a fixed string resource rather than from the bean.
            tvActivitySubTitle.text = data.subTitle.getFTHtmlFormatValue()
            tvActivitySubTitle.setTextColor(ContextCompat.getColor(root.context, R.color.common_color_333333))
        }
    }

    override fun drawActivityThirdTitle(
        viewBinding: DailySpecialCardItemCompatLayoutBinding,
        data: DailySpecialGoodsBean
    ) {
        with(viewBinding) {
            tvActivityThirdTitle.text = root.context.getString(R.string.fan_deals_enjoy_label)
            // 12dp horizontal and 4dp vertical padding keep the text inside the 13dp rounded
            // background assigned below.
            tvActivityThirdTitle.setPadding(dp2px(12), dp2px(4), dp2px(12), dp2px(4))
            tvActivityThirdTitle.setTextColor(
                ContextCompat.getColor(
                    root.context,
                    R.color.common_color_FE2240
                )
            )

            tvActivityThirdTitle.background = shapeDrawable {
                shape = GradientDrawable.RECTANGLE
                setColor(ContextCompat.getColor(root.context, R.color.common_color_FFE9EC))
                cornerRadius = dp2px(13f)
            }

            // Set visible unconditionally, because this style always shows the label whatever the
            // data holds.
            tvActivityThirdTitle.isVisible = true
        }
    }

    override fun drawRightImageView(
        viewBinding: DailySpecialCardItemCompatLayoutBinding,
        data: DailySpecialGoodsBean
    ) {
        with(viewBinding) {
            ivGoods.loadThumbnail(
                data.storeInfo?.photoUrl, options = requestOptionBuilder {
                    applyOptions(getDefaultImageRequestOptions())
                    error(R.mipmap.ph_goods)
                    override(dp2px(92), dp2px(92))
                }.build()
            )
        }
    }

    override fun drawRightImageOverlayView(
        viewBinding: DailySpecialCardItemCompatLayoutBinding,
        data: DailySpecialGoodsBean
    ) {
        with(viewBinding) {
            ivGoodsMask.setImageResource(R.mipmap.daily_special_dianping_overlap_image)
        }
    }

    override fun drawRightTitleView(
        viewBinding: DailySpecialCardItemCompatLayoutBinding,
        data: DailySpecialGoodsBean
    ) {
        with(viewBinding) {
            tvDailySpecialTitle.text = data.title
        }
    }

    override fun drawRightBottomTitleView(
        viewBinding: DailySpecialCardItemCompatLayoutBinding,
        data: DailySpecialGoodsBean
    ) {
        with(viewBinding) {
            tvDailySpecialThirdTitle.text = data.thirdTitleText
        }
    }

    override fun drawRightImageCornerView(
        viewBinding: DailySpecialCardItemCompatLayoutBinding,
        data: DailySpecialGoodsBean
    ) {
        with(viewBinding) {
            // The corner shows only when storeInfo exists and hasTopCornerMarker is true. The let
            // maps a false flag to null, so a missing store and an unmarked store both fall
            // through to the run branch, which hides the container. Because apply returns its
            // non-null receiver, run executes only in those two cases.
            data.storeInfo?.let {
                if (it.hasTopCornerMarker) it else null
            }?.apply {
                llGoodsCorner.horizontalPadding = dp2px(5)
                llGoodsCorner.isVisible = true
                llGoodsCorner.background = shapeDrawable {
                    setColor(
                        ContextCompat.getColor(
                            llGoodsCorner.rootView.context,
                            R.color.common_color_F2FFFFFF
                        )
                    )
                    // Pairs run top-left, top-right, bottom-right, bottom-left, so the top-left
                    // and bottom-right corners get 4dp and the other two stay square.
                    setCornerRadii(floatArrayOf(dp2px(4f), dp2px(4f), 0f, 0f, dp2px(4f), dp2px(4f), 0f, 0f))
                }
                tvHotIcon.isVisible = true
                tvGoodsCorner.setTextColor(
                    ContextCompat.getColor(
                        root.context,
                        R.color.common_color_FE2240
                    )
                )
                tvGoodsCorner.text = root.context.getString(R.string.fan_deals_hot_label)
            } ?: kotlin.run {
                llGoodsCorner.isGone = true
            }
        }
    }

    override fun drawRightBottomPriceLayout(
        viewBinding: DailySpecialCardItemCompatLayoutBinding,
        data: DailySpecialGoodsBean
    ) {
        with(viewBinding) {
            // The store name takes the place of the prices: both price views are hidden and the
            // name view is shown. A null storeInfo sets null text, which a TextView displays as
            // empty.
            tvGoodsPrice.isGone = true
            tvGoodsDashPrice.isGone = true
            tvRestaurantName.isVisible = true
            tvRestaurantName.text = data.storeInfo?.storeName
        }
    }

    override fun drawRightImageBottomTextView(
        viewBinding: DailySpecialCardItemCompatLayoutBinding,
        data: DailySpecialGoodsBean
    ) {
        with(viewBinding) {
            tvGoodsName.text = data.storeInfo?.bottomText
            // Visibility follows the same value just set as text: the label is shown only when
            // isNotNullOrEmptyOrBlank holds for the bottom text.
            tvGoodsName.isVisible =
                data.storeInfo?.bottomText.isNotNullOrEmptyOrBlank()
        }
    }

}
