/*
 * Renders one tab of a shipping-type pager indicator from a ShippingTypeDocsBean: a title, an
 * optional HTML subtitle and an optional colored tag label. Callers fill it through initTitle,
 * which depends on the child views looked up in initView, so that lookup has to have happened
 * first. Where the label sits is decided only after it has been laid out, by checking whether its
 * text was cut off. The indicator's scroll and selection callbacks leave the view unchanged.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.view.widgets;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import ca.jalvabex.android.utils.DisplayUtil;
import ca.jalvabex.common.html.FTHtmlCompat;
import ca.jalvabex.common.utils.Utils;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.base.BaseCustomView;
import com.ca.jalvabex.model.restaurant.detail.ShippingTypeDocsBean;
import com.ca.jalvabex.model.restaurant.detail.ShippingTypeTagBean;
import com.library.kit.indicator.buildins.commonnavigator.abs.IPagerTitleView;

public class ChangeShippingTypeTitleView extends BaseCustomView implements IPagerTitleView {

    private TextView subTitle;
    private TextView title;
    private TextView label;
    private ConstraintLayout shippingTypeView;

    public ChangeShippingTypeTitleView(Context context) {
        super(context);
    }

    public ChangeShippingTypeTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChangeShippingTypeTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ChangeShippingTypeTitleView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.restaurant_detail_change_shipping_type_title;
    }

    @Override
    protected void initView(View itemView) {
        subTitle = itemView.findViewById(R.id.shipping_type_sub_title);
        title = itemView.findViewById(R.id.shipping_type_title);
        label = itemView.findViewById(R.id.shipping_type_label);
        shippingTypeView = itemView.findViewById(R.id.shipping_type_view);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
    }

    @Override
    public void onSelected(int index, int totalCount) {
    }

    @Override
    public void onDeselected(int index, int totalCount) {
    }

    @Override
    public void onNotFastClickCallBack(View v) {
    }

    /**
     * A null bean returns at once, leaving whatever the view showed before. haveTopTag decides
     * whether a missing label still takes up space, and itemSize is handed on to
     * showDiscountLabel.
     */
    public void initTitle(ShippingTypeDocsBean shippingTypeDocsBean, boolean haveTopTag, int magicTabViewHeight, int itemSize) {
        if (shippingTypeDocsBean == null) return;
        // Only a positive height is applied, so 0 or a negative value keeps the layout's own
        // minimum height.
        if (magicTabViewHeight > 0) {
            shippingTypeView.setMinHeight(magicTabViewHeight);
        }
        int type = shippingTypeDocsBean.getShippingType();
        String titleName = shippingTypeDocsBean.getTitle();
        // A null or empty title falls back to a name picked from the numeric shipping type.
        String titleText = TextUtils.isEmpty(titleName) ? getLabelNameByShippingType(type) : titleName;
        title.setText(titleText);
        // The description is parsed as HTML; an empty one hides the subtitle entirely with GONE.
        if (!TextUtils.isEmpty(shippingTypeDocsBean.getDesc())) {
            subTitle.setVisibility(View.VISIBLE);
            subTitle.setText(FTHtmlCompat.INSTANCE.fromHtml(shippingTypeDocsBean.getDesc(), 0, null, null));
        } else {
            subTitle.setVisibility(View.GONE);
        }
        showDiscountLabel(shippingTypeDocsBean.getShippingTypeTag(), haveTopTag, itemSize);
    }

    /**
     * Maps the type to a string: 0 gives pickup, 99 group purchase, 12 or 13 group delivery, and
     * every other value, negatives included, plain delivery.
     */
    private String getLabelNameByShippingType(int shippingType) {
        if (shippingType == 0)
            return context.getString(R.string.restaurant_pickup);
        if (shippingType == 99)
            return context.getString(R.string.restaurant_detail_shipping_type_group_purchase);
        if (shippingType == 12 || shippingType == 13)
            return context.getString(R.string.restaurant_group_delivery);
        return context.getString(R.string.restaurant_delivery);
    }

    private void showDiscountLabel(ShippingTypeTagBean shippingTypeTag, boolean haveTopTag, int itemSize) {
        // The label shows only when the tag exists, is enabled and has a non-empty title; failing
        // any one of these takes the else branch.
        if (shippingTypeTag != null && shippingTypeTag.isEnable() && !TextUtils.isEmpty(shippingTypeTag.getTitle())) {
            label.setVisibility(VISIBLE);

            label.setText(shippingTypeTag.getTitle());
            label.setTextColor(shippingTypeTag.getTextColor());
            // A new drawable on each call carries the tag's background color with 2dp rounded
            // corners.
            GradientDrawable gd = new GradientDrawable();
            gd.setColor(shippingTypeTag.getBgColor());
            gd.setCornerRadius(DisplayUtil.dip2px(getContext(), 2));
            label.setBackground(gd);
            // Posted so the check runs after the label has been laid out; before that getLayout()
            // can be null and the ellipsis count is not known.
            label.post(() -> {
                if (label.getLayout() != null) {
                    // A count above zero on the last line means the text was cut off with an
                    // ellipsis.
                    int ellipsisCount = label.getLayout().getEllipsisCount(label.getLayout().getLineCount() - 1);//是否超出范围
                    ViewGroup.LayoutParams params = label.getLayoutParams();
                    if (params instanceof ConstraintLayout.LayoutParams) {
                        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) params;
                        if (ellipsisCount > 0) {
                            //不cover
                            layoutParams.setMarginStart(0);
                            // Cut-off text: the label is pinned to both parent edges with bias 1
                            // and no start margin, so it is pushed to the end edge.
                            layoutParams.endToEnd = ConstraintSet.PARENT_ID;
                            layoutParams.startToStart = ConstraintSet.PARENT_ID;
                            layoutParams.horizontalBias = 1f;
                            label.setLayoutParams(layoutParams);
                        } else {
                            //cover
                            layoutParams.setMarginStart(Utils.dip2px(getContext(), -10));
                            // Text fits: the label starts right after the title and the -10dp
                            // start margin pulls it back over the title's end; bias 0 keeps it
                            // toward the start.
                            layoutParams.endToEnd = ConstraintSet.PARENT_ID;
                            layoutParams.startToEnd = R.id.shipping_type_title;
                            layoutParams.horizontalBias = 0f;
                            label.setLayoutParams(layoutParams);
                        }
                    }
                }
            });
        } else {
            // With haveTopTag the hidden label is INVISIBLE and keeps its space; without it, GONE
            // removes that space.
            label.setVisibility(haveTopTag ? INVISIBLE : GONE);
        }
    }
}
