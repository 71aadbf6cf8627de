/*
 * Shows a row of product tags, rebuilt from a list of StyleTagsBean on each updateTagView call.
 * Every tag is inflated from its own item layout, colored, and spaced by whether it and the tag
 * before it have a background. Day-limit tags open an explanatory dialog when tapped. A null or
 * empty list hides the whole view.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.view.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ca.jalvabex.android.utils.CollectionUtils;
import ca.jalvabex.android.utils.NoDoubleClickListener;
import ca.jalvabex.common.utils.Utils;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.p_restaurant.detail.ktx.RestaurantGoodsTagsTextHelper;
import com.ca.jalvabex.customer.app.restaurantdetail.module.StyleTagsBean;

import jalvabex.common.android.prompt.xpopup.impl.PromptDialog;

import java.util.List;

public class GoodTagsView extends LinearLayout {

    public GoodTagsView(Context context) {
        super(context);
        initView(context);
    }

    public GoodTagsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public GoodTagsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public GoodTagsView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Overridable layout that the constructors inflate straight into this view; the first
     * non-empty updateTagView removes it again through removeAllViews.
     */
    protected int layoutId(){
        return R.layout.goods_tag_item_layout;
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(layoutId(),this,true);
    }

    public void updateTagView(List<StyleTagsBean> tagsList) {
        // A null or empty list hides the view but keeps the previous children in place.
        if (CollectionUtils.checkCollectionEmpty(tagsList)) {
            setVisibility(GONE);
            return;
        } else {
            this.removeAllViews();
            setVisibility(VISIBLE);
        }

        for (int i = 0; i < tagsList.size(); i++) {
            StyleTagsBean tagBean = tagsList.get(i);
            // Null entries are skipped and add no view.
            if (tagBean == null) continue;
            // Inflated without a parent, so the item root's own layout params are dropped and
            // addView gives it this layout's defaults.
            View itemView = LayoutInflater.from(getContext()).inflate(R.layout.layout_good_tag, null);
            // Only day-limit tags get a click handler, a NoDoubleClickListener that shows that
            // tag's alert title and content.
            if (tagBean.isDayLimitTag()) {
                itemView.setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        showDayLimitDialog(v.getContext(),tagBean.getAlertTitle(), tagBean.getAlertContent());
                    }
                });
            }
            RelativeLayout rlTagContainer = itemView.findViewById(R.id.rl_good_tag);
            TextView tvTag = itemView.findViewById(R.id.tv_good_tag);
            tvTag.setText(RestaurantGoodsTagsTextHelper.getTagTitle(getContext(),tagBean));
            tvTag.setTextColor(tagBean.getTextColor());

            RelativeLayout.LayoutParams tagLP = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
            RelativeLayout.LayoutParams rlLP = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
            // A tag with a background gets that drawable on its container, plus 6dp side and 3dp
            // vertical space around the text, set as text margins; plain tags keep zero margins.
            if (tagBean.isHaveBgColor()) {
                rlTagContainer.setBackground(tagBean.getTagBackgroundDrawable(getContext()));
                tagLP.setMargins(Utils.dip2px(getContext(), 6), Utils.dip2px(getContext(), 3),Utils.dip2px(getContext(), 6),Utils.dip2px(getContext(), 3));
            }

            // Top spacing is 6dp for the first tag, or when this tag or the previous one has a
            // background, and 3dp otherwise. For example plain, plain, background gives 6, 3 and
            // 6dp.
            if (i == 0) {
                rlLP.setMargins(0, Utils.dip2px(getContext(), 6),0, 0);
            } else {
                StyleTagsBean preTag = tagsList.get(i - 1);
                if (tagBean.isHaveBgColor()) {
                    rlLP.setMargins(0, Utils.dip2px(getContext(), 6),0, 0);
                } else if (preTag.isHaveBgColor()){
                    rlLP.setMargins(0, Utils.dip2px(getContext(), 6),0, 0);
                } else {
                    rlLP.setMargins(0, Utils.dip2px(getContext(), 3),0, 0);
                }
            }
            tvTag.setLayoutParams(tagLP);
            rlTagContainer.setLayoutParams(rlLP);
            this.addView(itemView);
        }
    }

    /**
     * Builds a prompt with start-aligned content and a single right button whose click only
     * dismisses the popup.
     */
    private void showDayLimitDialog(Context context, String title, String content) {
        PromptDialog dialog = new PromptDialog.Builder()
                .setTitle(title)
                .setContent(content)
                .setContentGravity(Gravity.START)
                .setRightButton(context.getString(R.string.dialogBtn_iGotIt), (view, popupView) -> popupView.dismiss())
                .build(context);
        dialog.showDialog();
    }
}
