/*
 * Binds a section header row, view type 4. Its expand/collapse area reports clicks through the
 * adapter's child-click listener. The bean's isShowArrow and isShowArrowDown flags drive the arrow
 * icon and the label text. The bean's tag is stored on the title view so a click handler can read
 * it back.
 */
package com.ca.jalvabex.customer.app.restaurants.view.adapter.provider;

import android.view.View;
import android.widget.ImageView;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.restaurants.model.SearchRecommendBean;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;

/**
 * 搜索标题列表Item
 */
@Deprecated
public class RestaurantSearchTitleProvider extends BaseItemProvider<SearchRecommendBean, BaseViewHolder> {

    @Override
    public int viewType() {
        return 4;
    }

    @Override
    public int layout() {
        return R.layout.item_search_recommend_title_layout_new;
    }


    @Override
    public void convert(BaseViewHolder helper, SearchRecommendBean data, int position) {
        if (data == null) {
            return;
        }
        //点击开合
        helper.addOnClickListener(R.id.lin_open_state);

        //标题
        helper.setText(R.id.tv_search_title, data.name);

        //显示状态+开合标志
        ImageView stateIcon = helper.getView(R.id.iv_search_arrow);

        stateIcon.setVisibility(data.isShowArrow ? View.VISIBLE : View.GONE);
        // isShowArrowDown selects both the down arrow here and the "more" string below; false
        // selects the up arrow and the "collapse" string.
        stateIcon.setImageResource(data.isShowArrowDown ? R.mipmap.ic_search_arrow_down : R.mipmap.ic_search_arrow_up);

        //点击区域
        helper.setGone(R.id.lin_open_state, data.isShowArrow);

        if (data.isShowArrowDown) {
            helper.setText(R.id.tv_open_state, mContext.getString(R.string.search_hot_title_state_more));
        } else {
            helper.setText(R.id.tv_open_state, mContext.getString(R.string.search_hot_title_state_collapse));
        }

        //点击区域的tag
        helper.setTag(R.id.lin_title, data.tag);
    }

    @Override
    public BaseViewHolder createViewHolder(View view) {
        return new BaseViewHolder(view);
    }

}
