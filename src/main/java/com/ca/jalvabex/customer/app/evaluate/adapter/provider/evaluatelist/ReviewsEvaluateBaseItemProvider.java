/*
 * Shared base for review list rows. convert fills the info, other-info and product cards from the
 * review in the row bean, and registers the delete button for the adapter's child-click callback.
 * It stores the review in itemData so each subclass, right after super.convert, can hand it to its
 * own image card. Time-zone events from the info card pass through an inner listener to the
 * OnViewClickListener set on this provider, if one is set.
 */
package com.ca.jalvabex.customer.app.evaluate.adapter.provider.evaluatelist;

import android.view.View;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.evaluate.card.ReviewsEvaluateInfoCard;
import com.ca.jalvabex.customer.app.evaluate.card.ReviewsEvaluateOtherInfoCard;
import com.ca.jalvabex.customer.app.evaluate.card.ReviewsEvaluateProductCard;
import com.ca.jalvabex.model.restaurant.evaluate.RestaurantEvaluateBean;
import com.ca.jalvabex.model.restaurant.evaluate.RestaurantEvaluateViewTypeBean;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;

public abstract class ReviewsEvaluateBaseItemProvider extends BaseItemProvider<RestaurantEvaluateViewTypeBean, BaseViewHolder> {

    private OnViewClickListener listener;
    /**
     * Set by convert and read by subclasses right after super.convert. All rows share this one
     * field, so it reflects only the row bound most recently.
     */
    RestaurantEvaluateBean.ReviewInfoVosDTO itemData;

    public void setOnViewClickListener(OnViewClickListener listener) {
        this.listener = listener;
    }

    /**
     * One instance serves every row's info card. It reads listener at call time, so a listener set
     * after rows are bound still gets events.
     */
    private ReviewsEvaluateOtherInfoCardClickListener mCardClickListener = new ReviewsEvaluateOtherInfoCardClickListener();

    @Override
    public BaseViewHolder createViewHolder(View view) {
        return new BaseViewHolder(view);
    }


    @Override
    public void convert(BaseViewHolder helper, RestaurantEvaluateViewTypeBean data, int position) {
        // A null bean or null review leaves the row unbound and itemData null.
        itemData = null;
        if (data != null && data.getData() != null) {
            itemData = data.getData();
            ReviewsEvaluateInfoCard infoCard = helper.getView(R.id.info_card_layout);
            infoCard.bindData(itemData);
            infoCard.setOnViewClickListener(mCardClickListener);
            ReviewsEvaluateOtherInfoCard otherInfoCard = helper.getView(R.id.other_info_card_layout);
            otherInfoCard.bindData(itemData);
            helper.addOnClickListener(R.id.tv_delete_evaluate);
            ReviewsEvaluateProductCard productCard = helper.getView(R.id.product_card_layout);
            productCard.bindData(itemData.getReviewGoods());
        }
    }


    private class ReviewsEvaluateOtherInfoCardClickListener implements ReviewsEvaluateInfoCard.OnViewClickListener {

        @Override
        public void onTimeZoneConsistency(String timeZone) {
            if (listener != null) {
                listener.onTimeZoneConsistency(timeZone);
            }
        }
    }


    public interface OnViewClickListener {
        void onTimeZoneConsistency(String timeZone);
    }
}
