/*
 * Shows a mini shopping cart panel with a toolbar and a list of cart items. The toolbar's left
 * button hides the panel and its right button asks for confirmation before clearing. Item taps and
 * plus/minus buttons in MiniShopCartAdapter become calls on the RestaurantMiniCartCardListener,
 * with the quantity change worked out here from the item's count and minimum start number.
 * updateMiniCartList swaps between the filled state and an empty state with a placeholder view.
 * The panel takes every touch so that nothing reaches the views underneath.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.view.card;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ca.jalvabex.android.widgets.emptyview.BlankPageView;
import ca.jalvabex.android.widgets.toolbar.CusToolBar;
import ca.jalvabex.common.utils.Utils;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.restaurantdetail.adapter.MiniShopCartAdapter;
import com.ca.jalvabex.customer.app.restaurantdetail.module.MiniShopCartBean;
import com.library.kit.statusbarandbang.bang.NotchTools;
import com.lxj.xpopup.core.BasePopupView;

import jalvabex.common.android.prompt.xpopup.impl.PromptDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the toolbar click callbacks so the toolbar's two buttons are handled inside this
 * view.
 */
public class RestaurantMiniCartCardView extends ConstraintLayout implements CusToolBar.ClickListener {
    private CusToolBar cusToolBar;
    private RecyclerView rlMiniCart;
    private MiniShopCartAdapter adapter;
    private RelativeLayout bgMiniCart;
    private RestaurantMiniCartCardListener listener;

