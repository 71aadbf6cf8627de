/*
 * A card with a title and a horizontally scrolling list of recommended goods, each showing photo,
 * name, price and an optional dash price. bindData hides the card when CollectionUtils reports the
 * list empty. Otherwise it shows the card, sets the title and hands the list to the inner adapter,
 * which copies it into its own list and redraws. A tap on an item is forwarded, with the item and
 * its bind-time position, to the listener set through setOnGoodsItemClickListener. That listener
 * is read at tap time, so it may be set before or after binding.
 */
package com.ca.jalvabex.customer.app.restaurants.view.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ca.jalvabex.android.utils.CollectionUtils;
import ca.jalvabex.android.widgets.image.GlideImageView;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean;
import com.ca.jalvabex.customer.app.restaurants.view.widgets.itemdecoration.RecommendInformationItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class RestaurantListRecommendCardView extends LinearLayout {
    private TextView mTitleView;
    private RecyclerView mGoodsListView;
    /**
     * Field initialisers run after super() and before the rest of the constructor body. The
     * adapter therefore already exists when initView reaches initRecyclerView and attaches it.
     */
    private GoodsListAdapter mGoodsListAdapter = new GoodsListAdapter();
    /**
     * Stays null until set; the click handler checks for null, so taps before a listener is set do
     * nothing.
     */
    private OnGoodsItemClickListener mItemClickListener;

    public interface OnGoodsItemClickListener {
        void onGoodsItemClick(GoodsDetailsBean goods, int position);
    }

    public RestaurantListRecommendCardView(Context context) {
        super(context);
        initView(context);
    }

    public RestaurantListRecommendCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RestaurantListRecommendCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public RestaurantListRecommendCardView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.restaurant_list_activity_recommend_layout,
                this, true);
        mTitleView = findViewById(R.id.title);
        mGoodsListView = findViewById(R.id.goods_list);
        initRecyclerView();
    }

    private void initRecyclerView() {
        // Horizontal and not reversed, so the first item sits at the start edge.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        mGoodsListView.setLayoutManager(layoutManager);
        RecyclerView.ItemDecoration decoration = new RecommendInformationItemDecoration(getContext(),
                15, 15, 10);
        mGoodsListView.addItemDecoration(decoration);
        mGoodsListView.setAdapter(mGoodsListAdapter);
    }

    /**
     * An empty list hides the card and returns before the title or adapter change, so the adapter
     * keeps its earlier items. A later non-empty bind makes the card visible again.
     */
    public void bindData(String title, List<GoodsDetailsBean> goodsList) {
        if (CollectionUtils.checkCollectionEmpty(goodsList)) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        mTitleView.setText(title);
        mGoodsListAdapter.setGoodsList(goodsList);
    }

    public void setOnGoodsItemClickListener(OnGoodsItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    private class GoodsListAdapter extends RecyclerView.Adapter<GoodsListAdapter.GoodsItemHolder> {
        private final List<GoodsDetailsBean> goodsList = new ArrayList<>();

        /**
         * Empty input is ignored and the previous contents stay; bindData has already hidden the
         * card in that case. The items are copied into the adapter's own list, so adding to or
         * removing from the caller's list later has no effect until the next call.
         * notifyDataSetChanged then rebinds every row.
         */
        public void setGoodsList(List<GoodsDetailsBean> goodsList) {
            if (CollectionUtils.checkCollectionEmpty(goodsList)) {
                return;
            }
            this.goodsList.clear();
            this.goodsList.addAll(goodsList);
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public GoodsItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(getContext()).inflate(R.layout.restaurant_list_activity_recommend_goods_item_layout, parent, false);
            GoodsItemHolder goodsItemHolder = new GoodsItemHolder(itemView);
            return goodsItemHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull GoodsItemHolder holder, int position) {
            // A null entry is skipped without binding or setting a click listener.
            GoodsDetailsBean goods = goodsList.get(position);
            if (goods == null) {
                return;
            }
            holder.bindData(goods);
            // The lambda captures goods and position at bind time. Because it is set again on
            // every bind, a reused holder reports the item it currently shows.
            holder.itemView.setOnClickListener(v -> {
                if (mItemClickListener != null) {
                    mItemClickListener.onGoodsItemClick(goods, position);
                }
            });
        }

        @Override
        public int getItemCount() {
            return goodsList.size();
        }

        private class GoodsItemHolder extends RecyclerView.ViewHolder {
            private GlideImageView mGoodsPhoto;
            private TextView mGoodsName;
            private TextView mPriceView;
            private TextView mDashPriceView;


            public GoodsItemHolder(@NonNull View itemView) {
                super(itemView);
                mGoodsPhoto = itemView.findViewById(R.id.goods_photo);
                mGoodsName = itemView.findViewById(R.id.goods_name);
                mPriceView = itemView.findViewById(R.id.price_view);
                mDashPriceView = itemView.findViewById(R.id.dash_price_view);
            }

            public void bindData(GoodsDetailsBean goods) {
                // The same placeholder drawable serves while loading and on a failed load.
                mGoodsPhoto.setPlaceHolder(R.drawable.middle_placeholder)
                        .setErrorHolder(R.drawable.middle_placeholder)
                        .loadThumbnail(goods.getPhoto());
                mGoodsName.setText(goods.getName());
                mPriceView.setText(goods.getDisplayPrice());
                // Visibility is decided by the raw getDashPrice value, while the text shown is
                // getDisplayDashPrice. A null or empty raw value hides the view whatever the
                // display value is.
                if (TextUtils.isEmpty(goods.getDashPrice())) {
                    mDashPriceView.setVisibility(GONE);
                } else {
                    mDashPriceView.setVisibility(VISIBLE);
                    mDashPriceView.setText(goods.getDisplayDashPrice());
                }
            }
        }
    }
}
