/*
 * ViewPager adapter where each page is one banner: instantiateItem inflates a view, loads the
 * banner image with Glide, adds the view to the container and returns the view itself as the page
 * key. destroyItem and isViewFromObject rely on that key being the view. The page count follows
 * the banners list, and a tap on an image reports its banner to the callback.
 */
package com.talmetec.talmetec.adapter.userPortal

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.res.ResourcesCompat
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.talmetec.talmetec.R
import com.talmetec.talmetec.app.TalmetecApplication
import com.talmetec.talmetec.model.delivery.Banner
import com.talmetec.talmetec.util.RoundedCornersTransformation
import unnamed.DimensionUtils
import unnamed.GlideOptions

/**
 * Adapter to show banners on view pager.
 */
class PortalOnDemandBannerPageAdapter(
        private val banners: ArrayList<Banner>,
        private val onBannerTappedCallback: OnBannerTappedCallback
) : PagerAdapter() {

    /**
     * Interface to handle item views on banner pager.
     */
    interface OnBannerTappedCallback {
        /**
         * method notifies that we tapped on banner.
         */
        fun onBannerTapped(banner: Banner)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val context = container.context
        val itemView = LayoutInflater.from(context)
                .inflate(R.layout.li_user_portal_banner, container, false)
        val imageView = itemView.findViewById<ImageView>(R.id.imageView)
        val banner = banners[position]
        Glide.with(context)
                .load(
                        when {
                            // A resourceId of -1 means no bundled drawable, so the image comes
                            // from the banner's URL instead.
                            banner.resourceId != -1 -> {
                                ResourcesCompat.getDrawable(
                                        itemView.context.resources, banner.resourceId, null
                                )
                            }
                            else -> banner.displayImageUrl
                        }
                )
                .apply(
                        com.bumptech.glide.request.RequestOptions().transform(FitCenter(), RoundedCornersTransformation(
                                DimensionUtils.roundToInt(TalmetecApplication.getInstance().dpToPx(10f)), 0))
                )
                .transition(GlideOptions.defaultTransition())
                .into(imageView)
        // Inflated with attachToRoot false, so the page is added here; PagerAdapter expects
        // instantiateItem to attach it.
        container.addView(itemView)
        imageView.setOnClickListener {
            onBannerTappedCallback.onBannerTapped(banner)
        }
        return itemView
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any)
            = container.removeView(`object` as View)

    override fun getCount(): Int = banners.size

    override fun isViewFromObject(view: View, `object`: Any) = view == `object`
}
