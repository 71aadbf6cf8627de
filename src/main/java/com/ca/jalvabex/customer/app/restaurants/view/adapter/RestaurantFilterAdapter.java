/*
 * Binds filter chips using the restaurant_filter_item layout. An item that is both a switch type
 * and of the super-coupon display type shows only an icon with a selector background; every other
 * item shows a text label, plus an arrow when it is not a switch. Two adapter-wide flags pick a
 * white background selector and an auto-language label font. Each item's chooseItemSelected sets
 * the selected state of the item layout, which Android passes down to its children, so the
 * selector drawables follow it, while setSwitchTypeTvColor picks the label colour from the same
 * value.
 */
package com.ca.jalvabex.customer.app.restaurants.view.adapter;

import android.text.TextUtils;
import android.widget.LinearLayout;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.restaurants.model.RestaurantFilterBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;
import com.jalvabex.ca.common.widgets.basic.FontStyleCompatEnum;

import java.util.List;

/**
 * Filter category list selection adapter.
 */
public class RestaurantFilterAdapter extends BaseQuickAdapter<RestaurantFilterBean, BaseViewHolder> {

    /**
     * Both flags are read on every bind and default to the regular background and font.
     */
    private boolean isWhiteStyle = false;
    private boolean isShowAutoLanguageFont = false;

    public RestaurantFilterAdapter(List<RestaurantFilterBean> data) {
        super(R.layout.restaurant_filter_item, data);
    }

    /**
     * Only rows bound after this call use the new value, as nothing is refreshed here.
     */
    public void isWhiteStyle(boolean whiteStyle) {
        isWhiteStyle = whiteStyle;
    }

    public void isShowAutoLanguageFont(boolean showAutoLanguageFont) {
        isShowAutoLanguageFont = showAutoLanguageFont;
    }

    @Override
    protected void convert(BaseViewHolder helper, RestaurantFilterBean item) {
        if (item == null) {
            return;
        }

        // Both conditions are needed; a super-coupon display type on a non-switch item still takes
        // the text branch.
        if (item.isSwitchType() && TextUtils.equals(item.getDisplayType(), DisplayType.display_type_super_coupon.displayType)) {
            helper.setGone(R.id.arrowIV, false);
            helper.setGone(R.id.labelTV, false);
            helper.setVisible(R.id.iv_icon, true);
            helper.setBackgroundRes(R.id.iv_icon, R.drawable.restaurant_filter_super_coupon_selector);
        } else {
            helper.setGone(R.id.labelTV, true);
            AppCompatTextView labelTV = helper.getView(R.id.labelTV);
            // Applied only when the flag is on; when it is off the label's current font is left as
            // is.
            if (isShowAutoLanguageFont) {
                labelTV.setFontStyleCompat(FontStyleCompatEnum.AUTO_LANGUAGE_FONT);
            }
            //如果是单一类型, 需要展示选中文案
            if (item.isSingleType() && !item.isSwitchType()) {
                // Falls back to the filter's own name when no option is chosen, e.g. an empty
                // selectItemName shows getName().
                String text = item.getSelectItemName();
                helper.setText(R.id.labelTV, TextUtils.isEmpty(text) ? item.getName() : text);
            } else {
                helper.setText(R.id.labelTV, item.getName());
            }
            setSwitchTypeTvColor(helper.getView(R.id.labelTV), item);
            // Switch items toggle in place, so only non-switch items show the arrow.
            helper.setGone(R.id.arrowIV, !item.isSwitchType());
            helper.setGone(R.id.iv_icon, false);
        }

        // Set on every bind so a recycled holder always takes the current white-style choice.
        helper.setBackgroundRes(R.id.item_layout, isWhiteStyle ?
                R.drawable.restaurant_choose_item_white_bg_selector : R.drawable.restaurant_choose_item_bg_selector);
        LinearLayout itemLayout = helper.getView(R.id.item_layout);
        itemLayout.setSelected(item.chooseItemSelected());
    }

    /**
     * Both branches set bold and colour, so a recycled label never keeps the previous row's style.
     * Display type 1 switches are bold and use color_FE624A when unselected; all others are not
     * bold and use color_333333; selected text is color_FFFFFF in both cases.
     */
    private void setSwitchTypeTvColor(AppCompatTextView labelTv, RestaurantFilterBean item) {
        int textColor;
        //Display Type 1 的 switch 类型需要加粗显示
        if (TextUtils.equals(item.getDisplayType(),DisplayType.display_type_1.displayType) && item.isSwitchType()) {
            labelTv.getPaint().setFakeBoldText(true);
            textColor = item.chooseItemSelected() ? mContext.getResources().getColor(R.color.color_FFFFFF)
                    : mContext.getResources().getColor(R.color.color_FE624A);
        } else {
            labelTv.getPaint().setFakeBoldText(false);
            textColor = item.chooseItemSelected() ? mContext.getResources().getColor(R.color.color_FFFFFF)
                    : mContext.getResources().getColor(R.color.color_333333);
        }
        labelTv.setTextColor(textColor);
    }
}
