/*
 * Shows a single text line, the line name of a RecommendLineModuleBean, in the layout supplied by
 * providerLayoutId.
 */
package com.ca.jalvabex.customer.app.restaurants.view.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.restaurants.model.ui.RecommendLineModuleBean;
import com.ca.jalvabex.customer.app.restaurants.view.widgets.basic.BasicRelativeModuleWidget;

/**
 * 推荐咨询Ui
 */
public class RecommendLineWidget extends BasicRelativeModuleWidget<RecommendLineModuleBean> {
    private TextView tvName;

    public RecommendLineWidget(Context context) {
        super(context);
    }

    public RecommendLineWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecommendLineWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RecommendLineWidget(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Adds nothing to the parent's setup.
     */
    @Override
    protected void initParentViewConfig() {
        super.initParentViewConfig();
    }

    @Override
    protected int providerLayoutId() {
        // This layout must contain tv_recommend_name, which initViews looks up.
        return R.layout.recommend_line_information_module_layout;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // tvName stays null until this runs, so bindDataUpdateView needs initViews to have run
        // first.
        tvName = findViewById(R.id.tv_recommend_name);
    }

    @Override
    public void bindDataUpdateView(RecommendLineModuleBean data) {
        super.bindDataUpdateView(data);
        // A null bean leaves whatever text was shown before.
        if (data != null){
            tvName.setText(data.getLineName());
        }
    }

}
