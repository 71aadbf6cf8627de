/*
 * The image area of a restaurant card: a main photo, a logo, a top-right corner tag or a user's
 * unlike feedback, a promotion text and a status overlay. initView inflates getLayoutId() into
 * this view, then inflates getMediaViewsLayout() separately and adds it to the fl_media_container
 * frame. Subclasses can swap either layout by overriding those methods, as long as the ids looked
 * up here still exist. Each show method sets one area's visibility and content from its argument.
 * showRestaurantRightView chooses between feedback and the corner tag, and showRestaurantMarkView
 * chooses between a text prompt and a mask with title and reason.
 */
package com.ca.jalvabex.customer.app.restaurants.view.widgets;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ca.jalvabex.android.widgets.image.GlideImageView;
import ca.jalvabex.common.cache.ApplicationMemory;
import ca.jalvabex.common.utils.Utils;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.model.restaurant.detail.RestaurantStatusEntity;
import com.ca.jalvabex.model.restaurant.detail.RightCornerTagBean;

public class RestaurantPhotoView extends RelativeLayout {
    private GlideImageView mLogoView;
    protected GlideImageView mPhotoView;
    private View mMaskView;
    private TextView mMarkTitleView;
    private TextView mMarkReasonView;
    private TextView tvRightLabel;
    private TextView tvPromotion;
    protected ConstraintLayout feedbackUnlikeParentView;
    protected TextView feedbackUnlikeReasonView;
    protected TextView mRestaurantBusinessMaskView;
    protected View mediaViews;
    public RestaurantPhotoView(Context context) {
        super(context);
        initView(context);
    }

    public RestaurantPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RestaurantPhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public RestaurantPhotoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Called from every constructor, so overrides of getLayoutId and getMediaViewsLayout run
     * before any subclass field initialisers. Those overrides must not depend on subclass fields.
     */
    protected void initView(Context context) {
        LayoutInflater.from(context).inflate(getLayoutId(), this, true);
        mLogoView = findViewById(R.id.logo_view);
        mMaskView = findViewById(R.id.mask_iv);
        mMarkTitleView = findViewById(R.id.mark_title_view);
        mMarkReasonView = findViewById(R.id.mark_reason_view);
        tvRightLabel = findViewById(R.id.tv_right_label);
        tvPromotion = findViewById(R.id.tv_promotion);
        mRestaurantBusinessMaskView = findViewById(R.id.restaurant_business_prompt_mask_view);
        feedbackUnlikeReasonView = findViewById(R.id.tv_feedback_unlike_reason);
        feedbackUnlikeParentView = findViewById(R.id.cl_feedback_unlike_reason);
        initMediaContainer();
    }

    private void initMediaContainer() {
        // Inflated with a null parent, so the root's layout_ attributes are dropped and addView
        // gives it the FrameLayout's default match-parent parameters.
        mediaViews = View.inflate(getContext(), getMediaViewsLayout(), null);
        FrameLayout flMediaContainer = findViewById(R.id.fl_media_container);
        // The photo is looked up in the media views, not the main layout. A media layout without
        // photo_image leaves mPhotoView null, and showRestaurantPhoto checks for that.
        mPhotoView = mediaViews.findViewById(R.id.photo_image);
        flMediaContainer.addView(mediaViews);
    }

    protected int getMediaViewsLayout() {
        return R.layout.restaurant_photo_widget_layout_image_item;
    }

    protected int getLayoutId() {
        return R.layout.restaurant_photo_widget_layout;
    }


    /**
     * The load size is fixed at 124 dp tall and the window width less 30 dp wide, both converted
     * through Utils.dip2px. The same placeholder covers loading and failure.
     */
    public void showRestaurantPhoto(String photoUrl) {
        if (mPhotoView != null) {
            mPhotoView.setErrorHolder(R.drawable.middle_placeholder)
                    .setPlaceHolder(R.drawable.middle_placeholder)
                    .setOverrideHeight(Utils.dip2px(getContext(), 124.0F))
                    .setOverrideWith(Utils.getWindowWidth(getContext()) - Utils.dip2px(getContext(), 30.0F))
                    .loadThumbnail(photoUrl);

        }
    }

    /**
     * A null or empty URL hides the logo; otherwise the logo loads with 0 as both its placeholder
     * and its error holder.
     */
    public void showRestaurantLogo(String photoUrl) {
        if (TextUtils.isEmpty(photoUrl)) {
            mLogoView.setVisibility(GONE);
        } else {
            mLogoView.setVisibility(VISIBLE);
            mLogoView.setPlaceHolder(0).setErrorHolder(0).loadThumbnail(photoUrl);
        }
    }

