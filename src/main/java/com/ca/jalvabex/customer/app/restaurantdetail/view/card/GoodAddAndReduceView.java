/*
 * Draws the cart control for one goods row, either a plus/minus stepper with a count or a single
 * status button. initData hides the whole view for goods that are not main goods. For main goods
 * it first applies the fan-deals or regular styling, then picks one of the two layouts. Every
 * click goes to one listener set through setGoodAddAndReduceViewListener, read when the click
 * happens, so it may be set before or after initData. getStartLocation works out the window point
 * passed to onGoodsAddClick.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.view.card;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import ca.jalvabex.common.utils.Utils;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean;

/**
 * @description: 右侧添加、减少购物车商品view
 */
public class GoodAddAndReduceView extends RelativeLayout {

    /**
     * Callbacks for the three clickable areas; postion is whatever value was passed to initData,
     * handed back unchanged.
     */
    public interface GoodAddAndReduceViewListener {
        void onGoodsReduceClick(View view, GoodsDetailsBean goodsDetailsBean, int postion);

        void onGoodsAddClick(View view, GoodsDetailsBean goodsDetailsBean, int postion, int[] startLocation);

        void onAttributeClick(View view, boolean hasGoods);
    }

    /**
     * Child views are looked up once in initView and reused on every initData call.
     */
    private View v_bg_add_cart;
    private View add_cart_layout;
    private ConstraintLayout cl_goods_attributes_view;
    private TextView goods_status_tv;
    private ImageView reduce_icon;
    private ImageView add_icon;
    private TextView cart_count_tv;
    /**
     * May be null; each click handler checks it and does nothing when it is unset.
     */
    private GoodAddAndReduceViewListener listener;

    /**
     * Every constructor inflates through initView, so the child fields are filled before any
     * public method runs.
     */
    public GoodAddAndReduceView(Context context) {
        super(context);
        initView(context);
    }

