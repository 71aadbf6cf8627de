/*
 * A toolbar that inflates a custom title layout into itself, fills it from XML attributes and
 * forwards clicks on its left and right areas to a listener. The layout has a left area (back
 * image or text), a center title, a right area (image or text) and a bottom line. Every
 * constructor calls init, which inflates the layout, caches the child views in fields, applies the
 * attributes and only then attaches the layout. The public setters then change those cached views
 * directly, so they rely on init having run. On the right side, showing the image hides the text
 * and the other way round.
 */
package ca.jalvabex.android.widgets.toolbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import ca.jalvabex.android.widgets.WidgetsUtils;

import jalvabex.app.android.widgets.R;

/**
 * The class registers itself as the click listener of both side areas and passes each click on to
 * a single ClickListener.
 */
public class CusToolBar extends Toolbar implements View.OnClickListener {
    private ClickListener listener;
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
    /*标题栏的样式*/
    public static final int BG_STYLE_TRANSPARENT = 0x1001; //透明背景
    /**
     * The two background styles are read by setTitleLayoutBgStyle; any other value is treated like
     * BG_STYLE_TRANSPARENT.
     */
    public static final int BG_STYLE_WHITE = 0x1002;//白色背景

    public CusToolBar(Context context) {
        super(context);
        // With no AttributeSet, loadAttr falls back to the defaults it passes to TypedArray, such
        // as a white background and no bottom line.
        init(context, null, -1);
    }

