/*
 * Binds review rows of view type 3 with the three-image layout. The base convert fills the shared
 * cards and sets itemData, and this class then binds the row's image card to it.
 */
package com.ca.jalvabex.customer.app.evaluate.adapter.provider.evaluatelist;

import com.ca.jalvabex.android.restaurant.evaluate.common.views.EvaluateItemThreeImageCard;
import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.model.restaurant.evaluate.RestaurantEvaluateViewTypeBean;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 实现类描述：三张图片
 */
public class ReviewsEvaluateThreeImageItemProvider extends ReviewsEvaluateBaseItemProvider {

    @Override
    public int viewType() {
        return 3;
    }

    @Override
    public int layout() {
        return R.layout.reviews_evaluate_item_three_img_layout;
    }



    @Override
    public void convert(BaseViewHolder helper, RestaurantEvaluateViewTypeBean data, int position) {
        // Has to precede the image card binding, which reads the itemData set here. For a null
        // bean or a null review, that value is null.
        super.convert(helper, data, position);
        EvaluateItemThreeImageCard imageCard = helper.getView(R.id.image_layout);
        imageCard.bindData(itemData);
    }
}
