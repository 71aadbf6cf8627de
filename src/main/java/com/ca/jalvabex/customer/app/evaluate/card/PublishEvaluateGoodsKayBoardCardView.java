/*
 * Shows a horizontal strip of the order's goods above the review text input. A tap on an item is
 * tracked and its name handed to OnSelectedGoodsListener. bindData loads the goods once, and show
 * and close toggle the strip as the input gains or loses focus. show stays hidden whenever no
 * goods were loaded.
 */
package com.ca.jalvabex.customer.app.evaluate.card;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ca.jalvabex.android.utils.CollectionUtils;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.evaluate.adapter.PublishEvaluateGoodsAdapter;
import com.ca.jalvabex.domain.restaurant.evaluate.EvaluateTrackUtils;
import com.ca.jalvabex.model.order.evaluate.PublishEvaluateBean;

import java.util.ArrayList;

/**
 * 用于评价页面点餐输入框上的关键字布局
 */
public class PublishEvaluateGoodsKayBoardCardView extends ConstraintLayout {

    private PublishEvaluateGoodsAdapter adapter;
    private OnSelectedGoodsListener onSelectedGoodsListener;
    private String orderSn;

    public PublishEvaluateGoodsKayBoardCardView(Context context) {
        super(context);
        initView(context);
    }

    public PublishEvaluateGoodsKayBoardCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PublishEvaluateGoodsKayBoardCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public PublishEvaluateGoodsKayBoardCardView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.publish_evaluate_goods_key_board_layout, this, true);
        RecyclerView rvRecommendGoods = findViewById(R.id.rv_recommend_goods);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rvRecommendGoods.setLayoutManager(layoutManager);

        // The adapter starts empty, and bindData later fills it.
        adapter = new PublishEvaluateGoodsAdapter(new ArrayList<>());
        adapter.setOnItemClickListener((adapter,view, position) -> {
            // Ignores taps on positions no longer backed by data, for example after the list
            // changed.
            if (CollectionUtils.checkCollectionEmpty(this.adapter.getData()) || !CollectionUtils.checkPositionInCollection(this.adapter.getData(),position)){
                return;
            }
            PublishEvaluateBean.RestaurantInfoDTO.OrderGoodsInfoDTO itemData = this.adapter.getData().get(position);
            // Tracking and the callback both happen only when a listener is set and the item
            // exists.
            if (onSelectedGoodsListener != null && itemData != null) {
                EvaluateTrackUtils.reviewWriteRecommendItemClick(orderSn,"content",itemData.getGoodsId());
                onSelectedGoodsListener.onGoodsClicked(itemData.getGoodsName());
            }
        });

        rvRecommendGoods.setAdapter(adapter);
    }

    public void bindData(PublishEvaluateBean.RestaurantInfoDTO restaurantInfoDTO, String orderSn) {
        // A null or empty goods list hides the strip and leaves orderSn and the adapter data
        // unchanged.
        if (restaurantInfoDTO == null || CollectionUtils.checkCollectionEmpty(restaurantInfoDTO.getOrderGoodsInfo())) {
            setVisibility(GONE);
            return;
        }
        this.orderSn = orderSn;
        // setNewData replaces the whole list, so calling bindData again does not append.
        adapter.setNewData(restaurantInfoDTO.getOrderGoodsInfo());
    }

    public void show() {
        // show decides from the adapter's data, so a strip with no goods stays hidden however
        // often show is called.
        if (CollectionUtils.checkCollectionEmpty(adapter.getData())) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
    }

    public void close() {
        setVisibility(GONE);
    }

    public interface OnSelectedGoodsListener {
        void onGoodsClicked(String goodsName);
    }

    public void setOnSelectedGoodsListener(OnSelectedGoodsListener onSelectedGoodsListener) {
        this.onSelectedGoodsListener = onSelectedGoodsListener;
    }
}
