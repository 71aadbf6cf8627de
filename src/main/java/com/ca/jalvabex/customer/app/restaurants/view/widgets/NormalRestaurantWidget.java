/*
 * Shows one restaurant card in a feed: the photo, name, info line, a foldable tag flow and an
 * optional feedback icon. The base widget supplies the layout from providerLayoutId and calls
 * initViews to look up child views. Each bound module bean then reaches bindDataUpdateView, which
 * passes the restaurant item to the per-section init methods. Fold state comes in from the bean's
 * isSelect flag. Tag toggles and feedback icon taps go out through the OnRestaurantTagArrowClick
 * and OnRestaurantFeedbackClick callbacks set by the owner.
 */
package com.ca.jalvabex.customer.app.restaurants.view.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ca.jalvabex.android.utils.CollectionUtils;
import ca.jalvabex.android.utils.NoDoubleClickListener;
import ca.jalvabex.android.widgets.flowlayout.MaterialFlowLayout;
import ca.jalvabex.android.widgets.flowlayout.MaterialTagFlowLayout;
import ca.jalvabex.common.ui.widgets.RestaurantListTagFlowPackUpAdapterEn;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.p_restaurant.common.utils.TagsBeanConvertUtils;
import com.ca.jalvabex.customer.app.restaurantdetail.module.StyleTagsBean;
import com.ca.jalvabex.customer.app.restaurants.model.RestaurantListItemBean;
import com.ca.jalvabex.customer.app.restaurants.model.ui.NormalRestaurantModuleBean;
import com.ca.jalvabex.customer.app.restaurants.view.widgets.basic.BasicLinearModuleWidget;

import java.util.HashMap;
import java.util.List;

public class NormalRestaurantWidget extends BasicLinearModuleWidget<NormalRestaurantModuleBean> {

    protected ImageView mTagArrowView;
    protected RestaurantPhotoView mPhotoView;
    protected TextView mRestaurantNameView;
    protected MaterialTagFlowLayout mRestaurantTagLayout;
    protected RestaurantInformationView mInformationView;

    public NormalRestaurantWidget(Context context) {
        super(context);
    }