    public CusToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, -1);
    }

    public CusToolBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        this.context = context;
        // attachToRoot is false, so the layout is not added to the toolbar yet; addView at the end
        // of init attaches it after its children are configured.
        customView = LayoutInflater.from(context).inflate(R.layout.cus_title_layout, this, false);
        // dp2px turns 45 dp into pixels for the current screen density.
        setMinimumHeight(WidgetsUtils.dp2px(context, 45));
        initView();
        // loadAttr reads the fields that initView sets, so initView has to run first.
        loadAttr(attrs);
        addView(customView);
    }

    private void initView() {
        flCusTitle = customView.findViewById(R.id.fl_cus_title);
        vBottomLine = customView.findViewById(R.id.v_bottom_line_title);
        rlLeftLayout = customView.findViewById(R.id.rl_left_layout_title);
        // Both side areas share this listener; onClick tells them apart by view id.
        rlLeftLayout.setOnClickListener(this);
        ivLeftBack = customView.findViewById(R.id.iv_left_back_title);
        tvLeftTitle = customView.findViewById(R.id.tv_left_title);
        tvCenterTitle = customView.findViewById(R.id.tv_center_title);
        // Fake bold draws the center title heavier through its Paint without needing a bold font.
        tvCenterTitle.getPaint().setFakeBoldText(true);
        rlRightLayout = customView.findViewById(R.id.rl_right_layout_title);
        ivRight = customView.findViewById(R.id.iv_right_title);
        tvRight = customView.findViewById(R.id.tv_right_title);
        rlRightLayout.setOnClickListener(this);
    }

    /**
     * public method
     */
    public void setBgColor(int colorId) {
        // The argument goes straight to setBackgroundColor, so it is treated as a color value, not
        // a resource id.
        flCusTitle.setBackgroundColor(colorId);
    }

    public void setBottomLineVisible(boolean visible) {
        // INVISIBLE hides the line but keeps its space in the layout.
        vBottomLine.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    public void setLeftImage(int resId) {
        // <1>.设置左侧的返回键
        if (resId > 0) {
            // Ids of zero or less keep the current image.
            ivLeftBack.setImageResource(resId);
        }
    }

    public void setLeftLayoutClickable(boolean clickable) {
        if (clickable) {
            rlLeftLayout.setClickable(true);
        } else {
            rlLeftLayout.setClickable(false);
        }
    }

    public void setLeftTextVisible(boolean visible) {
        tvLeftTitle.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    public void setLeftImageVisible(boolean visible) {
        // GONE removes the image from layout, unlike the INVISIBLE used when left text is shown.
        ivLeftBack.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setRightLayoutVisible(boolean visible) {
        rlRightLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setRightImageVisible(boolean visible) {
        if (visible) {
            ivRight.setVisibility(View.VISIBLE);
        } else {
            ivRight.setVisibility(View.GONE);
        }
    }

    /**
     * @param leftText:根据输入的字符串资源ID设置左边的标题 Method Description:
     *                                               根据输入的字符串设置左边的标题
     */
    public void setLeftText(int leftText) {
        if (leftText > 0) {
            // The back image becomes INVISIBLE so it keeps its space while the text takes its
            // place.
            ivLeftBack.setVisibility(View.INVISIBLE);
            tvLeftTitle.setVisibility(View.VISIBLE);
            tvLeftTitle.setText(leftText);
        }
    }

    public void setRightLayoutClickable(boolean clickable) {
        if (clickable) {
            rlRightLayout.setClickable(true);
        } else {
            rlRightLayout.setClickable(false);
        }
    }

    public void setCenterTitle(int titleStringId) {
        if (tvCenterTitle!=null) {
            // Ids of zero or less are ignored, and so is every call made while context is null.
            if (titleStringId > 0&&context!=null) {
                tvCenterTitle.setVisibility(View.VISIBLE);
                tvCenterTitle.setText(context.getString(titleStringId));
                tvCenterTitle.setText(titleStringId);
            }
        }
    }

    public void setCenterTitle(String title) {
        if (tvCenterTitle!=null&&context!=null) {
            tvCenterTitle.setVisibility(View.VISIBLE);
            tvCenterTitle.setText(title);
        }
    }

    public void setCenterTitleColor(int colorId) {
        if (tvCenterTitle!=null&&context!=null) {
            tvCenterTitle.setVisibility(View.VISIBLE);
            // Here the argument is a color value, while setRightTextColor expects a color resource
            // id.
            tvCenterTitle.setTextColor(colorId);
        }
    }

    /**
     * @param resId:根据输入的资源ID设置右边的图标 Method Description:
     *                                               根据输入的资源ID设置右边的图标
     */
    public void setRightImage(int resId) {
        // <1>.设置资源
        if (resId > 0) {
            // A positive id shows the image and hides the text. Otherwise only the image is
            // hidden, and the right area and text keep their state.
            rlRightLayout.setVisibility(View.VISIBLE);
            ivRight.setVisibility(View.VISIBLE);
            ivRight.setImageResource(resId);
            tvRight.setVisibility(View.GONE);
        } else {
            ivRight.setVisibility(View.GONE);
        }
    }

    /**
     * @param bgStyle:根据输入的样式设置标题的背景 Method Description:
     *                                               根据输入的样式设置标题的背景
     */
    public void setTitleLayoutBgStyle(int bgStyle) {
        if (bgStyle == BG_STYLE_TRANSPARENT) {
            // For this style and for unknown styles, the toolbar's own background is set, not the
            // title layout's background.
            setBackgroundResource(android.R.color.transparent);
        } else if (bgStyle == BG_STYLE_WHITE) {
            setBackgroundResource(R.color.color_FFFFFF);
        } else {
            setBackgroundResource(android.R.color.transparent);
        }
    }

    /**
     * @param resId:根据输入的ID设置右侧图片的资源;此时要求图片
     *                                               的大小是22*19; Method
     *                                               Description:根据输入的ID设置右侧图片的资源
     */
    public void setRightSearchImage(int resId) {
        // <1>.设置资源
        if (resId > 0) {
            rlRightLayout.setVisibility(View.VISIBLE);
            ivRight.setVisibility(View.VISIBLE);
            ivRight.setImageResource(resId);
            // The image is given a fixed 22×19 dp size, right-aligned and vertically centered.
            // These params stay in place, so a later setRightImage keeps this size.
            RelativeLayout.LayoutParams rightIconParams = new RelativeLayout.LayoutParams(
                    WidgetsUtils.dp2px(context, 22), WidgetsUtils.dp2px(context, 19));
            rightIconParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            rightIconParams.addRule(RelativeLayout.CENTER_VERTICAL);
            ivRight.setLayoutParams(rightIconParams);
            tvRight.setVisibility(View.GONE);
        } else {
            ivRight.setVisibility(View.GONE);
        }
    }

    /**
     * @param stringId:根据输入的字符串资源ID设置右边的标题 Method Description:
     *                                               根据输入的字符串资源ID设置右边的标题
     */
    public void setRightText(int stringId) {
        // A positive id shows the text and hides the image; otherwise only the text is hidden.
        if (stringId > 0) {
            rlRightLayout.setVisibility(View.VISIBLE);
            tvRight.setVisibility(View.VISIBLE);
            tvRight.setText(context.getString(stringId));
            ivRight.setVisibility(View.GONE);
        } else {
            tvRight.setVisibility(View.GONE);
        }
    }

    public void setRightTextColor(int colorId) {
        if (colorId > 0) {
            // colorId is resolved as a color resource, so ids of zero or less leave the color
            // unchanged.
            tvRight.setTextColor(getResources().getColor(colorId));
        }
    }

    /**
     * @param text:根据输入的字符串设置右边的标题 Method Description:
     *                                               根据输入的字符串设置右边的标题
     */
    public void setRightText(String text) {
        // A null or empty string hides only the text and leaves the right area and image
        // unchanged.
        if (!TextUtils.isEmpty(text)) {
            rlRightLayout.setVisibility(View.VISIBLE);
            tvRight.setVisibility(View.VISIBLE);
            tvRight.setText(text);
            ivRight.setVisibility(View.GONE);
        } else {
            tvRight.setVisibility(View.GONE);
        }
    }

    /**
     * @param attrs:自定义组件的属性 Method Description:根据自定义属性初始化标题栏
     */
    private void loadAttr(AttributeSet attrs) {
        // <1>.获取自定义组件的属性
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.CusToolBar);
        // If the attribute is missing, the background falls back to the library's white color
        // resource.
        int layoutBackgroundColor = typedArray.getColor(
                R.styleable.CusToolBar_layoutBackground,
                context.getResources().getColor(R.color.color_FFFFFF));
        String leftText = typedArray.getString(R.styleable.CusToolBar_leftText);
        int leftImageResource = typedArray.getResourceId(
                R.styleable.CusToolBar_leftImageResource, 0);
        String rightText = typedArray
                .getString(R.styleable.CusToolBar_rightText);
        int rightImageResource = typedArray.getResourceId(
                R.styleable.CusToolBar_rightImageResource, 0);
        String centerText = typedArray
                .getString(R.styleable.CusToolBar_centerTitleText);
        int centerColor = typedArray
                .getColor(R.styleable.CusToolBar_centerTitleTextColor, 0);
        boolean isShowBottomLine = typedArray.getBoolean(
                R.styleable.CusToolBar_bottomLine, false);
        int leftTextColor = typedArray
                .getColor(R.styleable.CusToolBar_leftTextColor, 0);
        int rightTextColor = typedArray.getColor(
                R.styleable.CusToolBar_rightTextColor, 0);
        // Every value is copied out before recycle, because the TypedArray must not be read after
        // it is recycled.
        typedArray.recycle();

        // <2>.设置背景颜色
        flCusTitle.setBackgroundColor(layoutBackgroundColor);

        // <3>.设置左侧的文字
        if (!TextUtils.isEmpty(leftText) && leftImageResource == 0) {
            // Left text is used only when no left image is given; if both are set, the default
            // back image stays.
            ivLeftBack.setVisibility(View.INVISIBLE);
            tvLeftTitle.setVisibility(View.VISIBLE);
            tvLeftTitle.setText(leftText);
        }

        // <4>.设置左侧文字的颜色
        if (tvLeftTitle.getVisibility() == View.VISIBLE && leftTextColor != 0) {
            // A zero color means "not set". Because of this, a fully transparent color
            // (0x00000000) can never be applied through this attribute.
            tvLeftTitle.setTextColor(leftTextColor);
        }

        // <5>.右侧文字的隐藏显示
        if (!TextUtils.isEmpty(rightText) && rightImageResource == 0) {
            // For example, rightText "Save" with no right image shows the text. If a right image
            // is also given, the text is hidden here.
            rlRightLayout.setVisibility(View.VISIBLE);
            tvRight.setVisibility(View.VISIBLE);
            tvRight.setText(rightText);
            ivRight.setVisibility(View.GONE);
        } else {
            tvRight.setVisibility(View.GONE);
        }

        // <6>.设置右侧文字的颜色
        if (tvRight.getVisibility() == View.VISIBLE && rightTextColor != 0) {
            tvRight.setTextColor(rightTextColor);
        }

        // <7>.左侧图标是否存在
        if (leftImageResource > 0 && TextUtils.isEmpty(leftText)) {
            /*设置左侧的返回键*/
            ivLeftBack.setImageResource(leftImageResource);
        }

        // <8>.右侧图标是否存在
        if (rightImageResource > 0 && TextUtils.isEmpty(rightText)) {
            // If both rightText and rightImageResource are set, the text is hidden in step 5 and
            // the image is hidden here. The right area then keeps whatever visibility the layout
            // gives it.
            rlRightLayout.setVisibility(View.VISIBLE);
            ivRight.setVisibility(View.VISIBLE);
            ivRight.setImageResource(rightImageResource);
            tvRight.setVisibility(View.GONE);
        } else {
            ivRight.setVisibility(View.GONE);
        }

        // <9>.设置中央的标题
        if (!TextUtils.isEmpty(centerText)) {
            // If there is no center text, the title keeps the visibility set in the layout, and
            // step 10 then checks that visibility.
            tvCenterTitle.setVisibility(View.VISIBLE);
            tvCenterTitle.setText(centerText);
        }

        // <10>.设置中央标题的颜色
        if (tvCenterTitle.getVisibility() == View.VISIBLE && centerColor != 0) {
            // As with the side colors, a color of 0 is read as "no color given".
            tvCenterTitle.setTextColor(centerColor);
        }

        // <11>.是否显示底部线条
        vBottomLine.setVisibility(isShowBottomLine ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * @return int getStatusBarHeight Description:获取状态栏的高度
     */
    public int getStatusBarHeight() {
        // Returns 0 when the platform has no status_bar_height dimension.
        int result = 0;
        // <1>.获取状态的高度
        int resourceId = getResources().getIdentifier(
                "status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            // The dimension is converted to whole pixels for the current display.
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public void setTitleClickListener(ClickListener listener) {
        // Passing null stops the callbacks, because onClick checks for null before each call.
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // <1>.右侧是否被点击
        if (v.getId() == R.id.rl_right_layout_title) {
            // <1>.右侧图标是否被点击
            if (listener != null) {
                // This fires only while the right area is clickable;
                // setRightLayoutClickable(false) turns it off.
                listener.onRightClickCallback();
            }
        } else if (v.getId() == R.id.rl_left_layout_title) {
            // <2>.左侧图标是否被点击
            if (listener != null) {
                listener.onLeftClickCallback();
            }
        }
    }

    /**
     * Implemented by the screen that hosts the toolbar to handle taps on the left and right areas.
     */
    public interface ClickListener {

        void onRightClickCallback();

        void onLeftClickCallback();
    }
}
