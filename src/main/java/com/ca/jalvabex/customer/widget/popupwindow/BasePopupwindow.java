/*
 * Base for full-screen popup windows whose layout comes from a subclass. The constructor inflates
 * the layout, applies the window settings and hands the root view to initView. Showing dims the
 * content behind, slide-up and slide-down animations bracket the visible period, and clicks reach
 * subclasses only through a 300 ms debounce. The isStartMoveUpAnim flag links these steps:
 * animationAndDismiss refuses to dismiss while a slide-up is running.
 */
package com.ca.jalvabex.customer.widget.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.ca.jalvabex.customer.manager.AnimationManager;

public abstract class BasePopupwindow extends PopupWindow implements View.OnClickListener {

    protected abstract int setLayoutId();

    protected abstract void initView(View rootView);

    public abstract void onNotFastClickCallBack(View v);

    public Context context;

    private View mPopView;

    private long lastClick = 0;

    private boolean isStartMoveUpAnim = true;

    /**
     * setLayoutId and initView run inside this constructor, before the subclass's field
     * initializers; a subclass field with an initializer is reset after initView, while a field
     * without one keeps what initView assigned.
     */
    public BasePopupwindow(Context context) {
        super(context);
        this.context = context;
        mPopView = LayoutInflater.from(context).inflate(setLayoutId(), null);
        setPopupWindow();
        initView(mPopView);
    }

    protected void setPopupWindow() {
        setContentView(mPopView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        // Both sizes are MATCH_PARENT and clipping is off, which lets the popup extend past the
        // screen bounds.
        setClippingEnabled(false);
        setOutsideTouchable(true);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // A fully transparent background; dimBehind checks whether a background is present to pick
        // the right container.
        setBackgroundDrawable(new ColorDrawable(0));
    }

    /**
     * 显示popupwindows
     **/
    public void showPopuwindow(View view) {
        // The cast requires context to be an Activity.
        if(((Activity)context).isFinishing()){
            return;
        }
        showAtLocation(view, Gravity.NO_GRAVITY, 0, 0);
        dimBehind();
    }

    /**
     * Unlike the other show methods, this one neither checks the activity nor dims the content
     * behind.
     */
    public void showPopuwindowMargnTop(View view, int topMargn){
        showAtLocation(view, Gravity.TOP, 0, topMargn);
    }

    /**
     * popup window 默认显示在父控件的底部
     * 适用于在activity里面弹出
     */
    public void showAtBottom(){
        if(context instanceof Activity) {
            Activity activity = (Activity) context;
            if(!activity.isFinishing()) {
                showAtLocation(activity.<View>findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0);
                dimBehind();
            }
        }
    }

    /**
     * view上移动画
     */
    public void startMoveUpAnim(final View view) {
        // The view is hidden until the animation ends, and the flag stays true for that whole
        // time.
        isStartMoveUpAnim = true;
        view.setVisibility(View.INVISIBLE);
        AnimationManager.startMoveUpAnim(view, new AnimationManager.AnimationListener() {
            @Override
            public void onAnimationEnd() {
                view.setVisibility(View.VISIBLE);
                isStartMoveUpAnim = false;
            }
        });
    }

    /**
     * view下移动画
     */
    public void startMoveDownAnim(final View view) {
        AnimationManager.startMoveDownAnim(view, new AnimationManager.AnimationListener() {
            @Override
            public void onAnimationEnd() {
                view.setVisibility(View.GONE);
                // Dismissal waits until the slide-down has ended and the view is gone.
                dismiss();
            }
        });
    }


    /**
     * popupwindow dismiss
     */
    public void animationAndDismiss(View animationView) {
        // The flag starts true, so this does nothing while a slide-up runs, and also before any
        // slide-up has run at all.
        if (isStartMoveUpAnim) {
            return;
        }
        if (animationView != null) {
            startMoveDownAnim(animationView);
        } else {
            dismiss();
        }
    }

    /**
     * popup window弹出显示时，背景变暗。
     */
    private void dimBehind(){
        View container;
        // Without a background the content's parent is the popup's window root; with one,
        // PopupWindow wraps the content in an extra view, so the root is the grandparent. Its
        // layout params are the window's, where the dim flag takes effect.
        if (this.getBackground() == null) {
            container = (View) this.getContentView().getParent();
        } else {
            container = (View) this.getContentView().getParent().getParent();
        }
        WindowManager windowManager = (WindowManager) this.getContentView().getContext().getSystemService(Context.WINDOW_SERVICE);
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) container.getLayoutParams();
        // FLAG_DIM_BEHIND is added to the existing window flags; dimAmount 0.5 darkens the content
        // below by half.
        params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        params.dimAmount = 0.5f;
        if (windowManager != null) {
            windowManager.updateViewLayout(container, params);
        }
    }

    @Override
    public void onClick(View v) {
        if (!isFastClick()) {
            onNotFastClickCallBack(v);
        }
    }

    /**
     * 防重复点击 300毫秒内有点击动作返回true
     */
    private boolean isFastClick() {
        // lastClick moves only on accepted clicks; e.g. an accepted click at 1000 ms, a tap at
        // 1200 (200 apart) is dropped, and one at 1350 (350 apart) passes. The initial 0 lets the
        // first click through.
        if ((System.currentTimeMillis() - lastClick) <= 300) {
            return true;
        }
        lastClick = System.currentTimeMillis();
        return false;
    }

}
