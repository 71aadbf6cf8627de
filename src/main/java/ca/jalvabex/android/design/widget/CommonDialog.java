/*
 * Builds and shows a centred, transparent-backed alert dialog whose icon, title, message, optional
 * input box and buttons come from a nested builder. The builder collects every setting and passes
 * it to the full constructor in create(). When the dialog is shown, onCreate inflates the layout,
 * sizes the window, looks up the views and then fills them, in that order. Clicks from either
 * button style reach one onClick, which routes them to the matching CommonClickListener by the
 * integer tag set on each button. The dialog itself is passed to each listener, and getInput reads
 * the text box once the views exist.
 */
package ca.jalvabex.android.design.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import ca.jalvabex.android.designapi.R;

/**
 * 公共弹窗
 *
 */
public class CommonDialog extends AlertDialog implements View.OnClickListener {
    /**
     * View references stay null until findView runs from onCreate, so none of them may be touched
     * before the dialog is first shown.
     */
    private AppCompatImageView iconView;
    private AppCompatTextView titleView, contentView;
    private BaseButton cancelView, confirmView;
    private BaseButton cancelLongView, nextLongView, confirmLongView;
    private View layoutAction;
    private AppCompatEditText editView;
    private Context mContext;

    /**
     * Compared against CommonDialogType; any value other than TYPE_NORMAL hides the normal button
     * group.
     */
    private int mType;// 类型
    private String mIcon;// 弹窗中使用的Icon
    /**
     * Used only when mIcon is empty; 0 means no resource icon.
     */
    private int mResIcon;
    private CharSequence mTitle;// 标题
    private CharSequence mContent;// 描述
    private boolean hasInput;// 是否包含输入
    private CharSequence mPositiveText;// 按钮1文案
    private CharSequence mSecondText;// 按钮2文案
    private CharSequence mNegativeText;// 按钮3文案
    private CommonClickListener mPositiveListener;// 按钮1监听
    private CommonClickListener mSecondListener;// 按钮2监听
    private CommonClickListener mNegativeListener;// 按钮3监听

    /**
     * Leaves every content field at its default, so mType is 0, which equals TYPE_NORMAL, and no
     * title, content or listener is set.
     */
    protected CommonDialog(Context context, int themeResId) {
        super(context, themeResId);
        mResIcon = 0;
    }

