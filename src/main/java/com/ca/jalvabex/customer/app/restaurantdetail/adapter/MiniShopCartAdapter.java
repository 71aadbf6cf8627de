/*
 * Binds the rows of the mini shopping cart: each bind sets the top spacer, picture, tag, name,
 * attributes, prices and a plus/minus control for one cart item. Taps on the control are
 * forwarded, together with that item, to the OnGoodsItemClickListener set through
 * setOnGoodsItemClickListener. setCanEditGoods toggles the right-hand arrow on rows bound
 * afterwards.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ca.jalvabex.android.widgets.image.GlideImageView;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.restaurantdetail.module.MiniShopCartBean;
import com.ca.jalvabex.customer.app.restaurantdetail.view.widgets.GoodsPurchaseView;
import com.ca.jalvabex.domain.logic.request.RequestUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MiniShopCartAdapter extends BaseQuickAdapter<MiniShopCartBean.CardItemsBean, BaseViewHolder> {

    /**
     * Defaults to true, so the right arrow shows until setCanEditGoods(false) is called.
     */
    private boolean isCanEditGoods = true;
    private OnGoodsItemClickListener mListener ;
    public MiniShopCartAdapter(Context context, List<MiniShopCartBean.CardItemsBean> data) {
        super(R.layout.item_mini_cart, data);
    }

    public void setCanEditGoods(boolean canEditGoods) {
        isCanEditGoods = canEditGoods;
    }

    public void setOnGoodsItemClickListener(OnGoodsItemClickListener listener) {
        this.mListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, MiniShopCartBean.CardItemsBean item) {
        if (item != null) {
            // Only the row at layout position 0 shows the top view, so the first row gets it and
            // recycled rows hide it again.
            int currentPosition = helper.getLayoutPosition();
            View topView = helper.itemView.findViewById(R.id.view_top);
            if (currentPosition == 0) {
                topView.setVisibility(View.VISIBLE);
            } else {
                topView.setVisibility(View.GONE);
            }
            GlideImageView goodsPicIV = helper.itemView.findViewById(R.id.iv_goods_pic);
            GlideImageView tagTV = helper.itemView.findViewById(R.id.iv_goods_tag);
            TextView timeTagTV = helper.getView(R.id.tv_appoint_time_tag);

            GoodsPurchaseView purchaseView = helper.itemView.findViewById(R.id.cus_plus_minus_view);
            // The control starts from the item's count each time the row is bound.
            purchaseView.setNormalPlusGoodsModeWithCount(item.getCount());

            // A new click listener is attached on every bind and captures this item, so a recycled
            // control reports the item it now shows rather than an earlier one.
            purchaseView.setOnGoodsPurchaseViewClickListener(new GoodsPurchaseView.OnGoodsPurchaseViewClickListener() {
                @Override
                public void onPlusGoods(int currentCount, int[] location) {
                    // The control's current count is not passed on; the listener gets the item and
                    // the on-screen location array.
                    mListener.onPlusGoodsClick(item,location);
                }

                @Override
                public void onMinusGoods(int currentCount) {
                    mListener.onMinusGoodsClick(item);
                }

                // Attribute choice and sell-out events are ignored in the cart.
                @Override
                public void onChooseGoodsAttribute(int[] location) {

                }

                @Override
                public void onGoodsSellOut() {

                }
            });

            // With no picture path the placeholder is set directly; otherwise RequestUtils turns
            // the path into a full URL, and the same placeholder serves while loading and on
            // error.
            if (TextUtils.isEmpty(item.getSkuPic())) {
                goodsPicIV.setImageResource(R.mipmap.ph_goods);
            } else {
                goodsPicIV.setErrorHolder(R.mipmap.ph_goods)
                        .setPlaceHolder(R.mipmap.ph_goods)
                        .loadImageByUrl(RequestUtils.assembleImageUrl(item.getSkuPic()));
            }
            // An appointment-time item shows the time tag and hides the icon tag, even when it has
            // an icon.
            if (item.isAppointTimeGood()) {
                timeTagTV.setVisibility(View.VISIBLE);
                tagTV.setVisibility(View.GONE);
            } else {
                timeTagTV.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(item.getIcon())) {
                    tagTV.setVisibility(View.VISIBLE);
                    tagTV.loadImageByUrl(RequestUtils.assembleImageUrl(item.getIcon()));
                } else {
                    tagTV.setVisibility(View.GONE);
                }
            }
            TextView attributeTV = helper.itemView.findViewById(R.id.tv_goods_attr);
            helper.setText(R.id.tv_goods_name, item.getSkuName());
            if (!TextUtils.isEmpty(item.getAttributeMessage())) {
                attributeTV.setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_goods_attr, item.getAttributeMessage());
            } else {
                attributeTV.setVisibility(View.GONE);
            }
            ((ImageView) helper.getView(R.id.iv_right_mini_cart)).setVisibility(isCanEditGoods ? View.VISIBLE : View.GONE);

            helper.setText(R.id.tv_mini_cart_final_price, item.getFinalPrice());

            boolean originPriceIsEmpty = TextUtils.isEmpty(item.getOriginPrice());
            helper.setTextColor(R.id.tv_mini_cart_final_price, mContext.getResources().getColor(R.color.common_color_FB4E44));
            TextView originPrice = helper.itemView.findViewById(R.id.tv_mini_cart_origin_price);
            // An empty origin price clears the text, so a recycled row never shows an older
            // struck-through price.
            if (!originPriceIsEmpty) {
                // The strike-through flag is OR-ed into the paint's existing flags, so other flags
                // already on the paint stay set.
                originPrice.getPaint().setFlags(originPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                originPrice.setText(item.getOriginPrice());
            } else {
                originPrice.setText("");
            }
        }

    }

    /**
     * Callback for plus and minus taps; pos is the location array the control reports on a plus
     * tap.
     */
    public interface OnGoodsItemClickListener{

        void onPlusGoodsClick(MiniShopCartBean.CardItemsBean item, int[] pos);

        void onMinusGoodsClick(MiniShopCartBean.CardItemsBean item);
    }
}
