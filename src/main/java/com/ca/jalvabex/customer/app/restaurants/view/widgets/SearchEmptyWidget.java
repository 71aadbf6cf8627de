/*
 * A module widget for an empty search result: a message line and, when filters are applied, a
 * reset button. It fills the hooks of BasicRelativeModuleWidget: providerLayoutId names the layout
 * and initViews caches the two text views. bindDataUpdateView picks the message and the button's
 * visibility from the bean's filter flag. A tap on the button is forwarded to the listener set
 * with setOnSearchEmptyResetClickListener.
 */
package com.ca.jalvabex.customer.app.restaurants.view.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import ca.jalvabex.android.utils.NoDoubleClickListener;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.restaurants.model.ui.SearchEmptyModuleBean;
import com.ca.jalvabex.customer.app.restaurants.view.widgets.basic.BasicRelativeModuleWidget;

public class SearchEmptyWidget extends BasicRelativeModuleWidget<SearchEmptyModuleBean> {
    private TextView tvContent;
    private TextView tvButton;
    private OnSearchEmptyResetClickListener listener;

    public SearchEmptyWidget(Context context) {
        super(context);
    }

    public SearchEmptyWidget(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchEmptyWidget(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SearchEmptyWidget(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void initParentViewConfig() {
        super.initParentViewConfig();
    }

    @Override
    protected int providerLayoutId() {
        return R.layout.search_empty_information_module_layout;
    }

    @Override
    protected void initViews() {
        // The base setup runs first; the two lookups follow it.
        super.initViews();
        tvContent = findViewById(R.id.tv_search_empty_content);
        tvButton = findViewById(R.id.tv_search_empty_button);
    }

    @Override
    public void bindDataUpdateView(SearchEmptyModuleBean data) {
        super.bindDataUpdateView(data);
        // Null data returns after the base call and leaves the views as they were.
        if (data == null) {
            return;
        }
        boolean isHaveFilter = data.isHaveFilter();
        tvButton.setVisibility(isHaveFilter ? VISIBLE : GONE);
        // A new click listener replaces the previous one on every bind. The listener field is read
        // at tap time, so a listener registered after binding is still called.
        tvButton.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                if (listener != null) {
                    listener.onResetButtonClick();
                }
            }
        });
        // With filters, the text is pick_up_reset and the reset button is shown; without them, the
        // text is pick_up_empty and the button is gone.
        tvContent.setText(isHaveFilter ? getContext().getResources().getString(R.string.pick_up_reset) :
                getContext().getResources().getString(R.string.pick_up_empty));
    }

    public void setOnSearchEmptyResetClickListener(OnSearchEmptyResetClickListener listener) {
        this.listener = listener;
    }

    /**
     * Callback for the reset button.
     */
    public interface OnSearchEmptyResetClickListener {
        void onResetButtonClick();
    }
}
