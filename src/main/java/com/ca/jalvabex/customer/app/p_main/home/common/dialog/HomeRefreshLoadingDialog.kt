/*
 * Shows a centered XPopup dialog with an animated loading GIF during a home refresh. XPopup
 * inflates the layout given by getImplLayoutId. Then init() finds the container and image views,
 * gives the container a rounded background of a fixed color, and starts Glide loading the GIF into
 * the image view.
 */
package com.ca.jalvabex.customer.app.p_main.home.common.dialog

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.common.ktx.shapeDrawable
import com.bumptech.glide.Glide
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.base.FTApplication
import com.lxj.xpopup.core.CenterPopupView

/**
 * 首页刷新loading
 */
class HomeRefreshLoadingDialog(context: Context) : CenterPopupView(context) {

    /**
     * These are assigned in init(), and touching them before init() runs throws an
     * UninitializedPropertyAccessException.
     */
    private lateinit var refreshLoadingView: LinearLayout
    private lateinit var refreshLoadingImageView: ImageView


    override fun getImplLayoutId(): Int {
        return R.layout.home_refresh_loading_xpopup_layout
    }

    override fun init() {
        // super.init() must run first so the implementation layout is in place before findViewById
        // looks for its views.
        super.init()
        refreshLoadingView = findViewById(R.id.ll_home_refresh_loading_view)
        refreshLoadingView.background = shapeDrawable {
            setColor(ContextCompat.getColor(FTApplication.app, R.color.common_color_E61B1D1D))
            setShape(GradientDrawable.RECTANGLE)
            cornerRadius = 10f.dp2px()
        }
        refreshLoadingImageView = findViewById(R.id.iv_home_refresh_loading)
        // Glide ties this load to the dialog's context, so it follows that context's lifecycle.
        Glide.with(context).asGif().load(R.drawable.home_refresh_loading)
            .into(refreshLoadingImageView)
    }


}
