/*
 * A meal-period filter row built on BaseHorizonCheckView, using a MealsFilterAdapter made with the
 * view's single-choice setting. getSelectItem and setSelectItem read and write the adapter's
 * selected package. With no adapter, the first returns null and the second does nothing.
 */
package com.ca.jalvabex.customer.app.groupdelivery.widget;

import android.content.Context;
import android.util.AttributeSet;

import ca.jalvabex.common.ui.horizoncheckview.BaseHorizonCheckView;
import ca.jalvabex.common.ui.horizoncheckview.BaseHorizonCheckViewAdapter;

import com.ca.jalvabex.customer.app.groupdelivery.adapter.MealsFilterAdapter;
import com.ca.jalvabex.customer.app.groupdelivery.model.GroupDeliveryMealsFilterBean;

/**
 * 拼单配送页的餐段筛选（单选）
 */
public class MealsFilterView extends BaseHorizonCheckView<GroupDeliveryMealsFilterBean> {

    public MealsFilterView(Context context) {
        this(context, null);
    }

    public MealsFilterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MealsFilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Only this constructor calls initView. The other two delegate here, so every construction
        // path runs it once.
        initView(context, attrs);
    }

    @Override
    public BaseHorizonCheckViewAdapter<GroupDeliveryMealsFilterBean> createAdapter() {
        // The single-choice flag is read from the base view at the moment the adapter is created.
        return new MealsFilterAdapter(getSingleChoice(), null);
    }

    public GroupDeliveryMealsFilterBean getSelectItem() {
        return getAdapter() == null ? null : getAdapter().getSelectPackage();
    }

    public void setSelectItem(GroupDeliveryMealsFilterBean item) {
        if (getAdapter() != null) {
            getAdapter().setSelectPackage(item);
            // All items are rebound so the new selection shows.
            getAdapter().notifyDataSetChanged();
        }
    }
}
