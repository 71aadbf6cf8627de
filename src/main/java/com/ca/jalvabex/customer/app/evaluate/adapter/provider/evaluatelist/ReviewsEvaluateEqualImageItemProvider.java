/*
 * Binds review rows of view type 2 with the equal-size image layout. The base convert fills the
 * shared cards and sets itemData, which then feeds this row's image card.
 */
package com.ca.jalvabex.customer.app.evaluate.adapter.provider.evaluatelist;

import com.ca.jalvabex.android.restaurant.evaluate.common.views.EvaluateItemEqualImageCard;
import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.model.restaurant.evaluate.RestaurantEvaluateViewTypeBean;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 类描述：平均图片
 */
public class ReviewsEvaluateEqualImageItemProvider extends ReviewsEvaluateBaseItemProvider {

    @Override
    public int viewType() {
        return 2;
    }

    @Override
    public int layout() {
        return R.layout.reviews_evaluate_item_equal_img_layout;
    }


    @Override
    public void convert(BaseViewHolder helper, RestaurantEvaluateViewTypeBean data, int position) {
        // Must come before the image card binding, since it is what sets itemData. For a null bean
        // or a null review, itemData is left null.
        super.convert(helper, data, position);
        EvaluateItemEqualImageCard imageCard = helper.getView(R.id.image_layout);
        imageCard.bindData(itemData);
    }
}
