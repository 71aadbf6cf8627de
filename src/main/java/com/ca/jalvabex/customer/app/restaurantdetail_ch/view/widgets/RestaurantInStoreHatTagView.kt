/*
 * Renders a rounded, light-filled tag that shows a row of hat-level icons beside the tag's
 * description text. initViews styles the container and the icon spacing. initData decides
 * visibility and passes the tag code to initHatScoreIcon, which rebuilds the icon row in llType.
 * The lazily created recommend image, hat drawable and 14dp layout params are shared by every
 * rebuild, so the row must be cleared before views are added again.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.view.widgets

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.restaurantssearch.model.RestaurantInStoreMiCheLinTagInfo
import com.ca.jalvabex.customer.app.restaurantssearch.model.RestaurantInStoreTagTypeEnum
import com.ca.jalvabex.customer.databinding.RestaurantInstoreTagHatViewLayoutBinding

/**
 *  描述 ： 推荐店铺、帽子级别的标签UI
 */
class RestaurantInStoreHatTagView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<RestaurantInstoreTagHatViewLayoutBinding, RestaurantInStoreMiCheLinTagInfo>(
    context, attrs, defStyleAttr
) {


    /**
     * Created once and reused on every rebuild. A view can have only one parent, so it can be
     * re-added only after llType.removeAllViews has detached it.
     */
    private val recommendImage: AppCompatImageView by lazy {
        AppCompatImageView(context).apply {
            background =
                ContextCompat.getDrawable(context, R.drawable.restaurant_in_store_tag_recommend_icon)
            layoutParams = imageLayoutParams
        }
    }
    /**
     * This one drawable instance becomes the background of every hat image created in
     * initHatScoreIcon.
     */
    private val hatImageDrawable: Drawable? by lazy {
        ContextCompat.getDrawable(context, R.drawable.restaurant_in_store_tag_hat_star_icon)
    }

    /**
     * A single 14dp by 14dp params object, converted with dp2px, is shared by the recommend image
     * and all hat images.
     */
    private val imageLayoutParams by lazy {
        ViewGroup.LayoutParams(14.dp2px(), 14.dp2px())
    }

    override fun createViewBinding(): RestaurantInstoreTagHatViewLayoutBinding {
        return RestaurantInstoreTagHatViewLayoutBinding.inflate(
            LayoutInflater.from(context),
            this
        )
    }

    override fun initViews() {
        // A 4dp-wide, zero-height shape is set as llType's divider drawable to space the icons
        // apart.
        viewBinding.llType.dividerDrawable = shapeDrawable {
            setSize(4.dp2px(),0)
        }
        //默认布局
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        background = shapeDrawable {
            setColor(ContextCompat.getColor(context, R.color.common_color_FEEDDD))
            setCornerRadius(4f.dp2px())
        }
    }

    /**
     * A null tag hides the whole view. A tag without a code hides only the icon row and still
     * shows tagValue as the description.
     */
    override fun initData(data: RestaurantInStoreMiCheLinTagInfo?) {
        if(data ==null){
            visibility = View.GONE
        }else{
            visibility = View.VISIBLE
            val tagCode = data.tagCode
            //拿当前的星级，区分展示图片
            if(tagCode !=null){
                viewBinding.llType.removeAllViews()
                viewBinding.llType.visibility = View.VISIBLE

                initHatScoreIcon(tagCode)
            }else{
                viewBinding.llType.visibility = View.GONE
            }
            viewBinding.tvMichelinDesc.text = data.tagValue
        }
    }


    /**
     * 调整帽子icon 以及星级
     */
    private fun initHatScoreIcon(type: String): Unit = with(viewBinding) {
        llType.removeAllViews()

        // The recommend code shows just the shared recommend image and skips the hat count below.
        if(type == RestaurantInStoreTagTypeEnum.TAG_HAT_STORE_RECOMMEND.tagCode){
            llType.addView(recommendImage)
            return
        }

        // Maps the code to a number of hat icons, for example TAG_HAT_STORE_TWO gives 2. An
        // unmatched code gives 0, which leaves llType visible but empty.
        var count = when{
            type == RestaurantInStoreTagTypeEnum.TAG_HAT_STORE_ONE.tagCode ->{
                1
            }
            type == RestaurantInStoreTagTypeEnum.TAG_HAT_STORE_TWO.tagCode ->{
                2
            }
            type == RestaurantInStoreTagTypeEnum.TAG_HAT_STORE_THREE.tagCode ->{
                3
            }
            else ->{
                0
            }
        }
        // Each hat gets a new image view, because one view instance cannot be added to llType
        // twice.
        for(i in 0 until count){
            llType.addView(AppCompatImageView(context).apply {
                background = hatImageDrawable
                layoutParams = imageLayoutParams
            })
        }
    }
}
