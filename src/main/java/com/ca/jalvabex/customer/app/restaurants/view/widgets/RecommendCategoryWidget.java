/*
 * Shows a module's categories as image tiles in a RecyclerView that InformationFlowModuleWidget
 * sets up. createInformationAdapter hands the bean's category list to RecommendCategoryAdapter,
 * which inflates one tile per item and loads its photo. On tap, a tile notifies mFlowClickListener
 * with the item position and mFlowClickGioListener with the widget's feedPosition.
 */
package com.ca.jalvabex.customer.app.restaurants.view.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ca.jalvabex.android.widgets.image.GlideImageView;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.restaurants.model.InformationModuleBean;
import com.ca.jalvabex.customer.app.restaurants.model.ui.RecommendCategoryModuleBean;
import com.ca.jalvabex.customer.app.restaurants.view.widgets.basic.InformationFlowModuleWidget;

import java.util.List;

/**
 * 综合分类控件Ui
 */
public class RecommendCategoryWidget extends InformationFlowModuleWidget<RecommendCategoryModuleBean> {

    public RecommendCategoryWidget(Context context) {
        super(context);
    }

    public RecommendCategoryWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecommendCategoryWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RecommendCategoryWidget(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Adds nothing to the superclass binding; the category list reaches the screen only through
     * createInformationAdapter.
     */
    @Override
    public void bindDataUpdateView(RecommendCategoryModuleBean data) {
        super.bindDataUpdateView(data);
    }

    @Override
    protected void initInformationListView(RecyclerView view) {
        super.initInformationListView(view);
    }

    /**
     * The adapter keeps the bean's list reference, so later changes to that list show only after
     * the adapter is notified.
     */
    @Override
    protected RecyclerView.Adapter createInformationAdapter(RecommendCategoryModuleBean moduleBean) {
        return new RecommendCategoryAdapter(moduleBean.getCategoryList());
    }

    protected final class RecommendCategoryAdapter
            extends RecyclerView.Adapter<RecommendCategoryAdapter.ViewHolder> {
        private List<InformationModuleBean.CategoryItemBean> categoryItemBeans;

        public RecommendCategoryAdapter(List<InformationModuleBean.CategoryItemBean> lists) {
            // A null list is allowed here, because getItemCount treats it as empty.
            this.categoryItemBeans = lists;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getContext())
                    .inflate(R.layout.common_restaurant_information_category_item_layout, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            InformationModuleBean.CategoryItemBean entity = categoryItemBeans.get(position);

            // The cast assumes the root of the tile layout is a GlideImageView; any other root
            // throws ClassCastException here.
            GlideImageView glideImageView = (GlideImageView) holder.itemView;
            // The same placeholder drawable shows while loading and again if the load fails.
            glideImageView.setErrorHolder(R.drawable.ui_icon_placeholder)
                    .setPlaceHolder(R.drawable.ui_icon_placeholder)
                    .loadThumbnail(entity.getPhoto());
            // A new listener is set on every bind, so a recycled tile never reports the entity it
            // showed before; position is the value at bind time.
            holder.itemView.setOnClickListener(view -> {
                if (mFlowClickListener != null) {
                    mFlowClickListener.onRecommendCategoryItemClick(position, entity);
                }
                // Both listeners are optional and fire independently; the second gets feedPosition
                // from the enclosing widget rather than the tile's position.
                if (mFlowClickGioListener != null) {
                    mFlowClickGioListener.V2HomeCateRestsClick(
                            entity, feedPosition);
                }
            });
        }

        @Override
        public int getItemCount() {
            return categoryItemBeans == null ? 0 : categoryItemBeans.size();
        }

        private class ViewHolder extends RecyclerView.ViewHolder {

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
            }
        }
    }

}
