/*
 * Shows a pop-up dialog for the 188 new-user package. When the view is created it logs an
 * impression, loads a GIF that depends on the locale into the image view, and records in
 * preferences that the pop-up was shown. The check-it-out button sends the host HomeActivity to
 * the reward menu, logs the click and dismisses the dialog. GifLoadListener limits the animation
 * to a single play-through.
 */
package com.talmetec.talmetec.fragment.dialogFragments

import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.talmetec.talmetec.R
import com.talmetec.talmetec.app.TalmetecApplication
import com.talmetec.talmetec.databinding.Fragment188DollarPopUpBinding
import com.talmetec.talmetec.fragment.base.BaseDialogFragment2
import com.talmetec.talmetec.home.HomeActivity
import com.talmetec.talmetec.home.enums.MenuType
import com.talmetec.talmetec.managers.AnalyticsManager
import com.talmetec.talmetec.service.LocaleManager
import com.talmetec.talmetec.util.ktExt.viewBinding
import unnamed.GlideOptions as GifLoadOptions

class BTS188DollarPopUpDialogFragment: BaseDialogFragment2() {

    private val binding by viewBinding { Fragment188DollarPopUpBinding.bind(it) }

    override fun getLayoutId(): Int {
        return R.layout.fragment_188_dollar_pop_up
    }

    override fun getWidthRatio(): Double {
        return 0.55
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AnalyticsManager.trackEvent("188 New User Package Pop-Up - impression")

        // The English locale gets the English artwork, and every other locale gets the Chinese
        // one.
        val imgRes: Int = if (LocaleManager.isEnglish())
           R.drawable.beyond_stamps_new_en
        else
            R.drawable.beyond_stamps_new_cn

        // Int.MIN_VALUE is Glide's original-size marker, so the GIF is decoded at its own size,
        // and DATA caches the undecoded source. The shown flag below is set as soon as the load
        // starts, whether or not the GIF loads.
        Glide.with(this)
           .asGif()
           .load(imgRes)
           .transition(GifLoadOptions.defaultOptions())
           .listener(GifLoadListener())
           .apply(
              RequestOptions()
                 .diskCacheStrategy(DiskCacheStrategy.DATA)
                 .override(Int.MIN_VALUE)
           ).into(binding.ivPopUp)
        //显示之后更新一次
        TalmetecApplication.getInstance().appComponent.provideSimplePreferences().markBts188PopUpShown()
        // This needs the host to be HomeActivity, because the cast throws if it is not. Navigation
        // and tracking run before dismiss.
        binding.btnCheckItOut.setOnClickListener {
            (activity as HomeActivity).navigateToMenu(MenuType.REWARD)
            AnalyticsManager.trackEvent("188 New User Package Pop-Up - clicked check-it-out")
            dismiss()
        }

    }
}
