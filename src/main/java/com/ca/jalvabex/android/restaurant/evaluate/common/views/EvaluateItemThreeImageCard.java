/*
 * Shows the first three attachments of a review as one image on the left and two stacked on the
 * right. Each url is loaded and preloaded, and a tap opens the shared image viewer at that
 * attachment's position. The card hides when the review is missing or its attachment list is
 * reported empty. Otherwise it expects at least three entries, because indexes 1 and 2 are read
 * without a size check.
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

public class EvaluateItemThreeImageCard extends BaseEvaluateImageCard {
    /**
     * Holds attachment 0; the right top and right bottom views hold attachments 1 and 2.
     */
    private GlideImageViewCompat ivEvaluateImgLeft;
    private GlideImageViewCompat ivEvaluateImgRightTop;
    private GlideImageViewCompat ivEvaluateImgRightBottom;

    public EvaluateItemThreeImageCard(Context context) {
        super(context);
    }

    public EvaluateItemThreeImageCard(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public EvaluateItemThreeImageCard(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public EvaluateItemThreeImageCard(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public int providerLayoutId() {
        return R.layout.restaurant_evaluate_item_three_image_card;
    }

    @Override
    public void initView(Context context) {
        ivEvaluateImgLeft = findViewById(R.id.iv_evaluate_img_left);
        ivEvaluateImgRightTop = findViewById(R.id.iv_evaluate_img_right_top);
        ivEvaluateImgRightBottom = findViewById(R.id.iv_evaluate_img_right_bottom);
    }

    @Override
    public void bindData(RestaurantEvaluateBean.ReviewInfoVosDTO dataDTO) {
        // Called first so that showImageList sees this review even when the card ends up hidden.
        super.bindData(dataDTO);
        if(dataDTO == null
                || CollectionUtils.checkCollectionEmpty(dataDTO.getAttachmentsVoList())){
            // Visibility is set in both branches, so a later bind always overrides the state left
            // by an earlier one.
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            List<RestaurantEvaluateBean.ReviewInfoVosDTO.AttachmentsVoListDTO> attachmentsVoList = dataDTO.getAttachmentsVoList();
            // A null entry turns into an empty url, which both the loader and the preloader
            // receive.
            final String leftUrl = attachmentsVoList.get(0) == null ? "" : attachmentsVoList.get(0).getUrl();
            ivEvaluateImgLeft.load(leftUrl,R.drawable.common_icon_default,R.drawable.common_icon_default,null);
            EvaluateImagePreLoader.INSTANCE.preload(getContext(), leftUrl);
            ivEvaluateImgLeft.setOnClickListener(v -> showImageList(0, null));
            final String rightTopUrl = attachmentsVoList.get(1) == null ? "" : attachmentsVoList.get(1).getUrl();
            ivEvaluateImgRightTop.load(rightTopUrl,R.drawable.common_icon_default,R.drawable.common_icon_default,null);
            EvaluateImagePreLoader.INSTANCE.preload(getContext(), rightTopUrl);
            ivEvaluateImgRightTop.setOnClickListener(v -> showImageList(1, null));
            final String rightBottomUrl = attachmentsVoList.get(2) == null ? "" : attachmentsVoList.get(2).getUrl();
            ivEvaluateImgRightBottom.load(rightBottomUrl,R.drawable.common_icon_default,R.drawable.common_icon_default,null);
            EvaluateImagePreLoader.INSTANCE.preload(getContext(), rightBottomUrl);
            // The three listeners pass fixed positions 0, 1 and 2. For example, if attachment 1
            // has no url, tapping the bottom right image opens viewer index 1, since only
            // attachment 0 is counted.
            ivEvaluateImgRightBottom.setOnClickListener(v -> showImageList(2, null));
        }
    }
}
