/*
 * Shows only the first attachment of a review as one large image, preloads it, and opens the
 * shared image viewer at position 0 when tapped. The card hides itself when there is no review or
 * the attachment list is reported empty.
 */
package com.ca.jalvabex.android.restaurant.evaluate.common.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import ca.jalvabex.android.restaurant.R;
import ca.jalvabex.android.utils.CollectionUtils;
import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.ca.jalvabex.customer.app.restaurantdetail.preload.EvaluateImagePreLoader;
import com.ca.jalvabex.model.restaurant.evaluate.RestaurantEvaluateBean;

import java.util.List;

public class EvaluateItemBigImageCard extends BaseEvaluateImageCard {
    private GlideImageViewCompat glideImageView;
    public EvaluateItemBigImageCard(Context context) {
        super(context);
    }

    public EvaluateItemBigImageCard(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public EvaluateItemBigImageCard(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public EvaluateItemBigImageCard(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public int providerLayoutId() {
        return R.layout.restaurant_evaluate_item_big_image_card;
    }

    @Override
    public void initView(Context context) {
        glideImageView = findViewById(R.id.iv_evaluate_img);
    }

    @Override
    public void bindData(RestaurantEvaluateBean.ReviewInfoVosDTO dataDTO) {
        super.bindData(dataDTO);
        if(dataDTO == null
                || CollectionUtils.checkCollectionEmpty(dataDTO.getAttachmentsVoList())){
            // Visibility is set in both branches, so binding again always resets whatever state an
            // earlier bind left.
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            List<RestaurantEvaluateBean.ReviewInfoVosDTO.AttachmentsVoListDTO> attachmentsVoList = dataDTO.getAttachmentsVoList();
            // A null first attachment yields an empty url, which is passed as is to the loader and
            // the preloader, with the default icon for both drawable arguments.
            final String imgurl = attachmentsVoList.get(0) == null ? "" : attachmentsVoList.get(0).getUrl();
            glideImageView.load(imgurl,R.drawable.common_icon_default,R.drawable.common_icon_default,null);
            EvaluateImagePreLoader.INSTANCE.preload(getContext(), imgurl);
            // The listener is replaced on every bind. Position 0 maps to viewer index 0 whatever
            // the other attachments hold.
            glideImageView.setOnClickListener(v -> showImageList(0, null));
        }
    }
}