    public GoodAddAndReduceView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public GoodAddAndReduceView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public GoodAddAndReduceView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        // Attaching to this view puts the inflated children under it, which is why the
        // findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.good_add_and_reduce_layout, this, true);
        add_cart_layout = findViewById(R.id.add_cart_layout);
        v_bg_add_cart = findViewById(R.id.v_bg_add_cart);
        goods_status_tv = findViewById(R.id.goods_status_tv);
        reduce_icon = findViewById(R.id.reduce_icon);
        add_icon = findViewById(R.id.add_icon);
        cart_count_tv = findViewById(R.id.cart_count_tv);
        cl_goods_attributes_view = findViewById(R.id.cl_goods_attributes_view);
    }

    /**
     * Meant to be called on each bind; click listeners are replaced every time with the new bean
     * and position, so a reused view reports the item bound last.
     */
    public void initData(GoodsDetailsBean goodsDetailsBean, int postion, boolean isBusinessOpen) {
        //1、必须 是主菜
        if (!goodsDetailsBean.isMainGoods()) {
            // Returning early leaves the children as the previous bind set them; only this view's
            // own visibility changes.
            setVisibility(GONE);
            return;
        } else {
            setVisibility(VISIBLE);
        }
        initSettleAccountStyle(goodsDetailsBean.isFanDealsGoods());
        initGoodsAddLayout(goodsDetailsBean, postion, isBusinessOpen);
    }

    /**
     * 是售罄商品 或者是有规格的商品 显示对应状态
     */
    private void initGoodsAddLayout(GoodsDetailsBean goodsDetailsBean, int postion, boolean isBusinessOpen) {
        // Sold-out goods and goods with attributes get the status button instead of the stepper.
        // The button is selected only when the goods are not sold out and the business is open, so
        // attribute goods in a closed shop show unselected. The click is still wired for sold-out
        // goods, and hasGoods reports isHasGoodsAttribute, so sold-out goods without attributes
        // report false.
        if (goodsDetailsBean.isSellOut() || goodsDetailsBean.isHasGoodsAttribute()) {
            add_cart_layout.setVisibility(GONE);
            cl_goods_attributes_view.setVisibility(VISIBLE);
            goods_status_tv.setText(goodsDetailsBean.getAddGoodsText());
            goods_status_tv.setSelected(!goodsDetailsBean.isSellOut() && isBusinessOpen);
            initGoodsCountView(goodsDetailsBean);
            cl_goods_attributes_view.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onAttributeClick(v, goodsDetailsBean.isHasGoodsAttribute());
                }
            });
        } else {
            cl_goods_attributes_view.setVisibility(GONE);
            add_cart_layout.setVisibility(VISIBLE);
            initAddCartLayout(goodsDetailsBean, postion, isBusinessOpen);
        }
    }

    /**
     * 初始化对应数量、添加和减商品UI
     */
    private void initAddCartLayout(GoodsDetailsBean goodsDetailsBean, int postion, boolean isBusinessOpen) {
        // A count of 0 hides the minus icon, its background and the count text; a count of 3 shows
        // all three with "3". The text is set even when hidden.
        int count = goodsDetailsBean.getShopCartCount();
        reduce_icon.setVisibility(count > 0 ? VISIBLE : GONE);
        v_bg_add_cart.setVisibility(count > 0 ? VISIBLE : GONE);
        cart_count_tv.setVisibility(count > 0 ? VISIBLE : GONE);
        cart_count_tv.setText(String.valueOf(count));
        // Selected state follows isBusinessOpen, but the click listeners below are set either way,
        // so clicks are still reported while closed.
        reduce_icon.setSelected(isBusinessOpen);
        add_icon.setSelected(isBusinessOpen);
        reduce_icon.setOnClickListener(v -> {
            if (listener != null) {
                listener.onGoodsReduceClick(v, goodsDetailsBean, postion);
            }
        });
        add_icon.setOnClickListener(v -> {
            if (listener != null) {
                // Computed at click time so the point matches where the icon is on screen now,
                // after any scrolling.
                int[] startLocation = getStartLocation(goodsDetailsBean);
                listener.onGoodsAddClick(v, goodsDetailsBean, postion, startLocation);
            }
        });
    }


    /**
     * The goods_count view is looked up on each call rather than kept in a field; it is hidden
     * when isHideShopCartCount is true.
     */
    private void initGoodsCountView(GoodsDetailsBean goodsBean) {
        TextView goodsCountView = findViewById(R.id.goods_count);
        if (goodsBean.isHideShopCartCount()) {
            goodsCountView.setVisibility(GONE);
            return;
        } else {
            goodsCountView.setVisibility(VISIBLE);
        }
        goodsCountView.setText(goodsBean.getShopCartNumber());
    }

    /**
     * For goods with attributes this returns the centre of the status text. A view at (100,200)
     * sized 80x40 gives (140,220). For other goods it returns the top-left of a 12dp square
     * centred inside the plus icon. At 2x density 12dp is 24px, so an icon at (300,500) sized
     * 36x36 gives (306,506). If the chosen view field is null the result stays (0,0).
     */
    public int[] getStartLocation(GoodsDetailsBean goodsBean) {
        int[] location = new int[2];
        if (goodsBean.isHasGoodsAttribute()) {
            if (goods_status_tv != null) {
                goods_status_tv.getLocationInWindow(location);
                location[0] = location[0] + goods_status_tv.getWidth() / 2;
                location[1] = location[1] + goods_status_tv.getHeight() / 2;
            }
        } else if (add_icon != null) {
            add_icon.getLocationInWindow(location);
            int addIconWidth = Utils.dip2px(getContext(), 12F);
            int addIconHeight = Utils.dip2px(getContext(), 12F);
            location[0] = location[0] + (add_icon.getWidth() - addIconWidth) / 2;
            location[1] = location[1] + (add_icon.getHeight() - addIconHeight) / 2;
        }
        return location;
    }

    /**
     * Stored for the click handlers; passing null turns them into no-ops.
     */
    public void setGoodAddAndReduceViewListener(GoodAddAndReduceViewListener listener) {
        this.listener = listener;
    }

    /**
     * Receives isFanDealsGoods. Both branches set both the plus icon and the status background, so
     * a reused view never keeps the other style.
     */
    private void initSettleAccountStyle(boolean isGroupGoodsType) {//结算样式
        if (isGroupGoodsType) {
            add_icon.setImageResource(R.mipmap.ic_fan_deals_goods_plus_sign);
            goods_status_tv.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.fan_deals_detail_add_goods_status_bg_selector));
        } else {
            add_icon.setImageResource(R.drawable.ic_plus_sign_selector);
            goods_status_tv.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.restaurant_detail_goods_list_item_status_bg_selector));
        }
    }
}
