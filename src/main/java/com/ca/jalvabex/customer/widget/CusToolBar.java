/*
 * A toolbar that inflates a custom title layout and exposes setters for its parts: a left area
 * with a back image and text, a bold centre title, a right area showing either an image or a text,
 * and a bottom line. All three constructors call init, which inflates the layout, looks up every
 * child view and only then adds the layout to the toolbar, so every setter relies on those lookups
 * having run. Taps on the left and right areas reach onClick, which forwards them to the
 * ClickListener set through setTitleClickListener.
 */
package com.ca.jalvabex.customer.widget;

import android.content.Context;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import ca.jalvabex.common.utils.Utils;

import com.ca.jalvabex.customer.R;

public class CusToolBar extends Toolbar implements View.OnClickListener {

    /**
     * These values are only compared in setTitleLayoutBgStyle, where any other value falls back to
     * a transparent background.
     */
    public static final int BG_STYLE_TRANSPARENT = 0x1001;
    public static final int BG_STYLE_WHITE = 0x1002;
    /**
     * This is kept from init for getString and the Utils.dip2px calls, and the centre-title
     * setters check it for null.
     */
    private Context context;
    private View customView;
    private FrameLayout flCusTitle;
    private View vBottomLine;
    private RelativeLayout rlLeftLayout;
    private ImageView ivLeftBack;
    private TextView tvLeftTitle;
    private TextView tvCenterTitle;
    private RelativeLayout rlRightLayout;
    private ImageView ivRight;
    private TextView tvRight;
    /**
     * This stays null until setTitleClickListener is called, and onClick checks for null, so taps
     * before then do nothing.
     */
    private ClickListener listener;

    public CusToolBar(Context context) {
        super(context);
        this.init(context, null, -1);
    }

