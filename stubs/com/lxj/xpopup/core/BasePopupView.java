// Stand-in for XPopup (io.github.li-xiaojun:xpopup), which no registry here serves: a popup drawn as a full-size
// view in a window of its own above whatever is shown (a full-screen, transparent, undimmed Dialog), or over the
// Activity's content in view mode (shadow, animation, back key and touch outside), subclassed by each kind of popup.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.animator.SimpleAnimator;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupStatus;

public abstract class BasePopupView extends FrameLayout implements DefaultLifecycleObserver {
    public PopupInfo popupInfo;
    public PopupStatus popupStatus = PopupStatus.Dismiss;
    protected PopupAnimator popupContentAnimator;
    private boolean created;
    private boolean observing;
    /** The popup's own window (none in view mode). */
    private Dialog window;

    public BasePopupView(Context context) {
        super(context);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setFocusableInTouchMode(true);
        setClickable(true);
    }

    /** The layout of the popup's own content, inflated by the kind of popup. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** The view that holds the content: animated, and the area outside it dismisses. */
    public View getPopupContentView() {
        return getChildAt(0);
    }

    public View getPopupImplView() {
        View content = getPopupContentView();
        return content instanceof ViewGroup && ((ViewGroup) content).getChildCount() > 0 ? ((ViewGroup) content).getChildAt(0) : content;
    }

    protected int getMaxWidth() {
        return popupInfo == null ? 0 : popupInfo.maxWidth;
    }

    protected int getMaxHeight() {
        return popupInfo == null ? 0 : popupInfo.maxHeight;
    }

    protected int getPopupWidth() {
        return popupInfo == null ? 0 : popupInfo.popupWidth;
    }

    protected int getPopupHeight() {
        return popupInfo == null ? 0 : popupInfo.popupHeight;
    }

    protected PopupAnimation defaultAnimation() {
        return PopupAnimation.ScaleAlphaFromCenter;
    }

    /** Places the content inside this full-size view once it is laid out. */
    protected void doLayoutContent() {
    }

    /** Runs once, at the first show, before onCreate; the impl layout is already inflated by then. */
    protected void init() {
    }

    protected void onCreate() {
    }

    /** Runs when the popup is destroyed (destroy-on-dismiss, or its host is destroyed). */
    protected void onDestroy() {
    }

    protected void beforeShow() {
    }

    protected void onShow() {
    }

    protected void beforeDismiss() {
    }

    protected void onDismiss() {
    }

    /** Called when the back key reaches the popup; dismisses it when the options allow. */
    protected void onBackPressed() {
        if (popupInfo != null && popupInfo.xPopupCallback != null && popupInfo.xPopupCallback.onBackPressed(this)) return;
        if (popupInfo == null || Boolean.TRUE.equals(popupInfo.isDismissOnBackPressed)) dismiss();
    }

    public boolean isShow() {
        return popupStatus != PopupStatus.Dismiss;
    }

    public boolean isDismiss() {
        return popupStatus == PopupStatus.Dismiss;
    }

