/*
 * Shows a centered loading dialog from a fixed layout, with XPopup's shadow background turned off;
 * the view needs no setup, so initView is empty.
 */
package com.ca.jalvabex.customer.app.p_goods.detail.view.dialog

import android.content.Context
import ca.jalvabex.android.widgets.dialog.CustomCenterDialog
import com.ca.jalvabex.customer.R
import com.lxj.xpopup.XPopup

/**
 * 商品切换-loading
 * */
class FanDealsChangeGoodLoadingDialog(context: Context) : CustomCenterDialog(context) {

    override fun getLayoutId(): Int {
        return R.layout.fan_deals_goods_detail_loading_dialog
    }

    override fun configXPopup(builder: XPopup.Builder?): XPopup.Builder {
        // Sets the flag on the builder it was given before the superclass configures it; if
        // builder is null nothing is set here and super receives null.
        builder?.hasShadowBg(false)
        return super.configXPopup(builder)
    }

    override fun initView() {

    }
}
