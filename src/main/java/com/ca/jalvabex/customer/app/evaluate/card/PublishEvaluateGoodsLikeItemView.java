/*
 * Lists each ordered dish with like and dislike buttons for the review page. bindData builds one
 * row per non-null item. Each row's click handlers keep the two buttons mutually exclusive and
 * play a Lottie animation on selection. Each handler writes the rating (1 for like, -1 for
 * dislike) onto the item itself and records it in selectedGoodsMap, which getSelectedGoods reads.
 * A tap on the dish area instead forwards the item to OnGoodsItemClickListener.
 */
package com.ca.jalvabex.customer.app.evaluate.card;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ca.jalvabex.android.utils.CollectionUtils;
import ca.jalvabex.android.widgets.image.GlideImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.model.order.evaluate.PublishEvaluateBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 用于评价页面菜品喜好的评价item组件
 */
public class PublishEvaluateGoodsLikeItemView extends LinearLayout {

    private LinearLayout llInfoLayout;
    /**
     * Keyed by goods id, so a dish holds one entry at most; switching between like and dislike
     * overwrites it, and deselecting removes it.
     */
    private final Map<String, PublishEvaluateBean.RestaurantInfoDTO.OrderGoodsInfoDTO> selectedGoodsMap = new HashMap<>();
    private OnGoodsItemClickListener onGoodsItemClickListener;
    private LayoutInflater inflater;

    public PublishEvaluateGoodsLikeItemView(Context context) {
        super(context);
        initView(context);
    }

    public PublishEvaluateGoodsLikeItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PublishEvaluateGoodsLikeItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public PublishEvaluateGoodsLikeItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        this.inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.publish_evaluate_goods_like_layout, this, true);
        llInfoLayout = findViewById(R.id.ll_info_layout);
    }

    public void bindData(List<PublishEvaluateBean.RestaurantInfoDTO.OrderGoodsInfoDTO> orderGoodsInfo) {
        if (CollectionUtils.checkCollectionEmpty(orderGoodsInfo)) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        for (PublishEvaluateBean.RestaurantInfoDTO.OrderGoodsInfoDTO itemData : orderGoodsInfo) {
            View itemView = getGoodsItemView(inflater, itemData);
            // Null items produce no row.
            if (itemView == null) continue;
            llInfoLayout.addView(itemView);
        }
    }

    private View getGoodsItemView(LayoutInflater inflater, PublishEvaluateBean.RestaurantInfoDTO.OrderGoodsInfoDTO itemData) {
        if (itemData == null) return null;
        // Inflated without a parent; bindData attaches it to llInfoLayout.
        View view = inflater.inflate(R.layout.publish_evaluate_goods_like_item, null);
        view.findViewById(R.id.ll_goods_layout).setOnClickListener(click -> {
            if (onGoodsItemClickListener != null) {
                onGoodsItemClickListener.onClick(itemData);
            }
        });

        ((GlideImageView) view.findViewById(R.id.iv_goods_img)).setErrorHolder(R.mipmap.icon_eva_restaurant_default)
                .setPlaceHolder(R.mipmap.icon_eva_restaurant_default).loadImageByUrl(itemData.getGoodsPhoto());

        ((TextView) view.findViewById(R.id.tv_goods_name)).setText(itemData.getGoodsName());

        RelativeLayout layoutUnLike = view.findViewById(R.id.ll_unlike);
        ImageView ivUnlike = view.findViewById(R.id.iv_unlike);
        ImageView ivLike = view.findViewById(R.id.iv_like);
        LottieAnimationView lottieUnlike = view.findViewById(R.id.lottie_unlike);
        // The static icon is hidden while the animation plays and shown again when it ends, so the
        // two never overlap.
        lottieUnlike.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                lottieUnlike.setVisibility(GONE);
                ivUnlike.setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                ivUnlike.setVisibility(INVISIBLE);
            }
        });
        layoutUnLike.setOnClickListener(view1 -> {
            // A second tap on an active dislike only deselects it and drops the dish from the map,
            // with no animation.
            if (ivUnlike.isSelected()) {
                ivUnlike.setSelected(!ivUnlike.isSelected());
                selectedGoodsMap.remove(itemData.getGoodsId());
                return;
            }
            // Selecting dislike sets ivUnlike true and then ivLike to its inverse, false, so the
            // two buttons never show as selected together.
            ivUnlike.setSelected(!ivUnlike.isSelected());
            ivLike.setSelected(!ivUnlike.isSelected());
            lottieUnlike.setVisibility(VISIBLE);
            lottieUnlike.playAnimation();

            // -1 marks dislike on the shared item object, which is the same object
            // getSelectedGoods returns.
            itemData.setGoodsSatisfy(-1);
            selectedGoodsMap.put(itemData.getGoodsId(), itemData);
        });

        RelativeLayout layoutLike = view.findViewById(R.id.ll_like);
        LottieAnimationView lottieLike = view.findViewById(R.id.lottie_like);
        lottieLike.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                lottieLike.setVisibility(GONE);
                ivLike.setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                ivLike.setVisibility(INVISIBLE);
            }
        });
        layoutLike.setOnClickListener(view12 -> {
            // Same toggle-off path as dislike: the dish leaves the map and no animation plays.
            if (ivLike.isSelected()) {
                ivLike.setSelected(!ivLike.isSelected());
                selectedGoodsMap.remove(itemData.getGoodsId());
                return;
            }
            ivLike.setSelected(!ivLike.isSelected());
            // Mirrors the dislike branch: like becomes true and dislike false.
            ivUnlike.setSelected(!ivLike.isSelected());
            lottieLike.setVisibility(VISIBLE);
            lottieLike.playAnimation();
            // 1 marks like and replaces any earlier -1 for this goods id in the map.
            itemData.setGoodsSatisfy(1);
            selectedGoodsMap.put(itemData.getGoodsId(), itemData);
        });
        return view;
    }

    /**
     * Builds a new list on each call. The order follows HashMap iteration, not the on-screen
     * order, and only dishes with an active like or dislike are included.
     */
    public List<PublishEvaluateBean.RestaurantInfoDTO.OrderGoodsInfoDTO> getSelectedGoods() {
        List<PublishEvaluateBean.RestaurantInfoDTO.OrderGoodsInfoDTO> reviewGoodsList = new ArrayList<>();
        for (Map.Entry<String, PublishEvaluateBean.RestaurantInfoDTO.OrderGoodsInfoDTO> entry : selectedGoodsMap.entrySet()) {
            reviewGoodsList.add(entry.getValue());
        }
        return reviewGoodsList;
    }

    public void setOnGoodsItemClickListener(OnGoodsItemClickListener onGoodsItemClickListener) {
        this.onGoodsItemClickListener = onGoodsItemClickListener;
    }

    public interface OnGoodsItemClickListener {
        void onClick(PublishEvaluateBean.RestaurantInfoDTO.OrderGoodsInfoDTO itemData);
    }
}
