/*
 * A card that shows a title over a vertical list of recommended goods, where each row can be
 * tapped, added to the cart, reduced or opened for attribute choice. updateViewWithData marks each
 * non-null good as a recommended good, gives the listener to the inner adapter and replaces its
 * list. updateViewWithMiniShopCart later rewrites each listed good's count from the cart's items,
 * matched by goods id against sku id, and redraws all rows. The adapter binds each row from its
 * good and sends clicks to the listener, with a start point taken from the row's add icon. The
 * item decoration puts a 22 dp gap above every row but the first.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.view.card;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ca.jalvabex.android.utils.CollectionUtils;
import ca.jalvabex.android.widgets.image.GlideImageView;
import ca.jalvabex.common.utils.Utils;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean;
import com.ca.jalvabex.customer.app.restaurantdetail.module.MiniShopCartBean;
import com.ca.jalvabex.customer.app.restaurantdetail.view.adapter.OnGoodsViewClickListener;
import com.jalvabex.utils.DisplayUtils;

import java.util.List;

public class GoodsListItemRecommendCardView extends LinearLayout {

    private TextView mTitleView;
    private RecyclerView mGoodsList;
    /**
     * Created when the view is, so initView can attach it and later updates always reach the same
     * instance that holds the current list.
     */
    private GoodsListAdapter mGoodsAdapter = new GoodsListAdapter();

    public GoodsListItemRecommendCardView(Context context) {
        super(context);
        initView(context);
    }

    public GoodsListItemRecommendCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public GoodsListItemRecommendCardView(Context context, AttributeSet attrs,
                                          int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Inflated with attachToRoot true, so the layout's children become children of this
        // LinearLayout and the findViewById calls below can find them.
        LayoutInflater.from(context).inflate(
                R.layout.restaurant_detail_goods_item_recommend_layout, this,
                true);
        mTitleView = findViewById(R.id.recommend_title);
        mGoodsList = findViewById(R.id.goods_list_view);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mGoodsList.setLayoutManager(manager);
        // Tells RecyclerView its own size does not depend on the adapter's contents.
        mGoodsList.setHasFixedSize(true);
        mGoodsList.addItemDecoration(new GoodsItemDecoration());
        mGoodsList.setAdapter(mGoodsAdapter);
    }

    /**
     * data must not be null, because its title is read at once; a null goods list is passed on as
     * is, and the adapter then shows zero rows.
     */
    public void updateViewWithData(MiniShopCartBean.RecommendGoodsBean data,
                                   boolean couldCommit, OnGoodsViewClickListener listener) {
        mTitleView.setText(data.getTitle());
        mGoodsAdapter.setOnGoodsViewClickListener(listener);
        List<GoodsDetailsBean> goods = data.getGoods();
        if (goods != null) {
            // 标记出这些商品为“购物车推荐”区的商品
            for (GoodsDetailsBean bean : goods) {
                if (bean != null) {
                    bean.setRecommendGoods(true);
                }
            }
        }
        // couldCommit is kept by the adapter and drives the selected state of the add, reduce and
        // status views on the next bind.
        mGoodsAdapter.setGoodsList(goods, couldCommit);
    }

    public void updateViewWithMiniShopCart(MiniShopCartBean shopCartBean) {
        // Without a non-empty list there is nothing to match, so cart updates before
        // updateViewWithData are dropped.
        if (mGoodsAdapter == null || CollectionUtils
                .checkCollectionEmpty(mGoodsAdapter.getGoodsList())) {
            return;
        }
        List<MiniShopCartBean.CardItemsBean> list = null;
        if (shopCartBean == null) {
            list = null;
        } else {
            list = shopCartBean.getCardItems();
        }
        for (GoodsDetailsBean bean : mGoodsAdapter.getGoodsList()) {
            if (bean == null) {
                continue;
            }
            // The count starts at zero for each good, so a good not found in the cart, or any good
            // when the cart or its items are null or empty, is set to 0.
            int count = 0;
            if (!CollectionUtils.checkCollectionEmpty(list)) {
                for (MiniShopCartBean.CardItemsBean cardItem : list) {
                    if (cardItem == null
                            || !TextUtils.equals(bean.getGoodsId(), cardItem.getSkuId())) {
                        continue;
                    }
                    // Counts of every cart item with the same sku are summed: items with counts 2
                    // and 1 for one good give 3.
                    count += cardItem.getCount();
                }
            }
            bean.updateGoodsCount(count);
        }
        // Counts changed on the beans, not in the list's structure, so every row is rebound to
        // show them.
        mGoodsAdapter.notifyDataSetChanged();
    }

    /**
     * An inner class, so it uses the card's getContext for inflation and for dp conversion.
     */
    private class GoodsListAdapter extends
            RecyclerView.Adapter<GoodsListAdapter.Holder> {

        private OnGoodsViewClickListener listener;
        private List<GoodsDetailsBean> goodsList;
        private boolean couldCommit;

        public GoodsListAdapter() {
            super();
        }

        public void setOnGoodsViewClickListener(OnGoodsViewClickListener listener) {
            this.listener = listener;
        }

        public List<GoodsDetailsBean> getGoodsList() {
            return goodsList;
        }

        public void setGoodsList(List<GoodsDetailsBean> goodsList,
                                 boolean couldCommit) {
            // Keeps the caller's list reference, so updateViewWithMiniShopCart changes the same
            // beans the caller holds.
            this.goodsList = goodsList;
            this.couldCommit = couldCommit;
            notifyDataSetChanged();
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater
                    .from(getContext())
                    .inflate(
                            R.layout.restaurant_detail_goods_item_recommend_item_layout,
                            parent, false);
            return new Holder(view);
        }

        @Override
        public void onBindViewHolder(Holder holder, final int position) {
            final GoodsDetailsBean bean = goodsList.get(position);
            // A null entry returns before any view is touched, so the recycled row keeps whatever
            // it showed before.
            if (bean == null) return;
            initGoodsPhotoView(holder.itemView, bean);
            initGoodsNameName(holder.itemView, bean);
            initGoodsPriceView(holder.itemView, bean);
            initGoodsCountView(holder.itemView, bean);
            initGoodsAddLayout(holder.itemView, bean, position, listener);
            // The whole row reacts only for main goods; other goods get a listener that does
            // nothing.
            holder.itemView.setOnClickListener(view -> {
                if (listener != null && bean.isMainGoods()) {
                    ImageView addIcon = ((Holder) holder).itemView.findViewById(R.id.add_icon);
                    // The start point is measured from this row's add icon at click time, so it
                    // follows the row's current position on screen.
                    int[] startLocation = getStartLocation(((Holder) holder).itemView.getContext(), addIcon);
                    listener.onGoodsItemViewClick(view, bean, position, startLocation);
                }
            });
        }

        @Override
        public int getItemCount() {
            // Zero rows until a list is set, so binding never reads a null list.
            if (goodsList == null) {
                return 0;
            }
            return goodsList.size();
        }

        private void initGoodsPhotoView(View view, GoodsDetailsBean item) {
            String photo = item.getPhoto();
            GlideImageView photoView = view.findViewById(R.id.goods_photo);
            photoView
                    .setPlaceHolder(R.drawable.common_icon_recommend_goods_default)
                    .setErrorHolder(R.drawable.common_icon_recommend_goods_default)
                    .loadThumbnail(photo);
        }

        private void initGoodsNameName(View view, GoodsDetailsBean item) {
            CharSequence goodName =
                    item.getGoodNamesCompat(view.getContext());
            TextView goodsTitle = view
                    .findViewById(R.id.goods_title);
            goodsTitle.setText(goodName);
            // The name color is only changed when one is given; Color.parseColor throws
            // IllegalArgumentException for a string it cannot read.
            if (!TextUtils.isEmpty(item.getNameColor())) {
                goodsTitle.setTextColor(Color.parseColor(item
                        .getNameColor()));
            }
        }

        private void initGoodsPriceView(View view, GoodsDetailsBean data) {
            String displayPrice = data.getDisplayPrice();
            String displayDashPrice = data.getDisplayDashPrice();
            boolean priceSpanStrEmpty = TextUtils.isEmpty(displayDashPrice);
            TextView dashPrice = view
                    .findViewById(R.id.goods_dash_price);
            TextView goodsPriceView = view.findViewById(R.id.goods_price);
            dashPrice
                    .setVisibility(priceSpanStrEmpty ? View.INVISIBLE : View.VISIBLE);
            dashPrice.setText(displayDashPrice);
            goodsPriceView.setText(displayPrice);
        }

        private void initGoodsCountView(View view, GoodsDetailsBean data) {
            TextView countTv = view.findViewById(R.id.goods_count);
            // The count label is either hidden or shows the good's cart number text.
            if (data.isHideShopCartCount()) {
                countTv.setVisibility(View.GONE);
            } else {
                countTv.setVisibility(View.VISIBLE);
                countTv.setText(data.getShopCartNumber());
            }
        }

        private void initGoodsAddLayout(View view, GoodsDetailsBean data,
                                        int position, OnGoodsViewClickListener listener) {
            View addlayout = view.findViewById(R.id.add_layout);
            // Goods that are not main goods get no add controls at all, and none of the branches
            // below run for them.
            addlayout.setVisibility(data.isMainGoods() ? View.VISIBLE : View.GONE);
            if (!data.isMainGoods()) {
                return;
            }
            View addCartLayout = view.findViewById(R.id.add_cart_layout);
            TextView statusView = view.findViewById(R.id.goods_status_tv);
            // Sold out is checked first, so a sold-out good with attributes still shows only the
            // status text.
            if (data.isSellOut()) {
                // 售罄了，显示状态文字描述
                statusView.setVisibility(View.VISIBLE);
                addCartLayout.setVisibility(View.GONE);
                statusView.setText(data.getAddGoodsText());
                // Never selected, whatever couldCommit is.
                statusView.setSelected(false);
                // 没有售罄
            } else if (data.isHasGoodsAttribute()) {
                // 需要进入详情页选择属性才能加购
                statusView.setVisibility(View.VISIBLE);
                addCartLayout.setVisibility(View.GONE);
                statusView.setText(data.getAddGoodsText());
                // Selected follows couldCommit, the same as the add and reduce icons.
                statusView.setSelected(couldCommit);
                statusView.setOnClickListener(v -> {
                    if (listener != null) {
                        ImageView addIcon = view.findViewById(R.id.add_icon);
                        // The start point comes from the add icon even though the add-cart layout
                        // around it is GONE in this branch.
                        listener.onGoodsAttributesClick(view, data, position,
                                getStartLocation(view.getContext(), addIcon));
                    }
                });
            } else {
                // 不需要进入详情页，直接加购，显示+ -
                statusView.setVisibility(View.GONE);
                addCartLayout.setVisibility(View.VISIBLE);
                initAddCartLayout(view, data, position, listener);
            }
        }

        private void initAddCartLayout(View view, GoodsDetailsBean data,
                                       int position, OnGoodsViewClickListener listener) {
            ImageView reduceIcon = view.findViewById(R.id.reduce_icon);
            ImageView addIcon = view.findViewById(R.id.add_icon);
            TextView countView = view.findViewById(R.id.cart_count_tv);
            // With a count of 0 or less, only the add icon is shown; the reduce icon and count
            // appear once the count is above 0.
            int cartCount = data.getShopCartCount();
            reduceIcon.setVisibility(cartCount > 0 ? View.VISIBLE : View.GONE);
            countView.setVisibility(cartCount > 0 ? View.VISIBLE : View.GONE);
            countView.setText(String.valueOf(cartCount));
            // Both icons mirror couldCommit through their selected state, and both still forward
            // clicks whatever it is.
            reduceIcon.setSelected(couldCommit);
            addIcon.setSelected(couldCommit);
            reduceIcon.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onGoodsReduceClick(v, data, position);
                }
            });
            addIcon.setOnClickListener(v -> {
                if (listener != null) {
                    int[] location = getStartLocation(view.getContext(), addIcon);
                    listener.onGoodsAddClick(v, data, position, location);
                }
            });
        }

        /**
         * 获取起始位置的坐标
         */
        private int[] getStartLocation(Context context, View view) {
            // Window coordinates of a point offset to center a 12 dp square inside the view; for
            // example a view at x 100 and 48 px wide, with 12 dp at 36 px, gives 100 + (48 - 36) /
            // 2 = 106. Integer division drops any half pixel, and a null view yields {0, 0}.
            int[] location = new int[2];
            if (null != view) {
                view.getLocationInWindow(location);
                location[0] = location[0]
                        + (view.getWidth() - Utils.dip2px(context, 12.0F)) / 2;
                location[1] = location[1]
                        + (view.getHeight() - Utils.dip2px(context, 12.0F)) / 2;
            }
            return location;
        }

        private class Holder extends RecyclerView.ViewHolder {
            public Holder(View itemView) {
                super(itemView);
            }
        }
    }

    private class GoodsItemDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            RecyclerView.Adapter adapter = parent.getAdapter();
            // With no adapter or no items the offsets stay as the superclass set them.
            if (adapter == null || adapter.getItemCount() == 0) {
                return;
            }
            int pos = parent.getChildLayoutPosition(view);
            // The first row gets no gap; every later row gets 22 dp above it, converted to pixels
            // for the current screen.
            if (pos == 0) {
                outRect.set(0, 0, 0, 0);
            } else {
                outRect.set(0, DisplayUtils.dp2px(getContext(), 22), 0, 0);
            }
        }
    }
}
