/*
 * Supplies tag views to a MaterialTagFlowLayout from a list of StyleTagsBean. onCreateView
 * inflates a blank tag view, and onBindView fills it with the bean's optional left icon,
 * background drawable, text colour and title. getCount reports a null list as zero tags.
 */
package com.ca.jalvabex.customer.app.restaurants.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import ca.jalvabex.android.widgets.flowlayout.MaterialTagFlowLayout;
import ca.jalvabex.android.widgets.image.GlideImageView;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.restaurantdetail.module.StyleTagsBean;

import java.util.List;

/**
 * Restaurant Tag Flow Adapter
 */
public class RestaurantTagFlowAdapter extends MaterialTagFlowLayout.TagFlowAdapter {

    /**
     * Stored as passed in, without a copy; it may be null, which getCount reports as zero.
     */
    private final List<StyleTagsBean> tagsBeanList;

    public RestaurantTagFlowAdapter(List<StyleTagsBean> tagsBeanList) {
        this.tagsBeanList = tagsBeanList;
    }

    @Override
    public View onCreateView(Context context, MaterialTagFlowLayout parent, int position) {
        // Inflated with no parent, so the layout params of the XML root are not applied.
        return LayoutInflater.from(context).inflate(R.layout.restaurant_list_tag_item_layout, null);
    }

    @Override
    public void onBindView(View view, int position) {
        GlideImageView leftIconIV = (GlideImageView) view.findViewById(R.id.leftIcon);
        TextView tagTV = (TextView) view.findViewById(R.id.tag_view);
        // get(position) runs before the null check, so the list must hold the position; a null
        // element is skipped and the view stays as inflated.
        StyleTagsBean tagsBean = tagsBeanList.get(position);

        if (tagsBean == null) {
            return;
        }

        // Visibility is set in both branches, so the icon shows only when the bean asks for one.
        if (tagsBean.isHasLeftIcon()) {
            leftIconIV.setVisibility(View.VISIBLE);
            leftIconIV.loadThumbnail(tagsBean.getLeftIcon());
        } else {
            leftIconIV.setVisibility(View.GONE);
        }
        view.setBackground(tagsBean.getTagBackgroundDrawable(view.getContext()));
        tagTV.setTextColor(tagsBean.getTextColor());
        tagTV.setText(tagsBean.getTitle());
    }

    @Override
    public int getCount() {
        return tagsBeanList == null ? 0 : tagsBeanList.size();
    }
}
