/*
 * Shows the first two attachments of a review side by side, loading and preloading each url, and
 * opens the shared image viewer at the tapped attachment's position. The card hides for a missing
 * review or an attachment list reported empty. Otherwise it expects at least two entries, since
 * index 1 is read without a size check, and entries past the second are not shown.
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

public class EvaluateItemEqualImageCard extends BaseEvaluateImageCard {

    private GlideImageViewCompat ivEvaluateImgLeft;
    private GlideImageViewCompat ivEvaluateImgRight;

    public EvaluateItemEqualImageCard(Context context) {
        super(context);
    }

    public EvaluateItemEqualImageCard(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public EvaluateItemEqualImageCard(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public EvaluateItemEqualImageCard(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public int providerLayoutId() {
        return R.layout.restaurant_evaluate_item_equal_image_card;
    }

    @Override
    public void initView(Context context) {
        ivEvaluateImgLeft = findViewById(R.id.iv_evaluate_img_left);
        ivEvaluateImgRight = findViewById(R.id.iv_evaluate_img_right);
    }

    @Override
    public void bindData(RestaurantEvaluateBean.ReviewInfoVosDTO dataDTO) {
        super.bindData(dataDTO);
        if(dataDTO == null
                || CollectionUtils.checkCollectionEmpty(dataDTO.getAttachmentsVoList())){
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            List<RestaurantEvaluateBean.ReviewInfoVosDTO.AttachmentsVoListDTO> attachmentsVoList = dataDTO.getAttachmentsVoList();
            // A null entry becomes an empty url, which is handed to both the loader and the
            // preloader.
            final String leftUrl = attachmentsVoList.get(0) == null ? "" : attachmentsVoList.get(0).getUrl();
            ivEvaluateImgLeft.load(leftUrl,R.drawable.common_icon_default,R.drawable.common_icon_default,null);
            EvaluateImagePreLoader.INSTANCE.preload(getContext(), leftUrl);
            // Positions are attachment indexes, which showImageList turns into viewer indexes by
            // skipping entries without a url. For example, if the first entry has no url, tapping
            // the right image opens viewer index 0.
            ivEvaluateImgLeft.setOnClickListener(v -> showImageList(0, null));
            final String rightUrl = attachmentsVoList.get(1) == null ? "" : attachmentsVoList.get(1).getUrl();
            ivEvaluateImgRight.load(rightUrl,R.drawable.common_icon_default,R.drawable.common_icon_default,null);
            EvaluateImagePreLoader.INSTANCE.preload(getContext(), rightUrl);
            // Both listeners are set anew on each bind and capture fixed positions rather than
            // urls.
            ivEvaluateImgRight.setOnClickListener(v -> showImageList(1, null));
        }
    }
}
