/*
 * A LinearLayout that shows the language-switch panel once initView is called. The constructors
 * only keep the context. The child layout is inflated and given its shadow background only by
 * initView, so callers must call it after construction. A second call inflates the layout again.
 */
package com.ca.jalvabex.customer.business.login.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import ca.jalvabex.common.ui.ShadowDrawable;
import ca.jalvabex.common.utils.Utils;

import com.ca.jalvabex.customer.R;

/**
 * 改变语言切换布局
 *
 */
public class CusChangeLanguageView extends LinearLayout {

    /**
     * Kept for initView, which inflates and resolves colors and sizes after construction.
     */
    private Context context;

    public CusChangeLanguageView(Context context) {
        super(context);
        this.context = context;
    }

    public CusChangeLanguageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public CusChangeLanguageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public CusChangeLanguageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
    }

    public void initView() {
        // Passing this as root attaches the inflated children to this view, so rootView is this
        // view itself.
        View rootView = View.inflate(context, R.layout.cus_layout_change_language_view, this);
        LinearLayout llChangeLanguageView = rootView.findViewById(R.id.ll_language_change);
        //Shadow drawable
        ShadowDrawable.setShadowDrawable(llChangeLanguageView, context.getResources().getColor(R.color.color_FFFFFF),
                Utils.dip2px(context, 17), context.getResources().getColor(R.color.color_1A000000),
                Utils.dip2px(context, 10), 0, 0);
    }
}
