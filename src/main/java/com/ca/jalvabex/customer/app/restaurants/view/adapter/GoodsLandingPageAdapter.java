/*
 * Binds each goods entry of a landing list into the shared item_goods_landing row: the goods
 * photo, name, price and currency, an optional struck price, then the restaurant's photo, name and
 * shipping fees. A single new-user flag, set through setNewUser, switches the new-user label and
 * the plus icon for every row at once. convert reads the flag at bind time and the setter
 * refreshes nothing, so rows already on screen change only when they are bound again.
 */
package com.ca.jalvabex.customer.app.restaurants.view.adapter;

import android.text.TextUtils;

import ca.jalvabex.android.widgets.image.GlideImageView;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.restaurants.model.GoodsDetailModuleBean;
import com.ca.jalvabex.domain.logic.request.RequestUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Restaurant Goods Landing Page Adapter.
 */
public class GoodsLandingPageAdapter extends BaseQuickAdapter<GoodsDetailModuleBean, BaseViewHolder> {

    /**
     * Read by convert for every row, and false until setNewUser is called.
     */
    private boolean isNewUser;

    public GoodsLandingPageAdapter(List<GoodsDetailModuleBean> data) {
        super(R.layout.item_goods_landing, data);
    }

    public void setNewUser(boolean newUser) {
        isNewUser = newUser;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsDetailModuleBean item) {
        // A null entry binds nothing, so the holder keeps whatever it showed before.
        if (item == null) {
            return;
        }
        // ph_goods serves as both placeholder and error image, and the raw photo value goes
        // straight to loadThumbnail.
        GlideImageView goodsImgView = (GlideImageView) helper.getView(R.id.good_img);
        goodsImgView
                .setPlaceHolder(R.mipmap.ph_goods)
                .setErrorHolder(R.mipmap.ph_goods)
                .loadThumbnail(item.getPhoto());
        helper.setText(R.id.tv_good_name, item.getName());
        helper.setText(R.id.tv_good_price, item.getPrice());
        helper.setText(R.id.tv_good_unit, item.getCurrency());

        // The struck price is written when present and cleared otherwise, so a recycled holder
        // does not keep the previous row's text.
        if (!TextUtils.isEmpty(item.getDashPrice())) {
            // The currency is prefixed with no separator, e.g. currency "$" and dash price "12"
            // give "$12".
            String dashPriceStr = item.getCurrency() + item.getDashPrice();
            helper.setText(R.id.tv_good_dash_price, dashPriceStr);
        } else {
            helper.setText(R.id.tv_good_dash_price, "");
        }
        GlideImageView restaurantImgView = (GlideImageView) helper.getView(R.id.restaurant_img);
        // Unlike the goods photo, the restaurant photo value is passed through
        // RequestUtils.assembleImageUrl before loading.
        restaurantImgView.loadImageByUrl(RequestUtils.assembleImageUrl(item.getRestaurantPhoto()));
        helper.setText(R.id.tv_restaurant_name, item.getRestaurantName());
        helper.setText(R.id.tv_restaurant_shipping_fee, item.getShippingFee());
        // The view is shown only when a struck shipping fee exists; its text is still set below,
        // so an empty value leaves a hidden, empty view.
        helper.setGone(R.id.tv_restaurant_shipping_dash_fee, !TextUtils.isEmpty(item.getRestaurantDashShippingFee()));
        helper.setText(R.id.tv_restaurant_shipping_dash_fee, item.getRestaurantDashShippingFee());
        // The label and the plus icon follow the adapter-wide flag, not anything on the item.
        helper.setGone(R.id.iv_new_user_label, isNewUser);
        helper.setBackgroundRes(R.id.iv_plus, isNewUser ? R.mipmap.ic_new_user_add: R.mipmap.ic_plus_sign);
    }
}
