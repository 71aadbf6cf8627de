/*
 * Base class for XPopup centred popups with a custom layout. The subclass returns a layout id and
 * binds views in initView, which runs once the library's onCreate returns. showDialog lets
 * configXPopup tune the builder, then shows this instance.
 */
package ca.jalvabex.android.widgets.dialog;

import android.content.Context;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * 用于抽象自定义View的{@link CenterPopupView}
 * <p>
 * 注意：要覆盖{@link #initView()}用于绑定View的操作
 * </p>
 */
public abstract class CustomCenterDialog extends CenterPopupView {

    protected XPopup.Builder mXPopupBuilder;

    public CustomCenterDialog(@NonNull Context context) {
        super(context);
        mXPopupBuilder = new XPopup.Builder(context);
    }

    @Override
    protected final int getImplLayoutId() {
        // Final, so the layout can only come from getLayoutId.
        return getLayoutId();
    }

    @CallSuper
    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
    }

    public void dismissDialog() {
        dismiss();
    }

    public void showDialog() {
        // Override configXPopup to change popup options before showing.
        configXPopup(mXPopupBuilder).asCustom(this).show();
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected XPopup.Builder configXPopup(XPopup.Builder defBuilder) {
        return defBuilder;
    }
}