    public CusToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init(context, attrs, -1);
    }

    public CusToolBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.init(context, attrs, defStyleAttr);
    }

    /**
     * The layout is inflated without attaching, its views are looked up and attributes are read,
     * and only then is it added once with addView. The minimum height passes 45 through
     * Utils.dip2px.
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        this.context = context;
        // Passing false makes inflate return the layout's own root rather than this toolbar, which
        // is what initView searches and addView adds.
        customView = LayoutInflater.from(context).inflate(R.layout.cus_title_layout, this, false);
        setMinimumHeight(Utils.dip2px(context, 45));
        this.initView();
        this.loadAttr(attrs);
        addView(customView);
    }

    /**
     * Only the two side layouts get this toolbar as their click listener, so onClick tells them
     * apart by view id.
     */
    private void initView() {
        flCusTitle = (FrameLayout) customView.findViewById(R.id.fl_cus_title);
        vBottomLine = customView.findViewById(R.id.v_bottom_line_title);
        rlLeftLayout = (RelativeLayout) customView.findViewById(R.id.rl_left_layout_title);
        rlLeftLayout.setOnClickListener(this);
        ivLeftBack = customView.findViewById(R.id.iv_left_back_title);
        tvLeftTitle = customView.findViewById(R.id.tv_left_title);
        tvCenterTitle = customView.findViewById(R.id.tv_center_title);
        // Fake bold makes the paint draw the text thicker, so the title looks bold without a bold
        // typeface.
        tvCenterTitle.getPaint().setFakeBoldText(true);
        rlRightLayout = (RelativeLayout)customView.findViewById(R.id.rl_right_layout_title);
        ivRight = customView.findViewById(R.id.iv_right_title);
        tvRight = customView.findViewById(R.id.tv_right_title);
        rlRightLayout.setOnClickListener(this);
    }

    public void setBgColor(int color) {
        flCusTitle.setBackgroundColor(color);
    }

    public void setBottomLineVisible(boolean visible) {
        // INVISIBLE keeps the line's space in the layout, so hiding it does not change the toolbar
        // height.
        vBottomLine.setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    public void setLeftImage(int resource) {
        // A non-positive id is ignored and the current image stays.
        if (resource > 0) {
            ivLeftBack.setImageResource(resource);
        }
    }

    public void setLeftText(int text) {
        if (text > 0) {
            ivLeftBack.setVisibility(INVISIBLE);
            tvLeftTitle.setVisibility(VISIBLE);
        }
    }

    /**
     * Passing true makes the left layout clickable and false stops it from receiving clicks.
     */
    public void setLeftLayoutClickable(boolean visible) {
        if(visible){
            rlLeftLayout.setClickable(true);
        }else{
            rlLeftLayout.setClickable(false);
        }
    }

    public void setRightLayoutClickable(boolean visible) {
        if(visible){
            rlRightLayout.setClickable(true);
        }else{
            rlRightLayout.setClickable(false);
        }
    }

    public void setLeftTextVisible(boolean visible) {
        tvLeftTitle.setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    /**
     * Only positive resource ids are applied, and the title view is made visible first.
     */
    public void setCenterTitle(int title) {
        if (tvCenterTitle != null && title > 0 ) {
            if(context != null) {
                tvCenterTitle.setVisibility(VISIBLE);
                tvCenterTitle.setText(context.getString(title));
                tvCenterTitle.setText(title);
            }
        }
    }

    /**
     * Unlike the resource overload, this applies any string, including null or empty.
     */
    public void setCenterTitle(String title) {
        if (tvCenterTitle != null ) {
            if(context != null) {
                tvCenterTitle.setVisibility(VISIBLE);
                tvCenterTitle.setText(title);
            }
        }
    }

    public void setCenterTitle(Spanned title) {
        if (tvCenterTitle != null ) {
            if(context != null) {
                tvCenterTitle.setVisibility(VISIBLE);
                tvCenterTitle.setText(title);
            }
        }
    }

    public void setCenterTitleColor(int colorId) {
        if (tvCenterTitle != null ) {
            if(context != null) {
                tvCenterTitle.setVisibility(VISIBLE);
                tvCenterTitle.setTextColor(colorId);
            }
        }
    }

    public void setLeftImageVisible(boolean visible) {
        // GONE removes the image's space, unlike the INVISIBLE used for the left text.
        ivLeftBack.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setRightLayoutVisible(boolean visible) {
        rlRightLayout.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * The right image and right text are exclusive: showing one hides the other. A non-positive id
     * hides only the image and leaves the right layout as it is.
     */
    public void setRightImage(int resource) {
        if (resource > 0) {
            rlRightLayout.setVisibility(VISIBLE);
            ivRight.setVisibility(VISIBLE);
            ivRight.setImageResource(resource);
            tvRight.setVisibility(GONE);
        } else {
            ivRight.setVisibility(GONE);
        }
    }

    public void setRightTextSize(int spSize){
        // TextView.setTextSize with a single argument treats the number as scaled pixels, so 14
        // means 14sp.
        tvRight.setTextSize(spSize);
    }

    public void setRightImageVisible(boolean visible) {
        if(visible){
            ivRight.setVisibility(VISIBLE);
        }else{
            ivRight.setVisibility(GONE);
        }
    }

    /**
     * This works like setRightImage but also gives the image a fixed 22 by 19 dp size, aligned
     * right and centred vertically. setRightImage never resets layout params, so this size stays
     * for later calls.
     */
    public void setRightSearchImage(int resource) {
        if (resource > 0) {
            rlRightLayout.setVisibility(VISIBLE);
            ivRight.setVisibility(VISIBLE);
            ivRight.setImageResource(resource);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(Utils.dip2px(context,22),(Utils.dip2px(context,19)));
            lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            lp.addRule(RelativeLayout.CENTER_VERTICAL);
            ivRight.setLayoutParams(lp);
            tvRight.setVisibility(GONE);
        } else {
            ivRight.setVisibility(GONE);
        }
    }

    public void setRightTextColor(int colorId){
        // The value is treated as a color resource id and resolved with getColor, and a
        // non-positive value leaves the color unchanged.
        if (colorId > 0){
            tvRight.setTextColor(getResources().getColor(colorId));
        }
    }

    /**
     * This shows the right layout and hides the right image, so text and image exclude each other.
     * A non-positive id hides only the text.
     */
    public void setRightText(int rightText) {
        if (rightText > 0) {
            rlRightLayout.setVisibility(VISIBLE);
            tvRight.setVisibility(VISIBLE);
            tvRight.setText(context.getString(rightText));
            ivRight.setVisibility(GONE);
        } else {
            tvRight.setVisibility(GONE);
        }
    }

    public void setRightText(String rightText) {
        // TextUtils.isEmpty is true for both null and "", and either one hides the right text.
        if (!TextUtils.isEmpty(rightText)) {
            rlRightLayout.setVisibility(VISIBLE);
            tvRight.setVisibility(VISIBLE);
            tvRight.setText(rightText);
            ivRight.setVisibility(GONE);
        } else {
            tvRight.setVisibility(GONE);
        }
    }

    public int getStatusBarHeight(){
        int statusBarHeight = 0;
        // getIdentifier returns 0 when the platform has no dimension with this name, and the
        // method then returns 0.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }

    private void loadAttr(AttributeSet attrs) {
    }

    /**
     * This sets the toolbar's own background, while setBgColor colors the inner flCusTitle frame,
     * so the two are layered.
     */
    public void setTitleLayoutBgStyle(int bgStyle) {
        if (bgStyle == BG_STYLE_TRANSPARENT) {
            setBackgroundResource(android.R.color.transparent);
        } else if (bgStyle == BG_STYLE_WHITE) {
            setBackgroundResource(R.color.color_FFFFFF);
        } else {
            setBackgroundResource(android.R.color.transparent);
        }
    }

    public void setTitleClickListener(ClickListener listener) {
        this.listener = listener;
    }

    /**
     * Clicks from views with any other id are ignored.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.rl_right_layout_title) {
            if (listener != null) {
                listener.onRightClickCallback();
            }
        } else if (view.getId() == R.id.rl_left_layout_title) {
            if (listener != null) {
                listener.onLeftClickCallback();
            }
        }
    }

    /**
     * The left callback fires for taps on the left layout and the right callback for taps on the
     * right layout, only while that layout is clickable.
     */
    public interface ClickListener {
        public void onLeftClickCallback();

        public void onRightClickCallback();
    }
}
