/*
 * Shows a cover image with two overlay labels, driven by a LocalLifeImageWidgetModule. initData
 * decides visibility from the module and its projectType. loadImage then sizes the image by its
 * aspect ratio and loads it, and initProjectTypeView styles and fills the project and description
 * labels. Only LOCAL_LIFE and DIAN_PING are handled; any other type hides the whole widget before
 * the labels are touched.
 */
package com.ca.jalvabex.android.restaurant.search.views.widgets

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.restaurant.R
import ca.jalvabex.android.restaurant.databinding.RecommendLocalLifeImageLayoutBinding
import ca.jalvabex.android.widgets.image.glide.compat.requestOptionBuilder
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.ui.image.getRecommendDiversionRectangleRequestOptions
import ca.jalvabex.common.ui.image.getRecommendDiversionRequestOptions

class LocalLifeImageWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<RecommendLocalLifeImageLayoutBinding, LocalLifeImageWidgetModule>(
    context,
    attrs,
    defStyleAttr
) {

    /**
     * These are the values for LocalLifeImageWidgetModule.projectType; they select both the
     * visibility rule in initData and the gradient colours of the project label.
     */
    companion object {
        //同城逻辑
        const val LOCAL_LIFE = 0

        //点评逻辑
        const val DIAN_PING = 1

    }


    override fun createViewBinding(): RecommendLocalLifeImageLayoutBinding {
        // View binding's two-argument inflate adds the layout's views directly to this widget as
        // their parent.
        return RecommendLocalLifeImageLayoutBinding.inflate(
            LayoutInflater.from(context),
            this@LocalLifeImageWidget
        )
    }

    override fun initViews() {

    }

    override fun initData(res: LocalLifeImageWidgetModule?) {
        with(res) {
            // isVisible here resolves to this widget, since the module has no such property, so a
            // null module hides the whole widget.
            if (this == null) {
                isVisible = false
                return
            }
            val photoUrl = photoUrl
            val imageRatioNum = imageRatioNum
            val project = project
            val projectDesc = projectDesc
            val projectType = projectType

            when (projectType) {
                // LOCAL_LIFE needs a usable URL, so a null or blank photoUrl hides the widget and
                // skips the labels, while DIAN_PING shows the widget and loads even a null URL.
                LOCAL_LIFE -> {
                    if (photoUrl.isNullOrBlank()) {
                        isVisible = false
                        return
                    }
                    isVisible = true
                    loadImage(photoUrl, imageRatioNum)
                }

                DIAN_PING -> {
                    isVisible = true
                    loadImage(photoUrl, imageRatioNum)
                }

                else -> {
                    isVisible = false
                    return
                }
            }

            // This is reached only for the two known types, because the early returns above skip
            // label styling whenever the widget is hidden.
            initProjectTypeView(project, projectDesc, projectType)

        }
    }

    private fun loadImage(photoUrl: String?, imageRatioNum: Double) {
        //通过图片比例决定 ImageView的高度来确定ConstraintLayout的高度从而在RecyclerView中正确显示
        with(viewBinding.ivImage.layoutParams as ConstraintLayout.LayoutParams) {
            // Builds a width-to-height ratio string: an imageRatioNum of 1.5 gives "1:1.5", a box
            // one and a half times as tall as it is wide. Reassigning layoutParams afterwards
            // applies the change.
            dimensionRatio = "1:$imageRatioNum"
            viewBinding.ivImage.layoutParams = this
        }
        viewBinding.ivImage.loadThumbnail(
            photoUrl,
            options = requestOptionBuilder {
                //通过 原图比例大小 是否大于1 来区分 显示区域的大小
                applyOptions(
                    if (imageRatioNum > 1) getRecommendDiversionRectangleRequestOptions() else getRecommendDiversionRequestOptions()
                )
            }.build()
        )
    }

    private fun initProjectTypeView(
        project: String?,
        projectDesc: String?,
        projectType: Int
    ) {
        //设置type 指导样式Tv
        with(viewBinding.tvProject) {
            background = shapeDrawable {
                colors = when (projectType) {
                    LOCAL_LIFE -> intArrayOf(
                        ContextCompat.getColor(context, R.color.common_color_51B3F7),
                        ContextCompat.getColor(context, R.color.common_color_28A1F5)
                    )

                    DIAN_PING -> intArrayOf(
                        ContextCompat.getColor(context, R.color.common_color_FF5A05),
                        ContextCompat.getColor(context, R.color.common_color_FE2E13)
                    )

                    else -> return@shapeDrawable
                }
                // For an unknown type the block exits before this point, so neither colours nor
                // gradient settings are applied.
                gradientType = GradientDrawable.LINEAR_GRADIENT
                orientation = GradientDrawable.Orientation.TOP_BOTTOM
            }
            text = project
            isVisible = project.isNotNullOrEmptyOrBlank()
        }
        //设置projectDesc 指导样式Tv
        with(viewBinding.tvProjectDesc) {
            background = shapeDrawable {
                color = ContextCompat.getColor(
                    context,
                    R.color.common_color_80000000
                )
                // The eight values form four x/y radius pairs. In GradientDrawable's corner order,
                // this rounds the top-right and bottom-right corners by 20dp and keeps the left
                // corners square.
                cornerRadii = floatArrayOf(
                    0f, 0f,
                    dp2px(20f), dp2px(20f),
                    dp2px(20f), dp2px(20f),
                    0f, 0f,
                )
            }
            text = projectDesc
            isVisible = projectDesc.isNotNullOrEmptyOrBlank()
        }
    }


}