    /**
     * A null bean hides the tag. getTextColor must be a string Color.parseColor accepts, such as
     * "#RRGGBB", or parseColor throws IllegalArgumentException.
     */
    public void showRestaurantRightLabel(RightCornerTagBean bean) {
        if (bean == null) {
            tvRightLabel.setVisibility(GONE);
        } else {
            tvRightLabel.setVisibility(VISIBLE);
            tvRightLabel.setText(bean.getText());
            tvRightLabel.setTextColor(Color.parseColor(bean.getTextColor()));
            tvRightLabel.setBackgroundResource(getRightLabelBackground(bean.getType()));
        }
    }

    /**
     * Hides the corner tag so it never shows together with the feedback. This does not check
     * whether feedback is switched on; showRestaurantRightView does that.
     */
    public void showFeedbackUnlikeReason(String userUnlikeReason) {
        feedbackUnlikeParentView.setVisibility(VISIBLE);
        feedbackUnlikeReasonView.setText(userUnlikeReason);
        tvRightLabel.setVisibility(GONE);
    }

    /**
     * 显示右上角的标签
     *
     * @param userUnlikeReason 用户不喜欢的反馈
     * @param bean             容器类型的标签
     *                         需要注意两点。
     *                         1.如果同时显示容器标签和不喜欢的反馈，需要优先显示反馈
     *                         2.反馈功能需要开启才会显示
     */
    public void showRestaurantRightView(String userUnlikeReason, RightCornerTagBean bean) {
        // 如果开启了不喜欢的标签反馈，需要显示不喜欢的标签反馈机制
        if (ApplicationMemory.getInstance().isOpenFeedback() && !TextUtils.isEmpty(userUnlikeReason)) {
            showFeedbackUnlikeReason(userUnlikeReason);
        } else {
            // The feedback is hidden first, so feedback left from an earlier call does not stay
            // beside the corner tag.
            feedbackUnlikeParentView.setVisibility(GONE);
            showRestaurantRightLabel(bean);
        }
    }

    /**
     * Type 1 selects ic_restaurant_new_store, 2 selects ic_restaurant_exclusive_store and 4
     * selects ic_restaurant_group_delivery. Any other value, such as 0 or 3, falls back to
     * ic_restaurant_point_delivery.
     */
    private int getRightLabelBackground(int labelType) {
        int resId = R.drawable.ic_restaurant_point_delivery;
        if (1 == labelType) {
            resId = R.drawable.ic_restaurant_new_store;
        } else if (2 == labelType) {
            resId = R.drawable.ic_restaurant_exclusive_store;
        } else if (4 == labelType) {
            resId = R.drawable.ic_restaurant_group_delivery;
        }
        return resId;
    }

    /**
     * A null entity hides both the mask and the business prompt. The mark title and reason views
     * are left as they were.
     */
    public void showRestaurantMarkView(RestaurantStatusEntity entity) {
        if (entity == null) {
            mMaskView.setVisibility(GONE);
            mRestaurantBusinessMaskView.setVisibility(GONE);
        } else {
            boolean isShouldCommitOrder = entity.getShouldCommitOrder();
            String buttonText = entity.getTitle();
            // When shouldCommitOrder is true, a non-empty title appears on the prompt view and the
            // mask is hidden; an empty title hides both. When it is false, the mask shows and the
            // title and desc each hide when empty. For example, false with a title and an empty
            // desc shows the mask and the title but no reason.
            if (isShouldCommitOrder) {
                if (!TextUtils.isEmpty(buttonText)){
                    mRestaurantBusinessMaskView.setVisibility(VISIBLE);
                    mMaskView.setVisibility(GONE);
                    mRestaurantBusinessMaskView.setText(buttonText);
                }else {
                    mRestaurantBusinessMaskView.setVisibility(GONE);
                    mMaskView.setVisibility(GONE);

                }
            } else {
                mRestaurantBusinessMaskView.setVisibility(GONE);
                mMaskView.setVisibility(VISIBLE);
                if (TextUtils.isEmpty(buttonText)){
                    mMarkTitleView.setVisibility(GONE);
                }else {
                    mMarkTitleView.setVisibility(VISIBLE);
                    mMarkTitleView.setText(buttonText);
                }
                String desc = entity.getDesc();
                if (TextUtils.isEmpty(desc)) {
                    mMarkReasonView.setVisibility(GONE);
                } else {
                    mMarkReasonView.setVisibility(VISIBLE);
                    mMarkReasonView.setText(desc);
                }
            }
        }

    }

    /**
     * A null or empty promotion hides the text view.
     */
    public void showPromotion(String promotion) {
        if (TextUtils.isEmpty(promotion)) {
            tvPromotion.setVisibility(GONE);
        } else {
            tvPromotion.setVisibility(VISIBLE);
            tvPromotion.setText(promotion);
        }
    }
}
