/*
 * Binds review rows of view type 9 with the normal-size tiled image layout. The base convert fills
 * the shared cards and itemData, and that review is then passed to the row's image card.
 */
package com.ca.jalvabex.customer.app.evaluate.adapter.provider.evaluatelist;

import com.ca.jalvabex.android.restaurant.evaluate.common.views.EvaluateItemNormalImageCard;
import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.model.restaurant.evaluate.RestaurantEvaluateViewTypeBean;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 实现类描述：正常大小平铺
 */
public class ReviewsEvaluateNormalImageItemProvider extends ReviewsEvaluateBaseItemProvider {

    @Override
    public int viewType() {
        return 9;
    }

    @Override
    public int layout() {
        return R.layout.reviews_evaluate_item_normal_img_layout;
    }


    @Override
    public void convert(BaseViewHolder helper, RestaurantEvaluateViewTypeBean data, int position) {
        // Runs first so that itemData holds this row's review when the image card reads it. For a
        // null bean or a null review, itemData is null.
        super.convert(helper, data, position);
        EvaluateItemNormalImageCard imageCard = helper.getView(R.id.image_layout);
        imageCard.bindData(itemData);
    }
}
