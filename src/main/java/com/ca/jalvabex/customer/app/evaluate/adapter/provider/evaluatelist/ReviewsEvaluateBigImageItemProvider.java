/*
 * Binds review rows of view type 1 with the big-image layout. The base convert fills the shared
 * cards and sets itemData, then the row's image card is bound to that same review.
 */
package com.ca.jalvabex.customer.app.evaluate.adapter.provider.evaluatelist;

import com.ca.jalvabex.android.restaurant.evaluate.common.views.EvaluateItemBigImageCard;
import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.model.restaurant.evaluate.RestaurantEvaluateViewTypeBean;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 实现类描述：大图
 */
public class ReviewsEvaluateBigImageItemProvider extends ReviewsEvaluateBaseItemProvider {

    @Override
    public int viewType() {
        return 1;
    }

    @Override
    public int layout() {
        return R.layout.reviews_evaluate_item_big_img_layout;
    }

    @Override
    public void convert(BaseViewHolder helper, RestaurantEvaluateViewTypeBean data, int position) {
        // Must run first because it sets the itemData that the image card below reads. For a null
        // bean or a null review, itemData is null here.
        super.convert(helper, data, position);
        EvaluateItemBigImageCard imageCard = helper.getView(R.id.image_layout);
        imageCard.bindData(itemData);
    }
}
