/*
 * Base for full-screen popups whose content a subclass supplies: the constructor inflates the
 * subclass's layout, applies window settings and hands the inflated view to initView. The show
 * methods place the popup over an anchor, and all but the top-margin variant dim what lies behind
 * it. Slide-in and slide-out go through AnimationManager, with dismissal blocked until a slide-in
 * has finished, and clicks are debounced before they reach the subclass.
 */
package ca.jalvabex.android.widgets.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

public abstract class BasePopupwindow extends PopupWindow implements View.OnClickListener {
    /**
     * 上下文
     **/
    public Context context;
    private View mPopView;
    protected abstract int setLayoutId();
    protected abstract void initView(View view);

    /**
     * setLayoutId and initView run from this constructor, before a subclass's own field
     * initializers, so they must not rely on subclass fields.
     */
    public BasePopupwindow(Context context) {
        super(context);
        this.context = context;
        this.mPopView = LayoutInflater.from(context).inflate(setLayoutId(), null);
        setPopupWindow();
        initView(mPopView);
    }

    /**
     * Overridable; the transparent ColorDrawable set here also decides, in dimBehind, which
     * ancestor is taken as the window root.
     */
    protected void setPopupWindow() {
        this.setContentView(mPopView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);//PopWindow焦点
        this.setClippingEnabled(false);
        this.setOutsideTouchable(true);//点击外部关闭
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        ColorDrawable dw = new ColorDrawable(0x00000000);
        this.setBackgroundDrawable(dw);  // 透明背景
    }

    /**
     * context must be an Activity here, and nothing is shown while it is finishing; dimBehind
     * comes after showAtLocation because the popup's window exists only once it is shown.
     */
    public void showPopuwindow(View v) {
        if(((Activity)context).isFinishing()){
            return;
        }
        this.showAtLocation(v, Gravity.NO_GRAVITY, 0, 0);
        dimBehind();
    }
    public void showPopuwindowMargnTop(View v, int heightMargnTop){
        this.showAtLocation(v, Gravity.TOP, 0, heightMargnTop);
    }

    public void showAtBottom(){
        if(context instanceof Activity ){
            Activity activity = (Activity) context;
            if(activity.isFinishing() == false) {
                this.showAtLocation((View) activity.findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0);
                dimBehind();
            }
        }
    }
    /**
     * Starts true, so animationAndDismiss does nothing until a startMoveUpAnim has run to its end,
     * and nothing while one is running.
     */
    private boolean isStartMoveUpAnim = true;
    // 从下往上滑
    public void startMoveUpAnim(final View view) {
        isStartMoveUpAnim = true;
        // Hidden but still laid out, so AnimationManager's posted runnable reads the real height.
        view.setVisibility(View.INVISIBLE);
        AnimationManager.startMoveUpAnim(view, new AnimationManager.AnimationListener() {
            @Override
            public void onAnimationEnd() {
                view.setVisibility(View.VISIBLE);
                isStartMoveUpAnim = false;
            }
        });
    }
    // 从上往下滑
    public void startMoveDownAnim(final View view) {
        AnimationManager.startMoveDownAnim(view, new AnimationManager.AnimationListener() {
            @Override
            public void onAnimationEnd() {
                view.setVisibility(View.GONE);
                dismiss();
            }
        });
    }

    /**
     * 退出动画并消失
     */
    public void animationAndDismiss(View mMum) {
        if (isStartMoveUpAnim) {
            return;
        }
        if (mMum != null) {
            startMoveDownAnim(mMum);
        } else {
            dismiss();
        }
    }

    /**
     * 让界面背景变暗
     */
    private void dimBehind() {
        View container;
        // The window root is the content's parent, or its grandparent when a background drawable
        // is set, which setPopupWindow always does.
        if (this.getBackground() == null) {
            container = (View) this.getContentView().getParent();
        } else {
            container = (View) this.getContentView().getParent().getParent();
        }
        WindowManager wm = (WindowManager) this.getContentView().getContext().getSystemService(Context.WINDOW_SERVICE);
        WindowManager.LayoutParams grr_p = (WindowManager.LayoutParams) container.getLayoutParams();
        // This adds the dim flag to the existing window flags.
        grr_p.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        // 0.5 dims the content behind the popup to half brightness.
        grr_p.dimAmount = 0.5f;
        if(wm!=null) {
            wm.updateViewLayout(container, grr_p);
        }
    }

    @Override
    public void onClick(View v) {
        if(!isFastClick()){
            onNotFastClickCallBack(v);
        }
    }

    public abstract void onNotFastClickCallBack(View view);

    private long lastClick = 0;
    /**
     * A click within 300ms of the last accepted click counts as fast, and lastClick moves only on
     * accepted clicks; e.g. after one accepted at 1000ms, 1250 is dropped and 1301 is accepted,
     * and the very first click is always accepted.
     */
    private boolean isFastClick() {
        if (System.currentTimeMillis() - lastClick <= 300) {
            return true;
        }
        lastClick = System.currentTimeMillis();
        return false;
    }

}
