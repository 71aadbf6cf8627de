/*
 * Renders one search suggestion row for a multi-type list adapter. The provider reports view type
 * 1 and its layout. convert fills the row's text view from the bean's text entry and attaches a
 * right-side label drawable picked by getRightDrawable. The three drawables are loaded once per
 * provider instance from the application context and reused for every row it binds.
 */
package com.ca.jalvabex.customer.app.restaurants.view.adapter.provider;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.restaurants.model.SearchRecommendBean;
import com.ca.jalvabex.customer.base.FTApplication;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;

/**
 * 根据搜索内容展开的商家和商品列表Item
 */
@Deprecated
public class RestaurantSearchExpandProvider extends BaseItemProvider<SearchRecommendBean, BaseViewHolder> {

    //图标
    private Drawable hotFlag = ContextCompat.getDrawable(FTApplication.getApp(), R.mipmap.ic_en_search_hot_v2);
    private Drawable newFlag = ContextCompat.getDrawable(FTApplication.getApp(), R.mipmap.ic_en_search_new_v2);
    private Drawable emptyLabel = ContextCompat.getDrawable(FTApplication.getApp(),
            R.drawable.search_list_empty_right_label_shape);

    @Override
    public int viewType() {
        // View type 1 has to differ from the other providers registered on the same adapter; the
        // search providers here use 1 through 4.
        return 1;
    }

    @Override
    public int layout() {
        return R.layout.item_search_expand_layout;
    }


    @Override
    public void convert(BaseViewHolder helper, SearchRecommendBean data, int position) {
        if (data == null) {
            return;
        }
        TextView mTvSearch = helper.getView(R.id.tv_search_text);
        // A null text entry hides the text view, so a recycled row does not keep showing the
        // previous item's text.
        if (data != null && data.text != null) {
            mTvSearch.setVisibility(View.VISIBLE);
            mTvSearch.setText(data.text.name.trim());
            Drawable right = getRightDrawable(data);
            if (right != null) {
                // setCompoundDrawables draws nothing for a drawable without bounds, so bounds are
                // set to the drawable's minimum width and height first.
                right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());
            }
            //添加标签显示
            mTvSearch.setCompoundDrawables(null, null, right, null);
        } else {
            mTvSearch.setVisibility(View.GONE);
        }
    }

    /**
     * Mark takes precedence. Mark 1 gives the hot icon and mark 2 the new icon. Otherwise a
     * hot-flagged bean gets the empty label shape, and anything else gets null, which also clears
     * a label left on a recycled row. Callers must ensure data.text is non-null.
     */
    protected Drawable getRightDrawable(SearchRecommendBean data) {
        if (data.text.mark == 1) {
            return hotFlag;
        } else if (data.text.mark == 2) {
            return newFlag;
        } else if (data.isHot()) {
            return emptyLabel;
        }
        return null;
    }

    @Override
    public BaseViewHolder createViewHolder(View view) {
        return new BaseViewHolder(view);
    }
}
