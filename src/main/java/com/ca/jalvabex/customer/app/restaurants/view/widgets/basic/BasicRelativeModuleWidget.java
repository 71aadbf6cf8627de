/*
 * Abstract RelativeLayout base for feed modules with the same lifecycle as the LinearLayout
 * variant. Each constructor inflates the layout from providerLayoutId into this view, then calls
 * initViews. bindData stores data, type and position in the helper, refreshes the views through
 * bindDataUpdateView and then fires a preview event. Attaching to a window fires an attach event
 * with whatever was last bound. It has no one-argument bindData, so callers always pass type and
 * position themselves. The click listeners are only held for subclasses such as
 * InformationFlowModuleWidget.
 */
package com.ca.jalvabex.customer.app.restaurants.view.widgets.basic;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ca.jalvabex.customer.app.restaurants.view.InformationFlowClickGioListener;
import com.ca.jalvabex.customer.app.restaurants.view.InformationFlowClickListener;

/**
 * @desc : 信息插叙模块基类（RelativeLayout）
 */
public abstract class BasicRelativeModuleWidget<T> extends RelativeLayout {

    /**
     * Created before the superclass constructor finishes, so init can use it straight away.
     */
    private ModuleWidgetHelper<T> helper = new ModuleWidgetHelper<>();
    protected InformationFlowClickListener mFlowClickListener;
    protected InformationFlowClickGioListener mFlowClickGioListener;
    protected int feedPosition;

    public BasicRelativeModuleWidget(@NonNull Context context) {
        super(context);
        init(context);
    }

    public BasicRelativeModuleWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BasicRelativeModuleWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public BasicRelativeModuleWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Called from the constructor, so subclass overrides run before the subclass's own field
     * initialisers and must not rely on them.
     */
    private void init(Context context) {
        initParentViewConfig();

        helper.init(context, this, providerLayoutId());

        initViews();
    }

    @LayoutRes
    protected abstract int providerLayoutId();

    protected void initParentViewConfig() {
    }

    protected void initViews() { }

    /******************************************绑定数据部分*****************************************/
    public final void bindData(T data, int type, int position) {
        // Stored first so getData already returns the new value while the views are refreshed and
        // the preview is reported.
        helper.bindData(data, type, position);

        bindDataUpdateView(data);

        reportPreViewAnalytics();
    }

    protected final T getData() {
        return helper.getData();
    }

    /**
     * Subclasses that override this should call super to keep the helper's data in step.
     */
    protected void bindDataUpdateView(T data) {
        helper.bindData(data);
    }

    /******************************************埋点部分*********************************************/
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Reports the last bound data, type and position; before any bind these are null, 0 and 0.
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

    /**
     * Leaves feedPosition unchanged, unlike the two-argument overload.
     */
    public final void setOnInformationFlowClickGioListener(InformationFlowClickGioListener listener){
        this.mFlowClickGioListener = listener;
    }

    public final void setOnInformationFlowClickGioListener(InformationFlowClickGioListener listener, int feedPosition){
        this.mFlowClickGioListener = listener;
        this.feedPosition = feedPosition;
    }
}
