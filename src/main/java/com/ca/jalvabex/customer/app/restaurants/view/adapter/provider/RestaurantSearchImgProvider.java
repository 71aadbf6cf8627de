/*
 * Binds a category image tile, view type 3, from the bean's img entry. The image is loaded from a
 * URL assembled by RequestUtils, with the same empty-category image used as both placeholder and
 * error image. The caption is the category name, and clicks on the image go through the adapter's
 * child-click listener.
 */
package com.ca.jalvabex.customer.app.restaurants.view.adapter.provider;

import android.view.View;
import android.widget.TextView;

import ca.jalvabex.android.widgets.image.GlideImageView;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.restaurants.model.SearchExpandBean;
import com.ca.jalvabex.customer.app.restaurants.model.SearchRecommendBean;
import com.ca.jalvabex.domain.logic.request.RequestUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;

/**
 * 搜索商品分类图片Item
 */
@Deprecated
public class RestaurantSearchImgProvider extends BaseItemProvider<SearchRecommendBean, BaseViewHolder> {

    @Override
    public int viewType() {
        return 3;
    }

    @Override
    public int layout() {
        return R.layout.item_search_recommend_img_layout_new;
    }


    @Override
    public void convert(BaseViewHolder helper, SearchRecommendBean bean, int position) {
        // A bean without an img entry returns before anything is set, so a recycled view keeps
        // whatever it showed before.
        if (bean == null || bean.img == null) {
            return;
        }
        SearchExpandBean.CategoriesBean.ListBean data = bean.img;

        GlideImageView mIVImg = helper.getView(R.id.iv_photo_radio_search);
        mIVImg.setPlaceHolder(R.mipmap.ic_search_category_empty)
                .setErrorHolder(R.mipmap.ic_search_category_empty)
                .loadImageSource(RequestUtils.assembleImageUrl(data.categoryImage));

        TextView mTvRecommendImg = helper.getView(R.id.tv_photo_radio_search);
        mTvRecommendImg.setText(data.categoryName);
        helper.addOnClickListener(R.id.iv_photo_radio_search);
    }

    @Override
    public BaseViewHolder createViewHolder(View view) {
        return new BaseViewHolder(view);
    }
}