    public RestaurantMiniCartCardView(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public RestaurantMiniCartCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public RestaurantMiniCartCardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public RestaurantMiniCartCardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.restaurant_detail_mini_cart_layout, this, true);
        initCusToolBar(context);
        initCartList();
        //消费所有触摸事件，避免穿透到下层视图
        this.setOnTouchListener((v, event) -> true);
    }

    private void initCusToolBar(Context context) {
        cusToolBar = findViewById(R.id.cus_cart_view_tool_bar);
        cusToolBar.setTitleClickListener(this);
        // Status-bar and notch adjustment needs an Activity, so it is skipped when the view was
        // built from another kind of Context.
        if (context instanceof Activity) {
            NotchTools.getFullScreenTools().setStatusBar(((Activity) context), cusToolBar, true);
        }
    }

    private void initCartList() {
        rlMiniCart = findViewById(R.id.rl_mini_cart);
        rlMiniCart.setLayoutManager(new LinearLayoutManager(getContext()));
        bgMiniCart = findViewById(R.id.bg_mini_cart);
        // Starts with no data; rows arrive only through updateMiniCartList.
        adapter = new MiniShopCartAdapter(getContext(), null);
        adapter.setOnGoodsItemClickListener(goodsItemClickListener);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // Ignores taps whose position is past the current data, for example after the list has
            // just changed.
            if (adapter == null || adapter.getData().size() <= position) return;
            if (listener != null) {
                MiniShopCartBean.CardItemsBean bean = (MiniShopCartBean.CardItemsBean) adapter.getData().get(position);
                if (bean != null) {
                    // The arguments are passed in the interface's order: skuId, cartId, itemId,
                    // gTraceId.
                    listener.onItemGoodsClick(bean.getSkuId(), bean.getCartId(), bean.getItemId(), bean.getGTraceId());
                }
            }
        });
        rlMiniCart.setAdapter(adapter);
    }

    private final MiniShopCartAdapter.OnGoodsItemClickListener goodsItemClickListener = new MiniShopCartAdapter.OnGoodsItemClickListener() {
        @Override
        public void onPlusGoodsClick(MiniShopCartBean.CardItemsBean cardItemsBean, int[] startLocation) {
            // Callbacks are dropped while no listener is set.
            if (listener != null) {
                final int quantity;
                // Below the minimum, one tap adds the shortfall, so count 0 with minimum 3 sends
                // 3; at or above it sends 1, so count 5 sends 1.
                if (cardItemsBean.getCount() < cardItemsBean.getMinStartNum()) {
                    quantity = cardItemsBean.getMinStartNum() - cardItemsBean.getCount();
                } else {
                    quantity = 1;
                }
                listener.onPlusGoodsClick(cardItemsBean.getItemId(), cardItemsBean.getGTraceId(), cardItemsBean.getSkuId(), quantity, startLocation);
            }
        }

        @Override
        public void onMinusGoodsClick(MiniShopCartBean.CardItemsBean cardItemsBean) {
            if (listener != null) {
                final int quantity;
                // At or below the minimum the whole count is removed, so count 3 with minimum 3
                // sends -3 and count 2 sends -2; above it sends -1, so count 5 sends -1.
                if (cardItemsBean.getCount() <= cardItemsBean.getMinStartNum()) {
                    quantity = -cardItemsBean.getCount();
                } else {
                    quantity = -1;
                }
                listener.onMinusGoodsClick(cardItemsBean.getItemId(), cardItemsBean.getGTraceId(), quantity);
            }
        }
    };

    public void updateMiniCartList(MiniShopCartBean data, boolean isCanEditGoods) {
        // Null data is ignored and the current state is kept.
        if (data == null) return;
        boolean hasGoods = data.hasGoods();
        // The edit flag is set before the new rows are handed over, so it is already in place when
        // they are bound.
        adapter.setCanEditGoods(isCanEditGoods);
        if (hasGoods) {
            // The filled state shows the clear label on the right with a gray background, while
            // the empty state blanks that label, uses white and adds the empty view.
            cusToolBar.setRightText(getContext().getResources().getString(R.string.cart_list_clear));
            bgMiniCart.setBackgroundColor(getResources().getColor(R.color.common_color_F4F4F4));
            adapter.setNewData(data.getCardItems());
        } else {
            cusToolBar.setRightText("");
            bgMiniCart.setBackgroundColor(getResources().getColor(R.color.common_color_FFFFFF));
            adapter.setNewData(new ArrayList<>());
            adapter.setEmptyView(getEmptyView());
        }
    }

    public List<MiniShopCartBean.CardItemsBean> getMiniShopCartGoodsList() {
        // The adapter is created during construction, so this normally returns the adapter's live
        // list.
        return (adapter != null) ? adapter.getData() : new ArrayList<>();
    }

    //购物车列表 空态
    private View getEmptyView() {
        // Builds a placeholder with no button, the empty-cart text and icon, and a 100dp top
        // margin, wrapped in a LinearLayout.
        BlankPageView blankPageView = new BlankPageView.Builder()
                .isShowSureBtn(false)
                .setContent(getResources().getString(R.string.cart_empty_tips))
                .setContentTextColor(R.color.color_666666)
                .setIcon(R.mipmap.image_max_cart_empty).build(getContext());
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParams.topMargin = Utils.dip2px(getContext(), 100);
        blankPageView.setLayoutParams(layoutParams);
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.addView(blankPageView);
        return linearLayout;
    }

    //清空购物车
    private void clearMiniCart() {
        // The left button only closes the dialog; the clear callback is sent only after the right
        // button confirms.
        PromptDialog buildView = new PromptDialog.Builder()
                .setContent(getContext().getResources().getString(R.string.dialogDesc_sureClearCart))
                .setLeftButton(getContext().getResources().getString(R.string.dialog_member_unsubscribe_right), new PromptDialog.OnDialogClickListener() {
                    @Override
                    public void onClick(View v, BasePopupView dialog) {
                        dialog.dismiss();
                    }
                })
                .setRightButton(getContext().getResources().getString(R.string.max_cart_clear), new PromptDialog.OnDialogClickListener() {
                    @Override
                    public void onClick(View v, BasePopupView dialog) {
                        dialog.dismiss();
                        if (listener != null) listener.clearMiniShopCart();
                    }
                }).build(getContext());
        buildView.showDialog();
    }

    //<editor-fold desc="点击事件">
    @Override
    public void onLeftClickCallback() {
        // Closing just hides the panel and does not tell the listener.
        this.setVisibility(GONE);
    }

    @Override
    public void onRightClickCallback() {
        //删除
        clearMiniCart();
    }
    //</editor-fold>

    //<editor-fold desc="监听事件">
    public void setRestaurantMiniCartCardListener(RestaurantMiniCartCardListener listener) {
        // The listener may be left null, and every callback checks for that before calling it.
        this.listener = listener;
    }

    public interface RestaurantMiniCartCardListener {
        void clearMiniShopCart();

        void onItemGoodsClick(String skuId, String cartId, String itemId, String gTraceId);

        void onPlusGoodsClick(String itemId, String gTraceId, String skuId, int quantity, int[] startLocation);

        void onMinusGoodsClick(String itemId, String gTraceId, int quantity);
    }
    //</editor-fold>
}
