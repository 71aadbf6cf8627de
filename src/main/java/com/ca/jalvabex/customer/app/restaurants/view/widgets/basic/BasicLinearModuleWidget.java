/*
 * Abstract LinearLayout base for feed modules that inflates a subclass-supplied layout into
 * itself, stores bound data in a ModuleWidgetHelper and forwards preview and attach events to an
 * optional analytics listener. Every constructor runs init, which calls the overridable hooks
 * providerLayoutId and initViews while the subclass is still being constructed. bindData first
 * stores the data, then lets bindDataUpdateView refresh the views, then reports a preview. The
 * click listeners and feedPosition are only held here for subclasses to use. Set the
 * click-listener-and-position setter before calling the one-argument bindData if the real position
 * should be reported.
 */
package com.ca.jalvabex.customer.app.restaurants.view.widgets.basic;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ca.jalvabex.customer.app.restaurants.view.InformationFlowClickGioListener;
import com.ca.jalvabex.customer.app.restaurants.view.InformationFlowClickListener;

/**
 * @desc : 信息插叙模块基类（LinearLayout）
 */
public abstract class BasicLinearModuleWidget<T> extends LinearLayout {

    /**
     * Initialised at declaration, so it already exists when the superclass constructor chain
     * reaches init.
     */
    private ModuleWidgetHelper<T> helper = new ModuleWidgetHelper<>();
    protected InformationFlowClickListener mFlowClickListener;
    protected InformationFlowClickGioListener mFlowClickGioListener;
    protected int feedPosition;

    public BasicLinearModuleWidget(@NonNull Context context) {
        super(context);
        init(context);
    }

    public BasicLinearModuleWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BasicLinearModuleWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public BasicLinearModuleWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Runs from the constructor, before any subclass field initialiser, so a subclass field given
     * an initialiser would overwrite what initViews assigned.
     */
    private void init(Context context) {
        initParentViewConfig();

        // Inflates the layout into this view before initViews, so findViewById in subclasses can
        // see the children.
        helper.init(context, this, providerLayoutId());

        initViews();
    }

    @LayoutRes
    protected abstract int providerLayoutId();

    protected void initParentViewConfig() {
    }

    protected void initViews() { }

    /******************************************绑定数据部分*****************************************/
    public final void bindData(T data) {
        // Type is fixed at -1 and the position comes from feedPosition, which stays 0 until
        // setOnInformationFlowClickGioListener supplies one.
        bindData(data, -1, feedPosition);
    }

    public final void bindData(T data, int type, int position) {
        helper.bindData(data, type, position);

        bindDataUpdateView(data);

        reportPreViewAnalytics();
    }

    /**
     * Overrides should call super so the helper keeps the data that getData returns.
     */
    protected void bindDataUpdateView(T data) {
        helper.bindData(data);
    }

    protected final T getData() {
        return helper.getData();
    }

    /******************************************埋点部分*********************************************/
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // If the view is attached before any bindData, the listener receives null data with type 0
        // and position 0.
        reportAttachWithAnalytics();
    }

    protected final void reportPreViewAnalytics() {
        helper.reportPreViewAnalytics();
    }

    protected final void reportAttachWithAnalytics() {
        helper.reportAttachWithAnalytics();
    }

    public final void setOnViewAnalyticsListener(OnViewAnalyticsListener<T> listener) {
        helper.setOnViewAnalyticsListener(listener);
    }

    public void setInformationFlowClickListener(InformationFlowClickListener mFlowClickListener){
        this.mFlowClickListener = mFlowClickListener;
    }

    public final void setOnInformationFlowClickGioListener(InformationFlowClickGioListener listener, int feedPosition){
        this.mFlowClickGioListener = listener;
        this.feedPosition = feedPosition;
    }

}