    protected CommonDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mResIcon = 0;
    }

    /**
     * Stores the settings only; nothing touches views here because they exist only after onCreate.
     */
    protected CommonDialog(Context context, int type, int themeResId, String imgUrl, int resImg, CharSequence title,
                           CharSequence content, boolean hasInput, CharSequence positiveText, CharSequence seconText, CharSequence negativeText,
                           CommonClickListener positiveListener, CommonClickListener secondListener, CommonClickListener negativeListener) {
        super(context, themeResId);

        mType = type;// 类型
        mIcon = imgUrl;// 弹窗中使用的Icon
        mResIcon = resImg;
        mTitle = title;// 标题
        mContent = content;// 描述
        this.hasInput = hasInput;// 是否有输入框
        mPositiveText = positiveText;// 按钮1文案
        mSecondText = seconText;// 按钮2文案
        mNegativeText = negativeText;// 按钮3文案
        mPositiveListener = positiveListener;// 按钮1监听
        mSecondListener = secondListener;// 按钮2监听
        mNegativeListener = negativeListener;// 按钮3监听
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The feature must be requested before super.onCreate and setContentView add content, or
        // the window rejects it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common_layout);
        // The transparent window background lets the layout's own background and shape show
        // instead of the default dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        // Width is 270/375 of the display width with integer division, e.g. a 1080 px display
        // gives 1080*270/375 = 777 px.
        layoutParams.width = display.getWidth() * 270 / 375;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(layoutParams);
        findView();
    }

    private void findView() {
        // 图标
        iconView = findViewById(R.id.common_dialog_icon);
        // 标题
        titleView = findViewById(R.id.common_dialog_title);
        // 描述内容
        contentView = findViewById(R.id.common_dialog_msg);
        // 输入框
        editView = findViewById(R.id.common_dialog_edit);
        // 普通样式按钮
        cancelView = findViewById(R.id.common_dialog_cancel);
        confirmView = findViewById(R.id.common_dialog_confirm);
        // 长方样式按钮
        cancelLongView = findViewById(R.id.common_dialog_long_cancel);
        nextLongView = findViewById(R.id.common_dialog_long_next);
        confirmLongView = findViewById(R.id.common_dialog_long_confirm);
        // 按钮组（普通样式按钮）
        layoutAction = findViewById(R.id.common_dialog_layout_action);
        // Filling the views must follow the lookups above, since setupView dereferences every one
        // of them.
        setupView();
    }

    private void setupView() {
        // The icon stays visible if either a string icon or a resource id is given; it is hidden
        // only when both are absent.
        iconView.setVisibility(TextUtils.isEmpty(mIcon) && mResIcon == 0 ? View.GONE : View.VISIBLE);// 空图标的隐藏
        // A resource image is set only when no string icon is given, so a non-empty mIcon takes
        // precedence.
        if (TextUtils.isEmpty(mIcon) && mResIcon > 0) {
            iconView.setImageResource(mResIcon);
        }
        titleView.setVisibility(TextUtils.isEmpty(mTitle) ? View.GONE : View.VISIBLE);// 空标题的隐藏
        titleView.setText(mTitle);// 标题
        contentView.setVisibility(TextUtils.isEmpty(mContent) ? View.GONE : View.VISIBLE);// 空内容的隐藏
        contentView.setText(mContent);// 描述
        // Visibility is settled before texts and listeners so that only one button style is shown.
        changeType(mType == CommonDialogType.TYPE_NORMAL);
        if (mType == CommonDialogType.TYPE_LONG_ACTION) {
            // An empty text leaves whatever label the layout supplies on that button.
            if (!TextUtils.isEmpty(mPositiveText)) {
                confirmLongView.setText(mPositiveText);
            }
            if (!TextUtils.isEmpty(mSecondText)) {
                nextLongView.setText(mSecondText);
            }
            if (!TextUtils.isEmpty(mNegativeText)) {
                cancelLongView.setText(mNegativeText);
            }
            // Tags 1 to 3 mark the long buttons and 4 to 5 the normal ones; onClick depends on
            // these exact values.
            confirmLongView.setTag(1);
            nextLongView.setTag(2);
            cancelLongView.setTag(3);
            confirmLongView.setOnClickListener(this);
            nextLongView.setOnClickListener(this);
            cancelLongView.setOnClickListener(this);
        } else {
            if (!TextUtils.isEmpty(mNegativeText)) {
                cancelView.setText(mNegativeText);
            }
            if (!TextUtils.isEmpty(mPositiveText)) {
                confirmView.setText(mPositiveText);
            }
            // Only the cancel and confirm buttons exist in this style, so the second listener
            // cannot be reached from it.
            cancelView.setTag(4);
            confirmView.setTag(5);
            cancelView.setOnClickListener(this);
            confirmView.setOnClickListener(this);
        }
    }

    /**
     * In the long style each button is shown only when its listener is non-null, e.g. with only a
     * positive listener just the long confirm button appears; the normal group is shown regardless
     * of listeners.
     */
    private void changeType(boolean isNormal) {
        if (isNormal) {
            layoutAction.setVisibility(View.VISIBLE);
            confirmLongView.setVisibility(View.GONE);
            nextLongView.setVisibility(View.GONE);
            cancelLongView.setVisibility(View.GONE);
        } else {
            layoutAction.setVisibility(View.GONE);
            confirmLongView.setVisibility(mPositiveListener == null ? View.GONE : View.VISIBLE);
            nextLongView.setVisibility(mSecondListener == null ? View.GONE : View.VISIBLE);
            cancelLongView.setVisibility(mNegativeListener == null ? View.GONE : View.VISIBLE);
        }
        editView.setVisibility(hasInput ? View.VISIBLE : View.GONE);
    }

    /**
     * Returns an empty string before the dialog has been created, since editView is still null
     * then.
     */
    public String getInput() {
        if (editView != null) {
            return editView.getText().toString();
        }
        return "";
    }

    @Override
    public void show() {
        // An exception from super.show() is printed instead of propagated, so a failed show does
        // not crash the caller.
        try {
            super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        // The cast assumes the view carries one of the integer tags set in setupView.
        int i = (int) view.getTag();
        switch (i) {
            // Positive confirm in both styles: long tag 1 and normal tag 5.
            case 1:
            case 5:
                if (mPositiveListener != null) {
                    mPositiveListener.onClick(this);
                }
                break;
            case 2:
                if (mSecondListener != null) {
                    mSecondListener.onClick(this);
                }
                break;
            // Negative cancel in both styles: long tag 3 and normal tag 4. No branch dismisses the
            // dialog; that is left to the listener.
            case 3:
            case 4:
                if (mNegativeListener != null) {
                    mNegativeListener.onClick(this);
                }
                break;
        }
    }


    /**
     * 创建弹窗Builder
     */
    public static class Build {
        /**
         * Holds settings until create(); unset fields keep Java defaults (null, 0, false).
         */
        private Context mContext;
        private int mType;// 类型
        private CharSequence mTitle;
        private CharSequence mContent;

        private String mIcon;//弹窗中使用的Icon
        private CharSequence mNegativeText;//取消按钮文案
        private CharSequence mPositiveText;//确定按钮文案
        private CharSequence mSecondText;//中间按钮文案

        /**
         * Ignored by the dialog whenever a non-empty string icon is also set.
         */
        private int mResIcon;//弹窗中使用的Icon资源
        private boolean hasInput;// 是否有输入框
        /**
         * Defaults to false, so a built dialog cannot be cancelled by back press or outside touch
         * unless setCancelAble(true) is called.
         */
        private boolean mCancelAble;//是否能够取消
        /**
         * Defaults to 0, which lets AlertDialog fall back to the context's alert dialog theme.
         */
        private int theme;
        private CommonClickListener mNegativeListener;
        private CommonClickListener mPositiveListener;
        private CommonClickListener mSecondListener;

        public Build(Context context, int type) {
            this.mContext = context;
            this.mType = type;
        }

        public Build setIcon(String iconRes) {
            this.mIcon = iconRes;
            return this;
        }

        public Build setIcon(int resIcon) {
            mResIcon = resIcon;
            return this;
        }

        public Build setTitle(CharSequence title) {
            this.mTitle = title;
            return this;
        }


        public Build setContent(CharSequence content) {
            this.mContent = content;
            return this;
        }

        public Build hasInput(boolean hasInput) {
            this.hasInput = hasInput;
            return this;
        }

        public Build setPositiveText(CharSequence positiveText) {
            this.mPositiveText = positiveText;
            return this;
        }

        public Build setSecondText(CharSequence secondText) {
            this.mSecondText = secondText;
            return this;
        }

        public Build setNegativeText(CharSequence negativeText) {
            this.mNegativeText = negativeText;
            return this;
        }

        public Build setPositiveListener(CommonClickListener positiveListener) {
            this.mPositiveListener = positiveListener;
            return this;
        }

        public Build setSecondListener(CommonClickListener secondListener) {
            this.mSecondListener = secondListener;
            return this;
        }

        public Build setNegativeListener(CommonClickListener negativeListener) {
            this.mNegativeListener = negativeListener;
            return this;
        }


        public Build setCancelAble(boolean cancelAble) {
            mCancelAble = cancelAble;
            return this;
        }

        public Build setTheme(int themeRes) {
            theme = themeRes;
            return this;
        }

        /**
         * Each call builds a new dialog from the current settings, so one builder can produce
         * several identical dialogs.
         */
        public CommonDialog create() {
            CommonDialog commonDialog = new CommonDialog(
                    mContext,
                    mType,
                    theme,
                    mIcon,
                    mResIcon,
                    mTitle,
                    mContent,
                    hasInput,
                    mPositiveText,
                    mSecondText,
                    mNegativeText,
                    mPositiveListener, mSecondListener, mNegativeListener);
            // Applied after construction so it overrides the cancelable state from the theme.
            commonDialog.setCancelable(mCancelAble);
            return commonDialog;
        }
    }

}
