/*
 * Builds the placeholder view shown when a coupon list is empty. It returns either a plain
 * discount-coupon message or an invite-friends prompt whose action opens a web page through the
 * router.
 */
package com.ca.jalvabex.customer.app.couponsV2.view.custom;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import ca.jalvabex.android.router.JustRouter;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.base.FTApplication;
import com.ca.jalvabex.customer.bean.PlaceholderBean;
import com.ca.jalvabex.customer.bean.PlaceholderClass;
import com.ca.jalvabex.customer.manager.PlaceholderViewManager;

public class CouponsListEmptyViewUtils {

    /**
     * A loadType of 0 gives the discount message with no callback, and every other value falls
     * through to the invite prompt. The invite text embeds the configured price unit joined
     * directly to the invite price, and both are read once, when the view is built.
     */
    public static View getEmptyView(Context mContext, int loadType){
        if (loadType == 0){
            PlaceholderViewManager emptyDiscountView = new PlaceholderViewManager(mContext, new PlaceholderBean(6,
                    mContext.getResources().getString(R.string.coupon_discount_coupon_empty_tips),
                    ContextCompat.getColor(mContext, R.color.common_color_F4F4F4)), null);
            return emptyDiscountView;
        }
        PlaceholderViewManager manager = new PlaceholderViewManager(mContext, new PlaceholderBean(7,
                String.format(mContext.getResources().getString(R.string.coupon_invite_friends_empty),
                        FTApplication.getConfig().getPriceUnit() + FTApplication.getConfig().getInvitePrice()),
                ContextCompat.getColor(mContext, R.color.common_color_F4F4F4)), new PlaceholderClass() {
            @Override
            public void inviteFriends() {
                // The invite URL is read from config when the callback fires rather than when the
                // view is built, and navigation uses the context captured from the call.
                JustRouter.getInstance()
                    .path("app/skip/hybrid_web")
                    .withString("url", FTApplication.getConfig().getInviteUrl())
                    .navigation(mContext);
            }
        });
        return manager;
    }
}
