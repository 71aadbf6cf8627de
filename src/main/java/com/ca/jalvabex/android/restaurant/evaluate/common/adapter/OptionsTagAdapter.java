/*
 * Feeds a tag flow layout with reviewer identity tags. Each tag is a TextView that onCreateView
 * inflates and styles from its item's text, text colour, background colour and optional border
 * colour. onBindView does nothing, so a tag keeps the look it was given at creation. Clicking a
 * tag whose item is a VIP tag asks the listener to open the member screen.
 */
package com.ca.jalvabex.android.restaurant.evaluate.common.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import ca.jalvabex.android.restaurant.R;
import ca.jalvabex.android.utils.CollectionUtils;
import ca.jalvabex.android.widgets.flowlayout.MaterialTagFlowLayout;
import ca.jalvabex.common.utils.Utils;

import com.ca.jalvabex.android.restaurant.evaluate.common.RestaurantEvaluateInfoCardListener;
import com.ca.jalvabex.model.restaurant.evaluate.RestaurantEvaluateBean;

import java.util.List;

public class OptionsTagAdapter extends MaterialTagFlowLayout.TagFlowAdapter {
    private final List<RestaurantEvaluateBean.ReviewInfoVosDTO.AuthorIdentityListDTO> optionList;
    private final RestaurantEvaluateInfoCardListener listener;

    public OptionsTagAdapter(List<RestaurantEvaluateBean.ReviewInfoVosDTO.AuthorIdentityListDTO> optionList,
                             RestaurantEvaluateInfoCardListener listener) {
        this.optionList = optionList;
        this.listener = listener;
    }

    @Override
    public void onBindView(View convertView, int position) {

    }

    @Override
    public View onCreateView(Context context, MaterialTagFlowLayout parent, int position) {
        // Inflating with a null root means layout attributes on the root of the tag layout are not
        // applied here.
        TextView tagView = (TextView) LayoutInflater.from(context).inflate(R.layout.restaurant_evaluate_user_tag_item_layout, null);
        tagView.setText(optionList.get(position).getContent());
        tagView.setTextColor(optionList.get(position).getTextColor());
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(optionList.get(position).getBgColor());
        // The background is filled with the item's bgColor and given 4 dp rounded corners.
        drawable.setCornerRadius(Utils.dip2px(context, 4));
        int color = optionList.get(position).getBorderColor();
        // A border colour of 0, fully transparent in ARGB, means no border; any other value draws
        // a 1 dp stroke.
        if (color != 0) {
            drawable.setStroke(Utils.dip2px(context, 1), color);
        }
        tagView.setBackground(drawable);
        return tagView;
    }

    @Override
    public void onViewClicked(View convertView, int position) {
        super.onViewClicked(convertView, position);
        // The position is bounds-checked before the item is read, and the member screen is opened
        // only for VIP tags and only when a listener exists.
        if (CollectionUtils.checkPositionInCollection(optionList, position) && optionList.get(position).isVipUserTag()) {
            if (listener != null) listener.onSkipToMemberActivity();
        }
    }

    @Override
    public int getCount() {
        // A null option list counts as empty.
        return optionList == null ? 0 : optionList.size();
    }
}