    private Activity activity() {
        Context c = getContext();
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) return (Activity) c;
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }

    public BasePopupView show() {
        if (popupInfo == null) popupInfo = new PopupInfo();
        if (isShow()) return this;
        Activity activity = activity();
        if (activity == null || activity.isFinishing()) return this;
        popupStatus = PopupStatus.Showing;
        if (popupInfo.isViewMode) {
            ViewGroup host = activity.findViewById(android.R.id.content);
            if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
            host.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            if (window == null) window = newWindow(activity);
            window.show();
        }
        setBackgroundColor(Boolean.TRUE.equals(popupInfo.hasShadowBg) ? popupInfo.shadowBgColor : 0);
        observeHost(activity);
        if (!created) {
            created = true;
            View container = getPopupContentView();
            if (container instanceof ViewGroup && ((ViewGroup) container).getChildCount() == 0) addInnerContent((ViewGroup) container);
            init();
            onCreate();
            if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onCreated(this);
        }
        applySize();
        beforeShow();
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.beforeShow(this);
        if (popupInfo.isRequestFocus) requestFocus();
        post(() -> {
            doLayoutContent();
            View content = getPopupContentView();
            if (content != null) {
                popupContentAnimator = popupInfo.customAnimator != null ? popupInfo.customAnimator
                        : new SimpleAnimator(content, popupInfo.animationDuration,
                        popupInfo.popupAnimation != null ? popupInfo.popupAnimation : defaultAnimation());
                if (popupContentAnimator.targetView == null) popupContentAnimator.targetView = content;
                popupContentAnimator.initAnimator();
                popupContentAnimator.animateShow();
            }
            postDelayed(() -> {
                popupStatus = PopupStatus.Show;
                focusInput();
                onShow();
                if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onShow(this);
            }, popupInfo.animationDuration);
        });
        return this;
    }

    /** A full-screen, transparent, undimmed window over whatever is shown, holding this popup; the back key goes to the popup. */
    private Dialog newWindow(Activity activity) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar) {
            @Override
            public void onBackPressed() {
                if (isShow()) BasePopupView.this.onBackPressed();
            }
        };
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        dialog.setContentView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        Window w = dialog.getWindow();
        w.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        w.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        w.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        return dialog;
    }

    /** Takes the popup off the screen: its window goes (in view mode, it leaves the Activity's content). */
    private void detach() {
        if (window != null) window.dismiss();
        else if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
    }

    /** Focuses the first EditText (autoFocusEditText) and opens the keyboard on it (autoOpenSoftInput). */
    private void focusInput() {
        if (!popupInfo.autoFocusEditText && !Boolean.TRUE.equals(popupInfo.autoOpenSoftInput)) return;
        android.widget.EditText input = firstInput(this);
        if (input == null) return;
        input.requestFocus();
        if (Boolean.TRUE.equals(popupInfo.autoOpenSoftInput)) {
            android.view.inputmethod.InputMethodManager imm = (android.view.inputmethod.InputMethodManager)
                    getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) imm.showSoftInput(input, 0);
        }
    }

    private static android.widget.EditText firstInput(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof android.widget.EditText) return (android.widget.EditText) child;
            if (child instanceof ViewGroup) {
                android.widget.EditText found = firstInput((ViewGroup) child);
                if (found != null) return found;
            }
        }
        return null;
    }

    private void observeHost(Activity activity) {
        Lifecycle lifecycle = popupInfo.hostLifecycle;
        if (lifecycle == null && activity instanceof LifecycleOwner) lifecycle = ((LifecycleOwner) activity).getLifecycle();
        if (lifecycle != null && !observing) {
            observing = true;
            lifecycle.addObserver(this);
        }
    }

    private void applySize() {
        View content = getPopupContentView();
        if (content == null) return;
        ViewGroup.LayoutParams lp = content.getLayoutParams();
        if (getPopupWidth() > 0) lp.width = getPopupWidth();
        if (getPopupHeight() > 0) lp.height = getPopupHeight();
        content.setLayoutParams(lp);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        View content = getPopupContentView();
        int maxWidth = getMaxWidth(), maxHeight = getMaxHeight();
        if (content != null && ((maxWidth > 0 && content.getMeasuredWidth() > maxWidth) || (maxHeight > 0 && content.getMeasuredHeight() > maxHeight))) {
            int w = maxWidth > 0 ? Math.min(content.getMeasuredWidth(), maxWidth) : content.getMeasuredWidth();
            int h = maxHeight > 0 ? Math.min(content.getMeasuredHeight(), maxHeight) : content.getMeasuredHeight();
            content.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
        }
    }

    public void dismiss() {
        if (popupStatus == PopupStatus.Dismissing || popupStatus == PopupStatus.Dismiss) return;
        popupStatus = PopupStatus.Dismissing;
        beforeDismiss();
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.beforeDismiss(this);
        if (popupContentAnimator != null) popupContentAnimator.animateDismiss();
        postDelayed(this::doAfterDismiss, popupContentAnimator == null ? 0 : popupInfo.animationDuration);
    }

    public void dismissWith(Runnable after) {
        dismiss();
        postDelayed(after, popupInfo.animationDuration);
    }

    public void toggle() {
        if (isShow()) dismiss(); else show();
    }

    protected void doAfterDismiss() {
        detach();
        popupStatus = PopupStatus.Dismiss;
        onDismiss();
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onDismiss(this);
        if (popupInfo.isDestroyOnDismiss) destroy();
    }

    /** Forgets the host and the options; the popup can't be shown again. */
    public void destroy() {
        if (popupInfo != null && popupInfo.hostLifecycle != null) popupInfo.hostLifecycle.removeObserver(this);
        Activity activity = activity();
        if (activity instanceof LifecycleOwner) ((LifecycleOwner) activity).getLifecycle().removeObserver(this);
        observing = false;
        onDestroy();
        removeAllViews();
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        detach();
        popupStatus = PopupStatus.Dismiss;
        destroy();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && isShow()) {
            onBackPressed();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View content = getPopupContentView();
        Rect rect = new Rect();
        if (content != null) content.getGlobalVisibleRect(rect);
        float x = event.getRawX(), y = event.getRawY();
        if (rect.contains((int) x, (int) y)) return super.onTouchEvent(event);
        if (popupInfo != null && popupInfo.notDismissWhenTouchInArea != null) {
            for (Rect area : popupInfo.notDismissWhenTouchInArea) {
                if (area.contains((int) x, (int) y)) return false;
            }
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (popupInfo != null && popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onClickOutside(this);
            if (popupInfo == null || Boolean.TRUE.equals(popupInfo.isDismissOnTouchOutside)) dismiss();
        }
        // touch-through: the views under the popup get the touch (in its own window, handed on to the Activity's)
        if (window != null && popupInfo != null && popupInfo.isTouchThrough) {
            passTouchThrough(event);
            return true;
        }
        return popupInfo == null || !popupInfo.isTouchThrough;
    }

    /** Hides the keyboard when an input of the popup holds the focus, else dismisses the popup. */
    protected void dismissOrHideSoftInput() {
        View focused = findFocus();
        if (focused instanceof android.widget.EditText) {
            android.view.inputmethod.InputMethodManager imm = (android.view.inputmethod.InputMethodManager)
                    getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
            focused.clearFocus();
        } else {
            dismiss();
        }
    }

    /** Hands a touch to the views under the popup when the popup lets touches through: in its own window, to the
     *  Activity's window; in view mode, to the views under it in the same window, topmost first. */
    protected void passTouchThrough(MotionEvent event) {
        if (popupInfo == null || !popupInfo.isTouchThrough) return;
        Activity activity = activity();
        if (window != null && activity != null) {
            View below = activity.getWindow().getDecorView();
            int[] self = new int[2], other = new int[2];
            getLocationOnScreen(self);
            below.getLocationOnScreen(other);
            MotionEvent copy = MotionEvent.obtain(event);
            copy.offsetLocation(self[0] - other[0], self[1] - other[1]);
            below.dispatchTouchEvent(copy);
            copy.recycle();
            return;
        }
        if (!(getParent() instanceof ViewGroup)) return;
        ViewGroup host = (ViewGroup) getParent();
        for (int i = host.indexOfChild(this) - 1; i >= 0; i--) {
            View below = host.getChildAt(i);
            MotionEvent copy = MotionEvent.obtain(event);
            copy.offsetLocation(getLeft() - below.getLeft(), getTop() - below.getTop());
            boolean handled = below.dispatchTouchEvent(copy);
            copy.recycle();
            if (handled) return;
        }
    }

    /** Inflates the impl layout into container: at the first show, once the popup's class is built, unless something
     *  was put into the container already. */
    protected void addInnerContent(ViewGroup container) {
        int layoutId = getImplLayoutId();
        if (layoutId != 0) android.view.LayoutInflater.from(getContext()).inflate(layoutId, container, true);
    }
}
