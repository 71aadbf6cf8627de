/*
 * Shows one goods category per row, with its name and item count, and highlights the row whose id
 * matches the categoryId given at construction. That id is only assigned in the constructor, so
 * the highlighted row stays fixed for the adapter's lifetime.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.model.restaurant.detail.GoodsCategoryBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvabex.ca.common.widgets.basic.TextStyleCompatHelper;

import java.util.List;

public class GoodsClassifyAdapter extends BaseQuickAdapter<GoodsCategoryBean, BaseViewHolder> {

    private Context context;
    /**
     * These two fields are overwritten on each convert call and only ever hold the views of the
     * row being bound.
     */
    private TextView tvName;
    private TextView tvNumber;
    private String categoryId;

    public GoodsClassifyAdapter(Context context, List<GoodsCategoryBean> list, String categoryId) {
        super(R.layout.item_goods_classify, list);
        this.context = context;
        this.categoryId = categoryId;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final GoodsCategoryBean item) {
        if (item == null) {
            return;
        }

        tvName = helper.getView(R.id.tv_name_goods_classify);
        tvNumber = helper.getView(R.id.tv_number_goods_classify);

        tvName.setText(item.getName());
        // The count is turned into a string before it is formatted; for a count of 5, the argument
        // passed is "5".
        tvNumber.setText(String.format(context.getResources().getString(R.string.restaurant_classifyGoodsNumber), item.getCount() + ""));
        // TextUtils.equals treats two nulls as equal, so an item with a null id is highlighted
        // when categoryId is also null.
        if (TextUtils.equals(categoryId, item.getId())) {
            tvName.setTextColor(context.getResources().getColor(R.color.color_13C2C2));
            tvName.setTypeface(TextStyleCompatHelper.INSTANCE.getTypeFaceBold());
            tvNumber.setTextColor(context.getResources().getColor(R.color.color_13C2C2));
        } else {
            tvName.setTextColor(context.getResources().getColor(R.color.color_333333));
            tvName.setTypeface(TextStyleCompatHelper.INSTANCE.getTypeFaceNormal());
            tvNumber.setTextColor(context.getResources().getColor(R.color.color_AAAAAA));
        }
    }
}