    public NormalRestaurantWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NormalRestaurantWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public NormalRestaurantWidget(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Optional. When it is null, tapping the tag area still folds or unfolds the tags without
     * notifying anyone.
     */
    private OnRestaurantTagArrowClick onRestaurantTagArrowClick;

    public void setOnRestaurantTagArrowClick(OnRestaurantTagArrowClick onRestaurantTagArrowClick) {
        this.onRestaurantTagArrowClick = onRestaurantTagArrowClick;
    }

    /**
     * Optional. When it is null, the feedback icon still shows but its taps do nothing.
     */
    private OnRestaurantFeedbackClick onRestaurantFeedbackClick;

    public void setOnRestaurantFeedbackClick(
            OnRestaurantFeedbackClick onRestaurantFeedbackClick) {
        this.onRestaurantFeedbackClick = onRestaurantFeedbackClick;
    }

    @Override
    protected int providerLayoutId() {
        return R.layout.common_normal_restaurant_module_layout;
    }

    protected ConstraintLayout tagFlowView;
    protected HashMap<String, Boolean> mTagArrows = new HashMap<>();
    protected ImageView feedbackView;

    @Override
    protected void initViews() {
        super.initViews();
        mPhotoView = (RestaurantPhotoView) findViewById(R.id.photo_view);
        mRestaurantNameView = (TextView) findViewById(R.id.restaurant_name_tv);
        mRestaurantTagLayout = (MaterialTagFlowLayout) findViewById(R.id.tag_flow_layout);
        mTagArrowView = (ImageView) findViewById(R.id.tag_arrow_iv);
        mInformationView = (RestaurantInformationView) findViewById(R.id.restaurant_info_view);
        tagFlowView = (ConstraintLayout) findViewById(R.id.tag_flow_view);
        feedbackView = (ImageView) findViewById(R.id.restaurant_feedback_iv);
    }

    @Override
    protected void bindDataUpdateView(NormalRestaurantModuleBean moduleBean) {
        super.bindDataUpdateView(moduleBean);
        // There is no null check here, so both the bean and its restaurant item must be non-null.
        RestaurantListItemBean data = moduleBean.getData();
        initRestaurantName(data.getRestaurantNameCompat(getContext()));
        initFeedback(data.isOpenFeedback(), data.isShowFeedbackCloseIcon());
        initRestaurantPhoto(data);
        initRestaurantInfoView(data);
        initTagFlowLayout(data, moduleBean.isSelect());
        // The background follows the same isOpenFeedback flag that decides whether the feedback
        // icon shows.
        initBackground(data.isOpenFeedback());
    }

    private void initRestaurantInfoView(RestaurantListItemBean data) {
        mInformationView.updateView(data.getRestaurantRate(), data.isShowETALogo(),
                data.getRestaurantStateLabel());
    }

    private void initRestaurantName(CharSequence restaurantName) {
        mRestaurantNameView.setText(restaurantName);
    }

    /**
     * Both Boolean arguments are unboxed, so neither may be null. When feedback is open, the icon
     * shows a close icon if the dislike reasons start shown, or a more icon if they do not. When
     * feedback is closed, the icon is GONE.
     */
    private void initFeedback(Boolean isOpenFeedback, Boolean defaultShowDislikeReasonsView) {
        if (isOpenFeedback) {
            feedbackView.setVisibility(VISIBLE);
            feedbackView.setImageResource(
                    defaultShowDislikeReasonsView ? R.drawable.common_icon_close_grey
                            : R.drawable.common_icon_more_gray);
            // The tap passes the flag captured at bind time, matching the icon chosen above.
            feedbackView.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View view) {
                    if (onRestaurantFeedbackClick != null) {
                        onRestaurantFeedbackClick.showFeedbackView(defaultShowDislikeReasonsView);
                    }
                }
            });
        } else {
            feedbackView.setVisibility(GONE);
        }
    }

    protected void initRestaurantPhoto(RestaurantListItemBean data) {
        mPhotoView.showRestaurantPhoto(data.getHeadBanner());
        mPhotoView.showRestaurantLogo(data.getRestaurantLogo());
        mPhotoView.showRestaurantRightView(data.getUserUnlikeReason(), data.getRightCornerTag());
        mPhotoView.showPromotion(data.getPromoteType());
        mPhotoView.showRestaurantMarkView(data.getRestaurantStatusEntity());
    }

    private void initBackground(Boolean showFeedbackFunction) {
        // A plain white background is used when feedback is open, and the ripple drawable
        // otherwise.
        setBackgroundResource(
                showFeedbackFunction ? R.drawable.bg_white : R.drawable.ripple_restaurant_item_big);
    }

    private void initTagFlowLayout(RestaurantListItemBean data, boolean isSelected) {
        final List<StyleTagsBean> tagList = data.getTagList();
        // Without tags, the flow layout and the arrow are GONE and no listeners are attached.
        if (CollectionUtils.checkCollectionEmpty(tagList)) {
            mRestaurantTagLayout.setVisibility(View.GONE);
            mTagArrowView.setVisibility(View.GONE);
            return;
        }
        // Taps anywhere on the tag area toggle the fold, but only while the arrow is VISIBLE, so a
        // single fully shown line ignores them. The selection is read before it is flipped.
        // Example: an unselected arrow sends true to the callback, sets min lines to
        // Integer.MAX_VALUE and becomes selected.
        tagFlowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mTagArrowView.getVisibility() == VISIBLE) {
                    if (onRestaurantTagArrowClick != null) {
                        onRestaurantTagArrowClick.onRestaurantTagArrowClick(
                                !mTagArrowView.isSelected());
                    }
                    mRestaurantTagLayout.setMinLines(
                            mTagArrowView.isSelected() ? 1 : Integer.MAX_VALUE);
                    mTagArrowView.setSelected(!mTagArrowView.isSelected());
                }
            }
        });
        // Restores the fold state carried by the bean, where selected means expanded.
        mTagArrowView.setSelected(isSelected);
        // The arrow is VISIBLE when any tag was hidden or when there are two or more lines. It is
        // INVISIBLE for one fully shown line, which keeps its layout space.
        mRestaurantTagLayout.setOnInvalidateFlowLayoutListener2(
                new MaterialFlowLayout.OnInvalidateFlowLayoutListener2() {
                    @Override
                    public void onInvalidated(int lines, boolean hasGoneView) {
                        if (hasGoneView) {
                            mTagArrowView.setVisibility(View.VISIBLE);
                        } else {
                            mTagArrowView.setVisibility(
                                    lines <= 1 ? View.INVISIBLE : View.VISIBLE);
                        }
                    }
                });
        mRestaurantTagLayout.setVisibility(View.VISIBLE);
        // Integer.MAX_VALUE shows every line when expanded. A value of 1 keeps only the first line
        // when collapsed.
        mRestaurantTagLayout.setMinLines(isSelected ? Integer.MAX_VALUE : 1, false);
        mRestaurantTagLayout.setTagFlowAdapter(
                new RestaurantListTagFlowPackUpAdapterEn(TagsBeanConvertUtils.INSTANCE.styleTagsBeanConvertToTagsBean(tagList)),
                -1);
    }

}
