/*
 * Binds each review attachment to an image cell. A non-empty URL is loaded into the cell's
 * GlideImageView and passed to the shared preloader, while a null item or empty URL clears the
 * image.
 */
package com.ca.jalvabex.android.restaurant.evaluate.common.adapter;

import android.text.TextUtils;

import ca.jalvabex.android.restaurant.R;
import ca.jalvabex.android.widgets.image.GlideImageView;

import com.ca.jalvabex.customer.app.restaurantdetail.preload.EvaluateImagePreLoader;
import com.ca.jalvabex.model.restaurant.evaluate.RestaurantEvaluateBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class EvaluateListItemImageAdapter extends BaseQuickAdapter<RestaurantEvaluateBean.ReviewInfoVosDTO.AttachmentsVoListDTO, BaseViewHolder> {

    /**
     * The list goes to BaseQuickAdapter, which inflates the item image layout for each element and
     * fills it through convert.
     */
    public EvaluateListItemImageAdapter(List<RestaurantEvaluateBean.ReviewInfoVosDTO.AttachmentsVoListDTO> imgList) {
        super(R.layout.restaurant_evaluate_list_item_image_layout, imgList);
    }

    @Override
    protected void convert(BaseViewHolder holder, RestaurantEvaluateBean.ReviewInfoVosDTO.AttachmentsVoListDTO item) {
        // Items without a URL clear the image, so a recycled holder does not keep the image it
        // showed before.
        GlideImageView ivEvaluateImg = holder.getView(R.id.iv_evaluate_img);
        if (item == null || TextUtils.isEmpty(item.getUrl())) {
            ivEvaluateImg.setImageDrawable(null);
            return;
        }
        // Loading is called before preloading, so the visible cell's image request is issued
        // first.
        ivEvaluateImg.loadImageByUrl(item.getUrl());
        //Preloaded pictures
        EvaluateImagePreLoader.INSTANCE.preload(holder.itemView.getContext(), item.getUrl());
    }
}
