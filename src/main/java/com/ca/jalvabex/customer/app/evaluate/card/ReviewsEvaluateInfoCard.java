/*
 * Shows one review the user has written as a card: a review record fills the restaurant photo and
 * name, time, star rating, score text, content, liked goods, delivery satisfaction and delivery
 * tags, and a tap on the restaurant row opens that store's page. Every constructor runs initView,
 * so bindData can be called right after construction. bindData can run again on a reused card,
 * because it sets each optional section's visibility on every call. A tap first checks the
 * review's time zone, and if that check fails it passes the name to the registered listener
 * instead of navigating.
 */
package com.ca.jalvabex.customer.app.evaluate.card;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;

import ca.jalvabex.android.utils.CollectionUtils;
import ca.jalvabex.android.widgets.flowlayout.MaterialTagFlowLayout;
import ca.jalvabex.android.widgets.image.GlideImageView;
import ca.jalvabex.android.widgets.ratingbar.ScaleRatingBar;
import ca.jalvabex.common.utils.Utils;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.market.home.view.MarketHomeActivity;
import com.ca.jalvabex.customer.app.market.home.view.MarketHomePageModel;
import com.ca.jalvabex.customer.app.p_restaurant.detail.RestaurantDetailReportRTraceIdEmptyEvent;
import com.ca.jalvabex.customer.app.restaurantdetail_ch.RestaurantDetailRoute;
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.RestaurantDetailPageModel;
import com.ca.jalvabex.customer.base.FTApplication;
import com.ca.jalvabex.domain.logic.route.LinkSkipActivityManager;
import com.ca.jalvabex.domain.restaurant.evaluate.EvaluateTrackUtils;
import com.ca.jalvabex.model.restaurant.evaluate.RestaurantEvaluateBean;
import com.jalvabex.utils.DisplayUtils;

import java.util.List;

public class ReviewsEvaluateInfoCard extends ConstraintLayout {

    private TextView tvContent;
    private TextView tvLikes;
    private TextView tvTime;
    private RelativeLayout rlRestaurant;
    private ScaleRatingBar rbEvaluateScore;
    private GlideImageView ivRestaurant;
    private LinearLayout lldeliverylayout;
    private MaterialTagFlowLayout tagListFlow;
    private TextView tvRestaurantName;
    private TextView tvSatisfy;
    private TextView tvScore;
    private TextView tvScoreDesc;

    /**
     * Read only when the time-zone check fails. If it is null, that tap does nothing.
     */
    private OnViewClickListener listener;

    /**
     * Can be set before or after bindData, because the click handler reads this field when the tap
     * happens.
     */
    public void setOnViewClickListener(OnViewClickListener listener) {
        this.listener = listener;
    }

