/*
 * Routes a launch that comes from an app shortcut, then closes itself. If a MainActivityV2 is
 * already in the activity stack, the incoming intent is turned into a deep-link entity and handed
 * to it. Otherwise the splash screen is started in a new task with the incoming extras copied
 * over, so normal startup runs first. The view binding and presenter factory only satisfy the base
 * activity, and no screen content is set up.
 */
package com.ca.jalvabex.customer.app

import android.content.Intent
import android.os.Bundle
import ca.jalvabex.android.manager.ActivityStackManager
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.view.KTXSupportBaseActivity
import com.ca.jalvabex.customer.app.main.view.MainActivityV2
import com.ca.jalvabex.customer.app.mainv2.utils.LinkSkipHelper
import com.ca.jalvabex.customer.app.splash.EnSplashActivityCompat
import com.ca.jalvabex.customer.databinding.ActivityShortCutsRouteBinding

/**
 * APP 自定义快捷方式跳转
 */
class ShortCutRouterActivity :
    KTXSupportBaseActivity<ActivityShortCutsRouteBinding, RouterPresenter>(),
    RouterContact.View {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun createViewBinding(): ActivityShortCutsRouteBinding {
        return ActivityShortCutsRouteBinding.inflate(layoutInflater)
    }

    override fun createFactory(): IPresenter.Factory<RouterPresenter> {
        return IPresenter.Factory { RouterPresenter() }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Checks for a running main screen to decide whether the cold-start splash flow can be
        // skipped.
        if (ActivityStackManager.getInstance().hasAnyActivity(MainActivityV2::class.java)) {
            val link = LinkSkipHelper.getInstants().getDeepLinkEntity(intent, null)
            MainActivityV2.startMainActivityWithLink(this, link)
        } else {
            val splashActivityIntent = Intent()
            splashActivityIntent.flags =
                Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED or Intent.FLAG_ACTIVITY_NEW_TASK
            splashActivityIntent.setClass(this, EnSplashActivityCompat::class.java)
            val i = intent
            val bundle = i?.extras
            if (bundle != null) {
                splashActivityIntent.putExtras(bundle)
            }
            startActivity(splashActivityIntent)
        }

        // Called in both branches, so this trampoline activity does not remain in the back stack.
        finish()
    }

    override fun initView(savedInstanceState: Bundle?) {

    }

}
