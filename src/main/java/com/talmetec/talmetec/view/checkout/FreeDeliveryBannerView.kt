/*
 * A banner inflates its layout, sizes its image from the screen width and loads an animated
 * drawable into it with Glide, with the top corners rounded. The load listener stores the
 * resulting GifDrawable, and startAnimationIfVisible starts it at most once, on the first call
 * made while the drawable is present and more than 70% of the banner is visible. show and hide
 * only switch visibility.
 */
package com.talmetec.talmetec.view.checkout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestOptions
import com.talmetec.talmetec.R
import com.talmetec.talmetec.app.TalmetecApplication
import com.talmetec.talmetec.util.AppUtils
import com.talmetec.talmetec.util.RoundedCornersTransformation

import unnamed.DimensionUtils

class FreeDeliveryBannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs) {

    private var hasAnimated = false
    private var gifDrawable: GifDrawable? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.partial_free_delivery_banner, this)
        setBackgroundResource(R.drawable.orange_gradient)

        val width =
            context.resources.displayMetrics.widthPixels - (context.resources.getDimensionPixelOffset(
                R.dimen.padding_24_dp
            ) * 2)
        // The image height is 27% of the screen width less the padding on both sides, e.g. 1080px
        // wide with 72px padding gives 936 * 0.27, which is 252 after truncation.
        val height = width * 0.27f

        val ivFreeDelivery = findViewById<ImageView>(R.id.ivFreeDelivery)
        val params = ivFreeDelivery.layoutParams
        params.height = height.toInt()
        ivFreeDelivery.layoutParams = params

        Glide.with(this).load(R.drawable.free_delivery)
            .apply(
                RequestOptions().transform(
                    FitCenter(),
                    RoundedCornersTransformation(
                        DimensionUtils.roundToInt(
                            TalmetecApplication.getInstance().dpToPx(5f)
                        ), 0, RoundedCornersTransformation.CornerType.TOP
                    )
                )
            )
            .into(object : GifLoadListener(
                ivFreeDelivery,
                ivFreeDelivery
            ) {

                // Until this runs, gifDrawable stays null and startAnimationIfVisible does
                // nothing.
                override fun setDrawable(drawable: GifDrawable?) {
                    gifDrawable = drawable
                }

            })
    }

    fun hide() {
        this.visibility = View.GONE
    }

    fun startAnimationIfVisible() {
        val visibleFraction = AppUtils.getVisibleFraction(this)
        // hasAnimated is set only when a drawable exists, so calls made before the load finishes
        // do not use up the single start.
        if (!hasAnimated && visibleFraction > 0.7 && gifDrawable != null) {
            hasAnimated = true
            gifDrawable?.start()
        }
    }

    fun show() {
        this.visibility = View.VISIBLE
    }
}
