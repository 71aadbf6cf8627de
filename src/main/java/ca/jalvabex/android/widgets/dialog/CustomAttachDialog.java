/*
 * Base class for XPopup attach popups placed next to an anchor view. A subclass supplies a layout
 * id and binds its views in initView, which runs after the library's onCreate. The caller sets the
 * anchor with asView, then calls showDialog, which passes the builder through configXPopup and
 * shows this instance.
 */
package ca.jalvabex.android.widgets.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.AttachPopupView;

/**
 * 用于提供自定义View的{@link AttachPopupView}抽取类
 * <p>
 * 注意：这个是定位的View，相对于{@link CustomCenterDialog}与{@link CustomBottomDialog}要注意自定义View的绑定
 * </p>
 */
public abstract class CustomAttachDialog extends AttachPopupView {

    protected XPopup.Builder mXPopupBuilder;

    public CustomAttachDialog(@NonNull Context context) {
        super(context);
        // One builder per instance holds the anchor from asView until showDialog.
        mXPopupBuilder = new XPopup.Builder(context);
    }

    @Override
    protected final int getImplLayoutId() {
        return getLayoutId();
    }

    @CallSuper
    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
    }

    public CustomAttachDialog asView(View view) {
        mXPopupBuilder.atView(view);
        return this;
    }

    public void dismissDialog() {
        dismiss();
    }

    public void showDialog() {
        // Uses whatever anchor asView set before this call.
        configXPopup(mXPopupBuilder).asCustom(this).show();
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected XPopup.Builder configXPopup(XPopup.Builder defBuilder) {
        return defBuilder;
    }
}
