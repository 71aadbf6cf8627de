/*
 * Turns business error codes from an add-to-cart call into calls on abstract handlers that each
 * subclass supplies. onBusinessError sorts a code into one of five groups and calls the matching
 * show method. Any other code becomes a toast of the server message, or of the common server error
 * string when that message is empty. isBizCommonToast returns false for the same seventeen codes
 * that onBusinessError routes to a handler, and true for every other code.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.usecase.observer;

import android.content.Context;
import android.text.TextUtils;

import ca.jalvabex.common.R;
import ca.jalvabex.common.base.BaseApplication;
import ca.jalvabex.common.net.observer.BizResultObserver;
import ca.jalvabex.lib_net.base.BaseResponse2;
import ca.jalvabex.lib_net.base.ExtraData;

import com.ca.jalvabex.customer.app.restaurantdetail.module.MiniShopCartBean;

/**
 * @Description 添加商品到购物车的基类Observer
 */
public abstract class AddGoodsToCartBaseObserver extends BizResultObserver<MiniShopCartBean, ExtraData> {
    private Context context;

    public AddGoodsToCartBaseObserver() {
    }

    public AddGoodsToCartBaseObserver(Context context) {
        this.context = context;
    }

    @Override
    protected void onBusinessError(int bizError, String bizMsg, BaseResponse2<MiniShopCartBean, ExtraData> data) {
        // Goods-related codes show the message and then call requestMiniShopCart, so the mini cart
        // can be fetched again; by default that hook does nothing.
        if (bizError == 70103
                       || bizError == 70106
                       || bizError == 70108
                       || bizError == 70109
                       || bizError == 70110
                       || bizError == 70107
                       || bizError == 70111) {
            showGoodsError(bizMsg);

            //商品相关的错误，重新请求Mini购物车更新数据
            requestMiniShopCart();
        } else if (70120 == bizError) {
            showRestaurantDisableStatusError(bizMsg);
        } else if (bizError == 70101
                   || bizError == 70102
                   || bizError == 70104
                   || bizError == 70112) {
            showRestaurantError(bizMsg);
        } else if (bizError == 70105) {
            showBeyondCategoryLimitError(bizMsg);
        } else if (bizError == 70115
                   || bizError == 70116
                   || bizError == 70117
                   || bizError == 70118) {
            // The four codes in this group share one handler, so the code is passed along to let
            // the subclass tell them apart.
            showBulkError(bizMsg, bizError);
        } else {
            //text.可能文案为空
            showToast(TextUtils.isEmpty(bizMsg) ? BaseApplication.getApplication().getString(
                    R.string.common_server_error) : bizMsg);
        }
    }

    @Override
    protected boolean isBizCommonToast(int bizError) {
        // This set must match, code for code, the codes that onBusinessError routes to a show
        // method; a code added to one list and not the other is either handled twice or left out.
        if (bizError == 70103
            || bizError == 70106
            || bizError == 70108
            || bizError == 70109
            || bizError == 70110
            || bizError == 70107
            || bizError == 70101
            || bizError == 70102
            || bizError == 70104
            || bizError == 70112
            || bizError == 70105
            || bizError == 70111
            || bizError == 70115
            || bizError == 70116
            || bizError == 70117
            || bizError == 70118
            || bizError == 70120) {
            return false;
        }
        return true;
    }

    protected abstract void showGoodsError(String message);

    protected abstract void showRestaurantError(String message);

    protected abstract void showBeyondCategoryLimitError(String message);

    protected abstract void showBulkError(String message, int errorCode);

    protected abstract void showRestaurantDisableStatusError(String message);

    /**
     * Empty hook, called only after a goods-related error; subclasses override it to refresh the
     * mini cart.
     */
    protected void requestMiniShopCart() {

    }
}
