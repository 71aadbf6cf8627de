/*
 * Shows the parts of a review around the user's own text: the restaurant's reply and an anonymous
 * marker. Every constructor runs initView, so bindData can be called right away. bindData hides
 * the card for a null review, shows the reply block only when owner comment info exists, and shows
 * the anonymous label from the review's flag.
 */
package com.ca.jalvabex.customer.app.evaluate.card;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.model.restaurant.evaluate.RestaurantEvaluateBean;

public class ReviewsEvaluateOtherInfoCard extends ConstraintLayout {

    private LinearLayout ll_restaurant;
    private TextView tvRestaurantTitle;
    private TextView tvRestaurantReply;
    private TextView tvAnonymous;

    public ReviewsEvaluateOtherInfoCard(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public ReviewsEvaluateOtherInfoCard(@NonNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ReviewsEvaluateOtherInfoCard(@NonNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public ReviewsEvaluateOtherInfoCard(@NonNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Attaches the inflated layout to this card and caches its views for bindData.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.reviews_evaluate_item_other_info_card, this, true);
        ll_restaurant = findViewById(R.id.ll_restaurant);
        tvRestaurantTitle = findViewById(R.id.tv_restaurant_title);
        tvRestaurantReply = findViewById(R.id.tv_restaurant_reply);
        tvAnonymous = findViewById(R.id.tv_anonymous);
    }

    public void bindData(RestaurantEvaluateBean.ReviewInfoVosDTO reviewInfoVosDTO) {
        if (reviewInfoVosDTO == null) {
            setVisibility(GONE);
            return;
        }

        setVisibility(VISIBLE);
        // Whether the reply shows depends on the owner comment info, but its text comes from the
        // reply title and content getters. A hidden block keeps whatever text it had before.
        if (reviewInfoVosDTO.getOwnerCommentInfo() == null) {
            ll_restaurant.setVisibility(GONE);
        } else {
            ll_restaurant.setVisibility(VISIBLE);
            tvRestaurantTitle.setText(reviewInfoVosDTO.getRestaurantReplyTitle());
            tvRestaurantReply.setText(reviewInfoVosDTO.getRestaurantReplyContent());
        }

        // Set on every non-null bind, so a reused card does not keep the previous review's marker.
        tvAnonymous.setVisibility(reviewInfoVosDTO.isAnonymous() ? VISIBLE : GONE);
    }
}