    public ReviewsEvaluateInfoCard(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public ReviewsEvaluateInfoCard(@NonNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ReviewsEvaluateInfoCard(@NonNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public ReviewsEvaluateInfoCard(@NonNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Inflating with attachToRoot true makes the layout's views children of this card, so the
     * findViewById lookups below find them by the ids in that layout.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.reviews_evaluate_item_info_card, this, true);

        rlRestaurant = findViewById(R.id.rl_restaurant);
        ivRestaurant = findViewById(R.id.iv_restaurant);
        rbEvaluateScore = findViewById(R.id.rb_evaluate_score);
        tvRestaurantName = findViewById(R.id.tv_restaurant_name);
        tvTime = findViewById(R.id.tv_time);
        tvContent = findViewById(R.id.tv_content);
        tvLikes = findViewById(R.id.tv_likes);
        tagListFlow = findViewById(R.id.tag_list_flow);
        tvSatisfy = findViewById(R.id.tv_satisfy);
        lldeliverylayout = findViewById(R.id.ll_delivery_layout);
        tvScore = findViewById(R.id.tv_score_my_evaluate);
        tvScoreDesc = findViewById(R.id.tv_remark_desc_my_evaluate);
    }

    /**
     * A null review hides the whole card and returns without touching the child views.
     */
    public void bindData(RestaurantEvaluateBean.ReviewInfoVosDTO reviewInfoVosDTO) {
        if (reviewInfoVosDTO == null) {
            setVisibility(GONE);
            return;
        }

        setVisibility(VISIBLE);
        ivRestaurant.loadImageByUrl(reviewInfoVosDTO.getRestaurantPhoto());
        tvRestaurantName.setText(reviewInfoVosDTO.getRestaurantName());
        // setCompoundDrawables draws with the drawable's own bounds, so they are set here to 6 by
        // 11 dp. If the resource lookup returns null, the name is shown with no arrow.
        Drawable right = ResourcesCompat.getDrawable(getContext().getResources(),R.mipmap.ic_issue_region, null);
        if (null != right) {
            right.setBounds(0, 0, DisplayUtils.dp2px(getContext(),6), DisplayUtils.dp2px(getContext(),11));
        }
        tvRestaurantName.setCompoundDrawables(null,null,right,null);
        tvRestaurantName.setCompoundDrawablePadding(DisplayUtils.dp2px(getContext(),6));
        tvTime.setText(reviewInfoVosDTO.getCreatedAt());
        // The rate is dereferenced here, so getRate() must not be null. intValue drops any
        // fractional part, so a rate of 4.5 shows as 4 stars.
        rbEvaluateScore.setRating(reviewInfoVosDTO.getRate().intValue());
        tvScore.setText(reviewInfoVosDTO.getRateComment());
        tvScoreDesc.setText(reviewInfoVosDTO.getCommentDesc());
        tvContent.setText(reviewInfoVosDTO.getContent());
        // Hidden when the content is null or empty, so a review with no text leaves no blank line.
        tvContent.setVisibility(TextUtils.isEmpty(reviewInfoVosDTO.getContent()) ? GONE : VISIBLE);
        tvLikes.setText(reviewInfoVosDTO.getRecommendGoodsContent());
        // Visibility follows the liked-goods list, not the recommendation text itself. An empty or
        // null list hides the line even if the text is present.
        tvLikes.setVisibility(CollectionUtils.checkCollectionEmpty(reviewInfoVosDTO.getLikeGoodsList()) ? GONE : VISIBLE);

        // The delivery row appears only when there is a satisfaction description. The description
        // is inserted into the evaluate_deliver_user format string.
        if (TextUtils.isEmpty(reviewInfoVosDTO.getDeliverSatisfyDesc())) {
            lldeliverylayout.setVisibility(GONE);
        } else {
            lldeliverylayout.setVisibility(VISIBLE);
            tvSatisfy.setText(String.format(getResources().getString(R.string.evaluate_deliver_user), reviewInfoVosDTO.getDeliverSatisfyDesc()));
        }

        // Delivery marks feed the tag flow through OptionsTagAdapter. An empty list hides the flow
        // instead of leaving the previous review's tags visible.
        if (CollectionUtils.checkCollectionEmpty(reviewInfoVosDTO.getDeliverMarks())) {
            tagListFlow.setVisibility(GONE);
        } else {
            OptionsTagAdapter adapter = new OptionsTagAdapter(reviewInfoVosDTO.getDeliverMarks());
            tagListFlow.setTagFlowAdapter(adapter, -1);
            tagListFlow.setVisibility(VISIBLE);
        }
        // The lambda captures this review, so each rebind replaces the handler with one for the
        // new review.
        rlRestaurant.setOnClickListener(v -> startRestaurantDetail(reviewInfoVosDTO));
    }

    /**
     * Picks one route per tap. A supermarket opens the market home, a store with a shop link goes
     * through the link manager, and every other store opens the restaurant detail page. The click
     * is tracked after any of the three, and a missing trace id is reported as well.
     */
    private void startRestaurantDetail(RestaurantEvaluateBean.ReviewInfoVosDTO reviewInfoVosDTO) {
        if (reviewInfoVosDTO != null) {
            // A failed consistency check returns before any navigation or tracking, so the
            // listener is the only effect of that tap.
            if(!FTApplication.getConfig().timeZoneConsistency(reviewInfoVosDTO.getWechatId())) {
                if (listener != null) {
                    listener.onTimeZoneConsistency(reviewInfoVosDTO.getWechatName());
                }
                return;
            }

            if(reviewInfoVosDTO.isSuperMarket()) {
                MarketHomePageModel.Builder builder = new MarketHomePageModel.Builder();
                builder.setRestId(reviewInfoVosDTO.getRestaurantId());
                // The market builder takes the shipping type as a string, while the detail builder
                // below takes the raw value.
                builder.setCurrentShippingType(String.valueOf(reviewInfoVosDTO.getOrderShippingType()));
                builder.setRTraceId(reviewInfoVosDTO.getrTraceId());
                MarketHomeActivity.Companion.startMarketHome(getContext(), builder.build());
            } else if (!TextUtils.isEmpty(reviewInfoVosDTO.getShopLink())) {
                LinkSkipActivityManager.INSTANCE.skipActivity(getContext(), reviewInfoVosDTO.getShopLink(), String.valueOf(reviewInfoVosDTO.getOrderShippingType()));
            } else {
                RestaurantDetailPageModel.Builder builder = new RestaurantDetailPageModel.Builder();
                builder.setRestaurantId(reviewInfoVosDTO.getRestaurantId());
                builder.setShippingType(reviewInfoVosDTO.getOrderShippingType());
                builder.setRTraceId(reviewInfoVosDTO.getrTraceId());
                RestaurantDetailRoute.Companion.getInstance().startRestaurantDetailActivity(getContext(), builder.build());
            }
            EvaluateTrackUtils.reviewPageRestaurantClick("Reviewed", reviewInfoVosDTO.getRestaurantId());
            // The navigation above still runs with an empty trace id. This only adds a report that
            // the id was missing.
            if(TextUtils.isEmpty(reviewInfoVosDTO.getrTraceId())){
                RestaurantDetailReportRTraceIdEmptyEvent.Companion.getInstance().reportMyEvaluateEvent();
            }
        }
    }

    /**
     * Builds one styled tag view per delivery mark. onBindView is empty, so all text, color and
     * background work happens in onCreateView.
     */
    private class OptionsTagAdapter extends MaterialTagFlowLayout.TagFlowAdapter {
        private final List<RestaurantEvaluateBean.ReviewInfoVosDTO.AuthorIdentityListDTO> optionList;

        public OptionsTagAdapter(List<RestaurantEvaluateBean.ReviewInfoVosDTO.AuthorIdentityListDTO> data) {
            optionList = data;
        }

        @Override
        public void onBindView(View view, int index) {
        }

        @Override
        public View onCreateView(Context context, MaterialTagFlowLayout container, int index) {
            // Inflated with a null parent, so the layout_ attributes on the item layout's root are
            // not applied. The flow layout decides the placement.
            TextView tv_tag = (TextView) LayoutInflater.from(context).inflate(R.layout.restaurant_evaluate_user_tag_item_layout, null);
            tv_tag.setText(optionList.get(index).getContent());
            tv_tag.setTextColor(optionList.get(index).getTextColor());
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(optionList.get(index).getBgColor());
            drawable.setCornerRadius(Utils.dip2px(ReviewsEvaluateInfoCard.this.getContext(), 4));
            int borderColor = optionList.get(index).getBorderColor();
            // A border color of 0 draws no outline. Any other value adds a 1 dp stroke around the
            // rounded background.
            if(borderColor != 0) {
                drawable.setStroke(Utils.dip2px(ReviewsEvaluateInfoCard.this.getContext(), 1), borderColor);
            }
            tv_tag.setBackground(drawable);
            return tv_tag;
        }

        @Override
        public int getCount() {
            // A null mark list gives zero tags instead of throwing.
            return optionList == null ? 0 : optionList.size();
        }
    }

    /**
     * Lets the host react when the tapped review fails the time-zone check. It receives the
     * review's wechat name.
     */
    public interface OnViewClickListener {
        void onTimeZoneConsistency(String wechatName);
    }

}
