/*
 * A full-page blank or empty-state view with an icon, a message and up to two buttons. The Builder
 * collects icon, message, colours, margins and button labels and listeners, and build passes it to
 * the private constructor. The constructor copies every value and calls initView once. initView
 * inflates the layout into this view and applies a value only when it differs from its default, so
 * anything left unset keeps the look defined in the layout. Buttons stay hidden unless enabled,
 * and the view itself consumes taps.
 */
package ca.jalvabex.android.widgets.emptyview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ca.jalvabex.android.widgets.WidgetsUtils;

import jalvabex.app.android.widgets.R;

/**
 * 通用空白页面
 **/

public class BlankPageView extends RelativeLayout {
    /**
     * Runs when the sure button is tapped; if null, the button gets no click handler.
     */
    private BlankPageListener sureListener;
    private BlankPageListener cancelListener;
    private int type;
    private int icon = 0;
    private int backgroundColor = 0;
    private boolean isShowSureBtn = false;
    private boolean isShowCancelBtn = false;
    private String sureBtnContent;
    private String cancelBtnContent;
    private String content;
    /**
     * Colour resource id, resolved through resources; 0 keeps the layout colour.
     */
    private int contentTextColor;
    /**
     * Top margin in dp, converted to pixels when applied; 0 keeps the layout margin.
     */
    private int iconMarginTop;

    /**
     * A colour value passed straight to setTextColor, unlike backgroundColor and contentTextColor,
     * which are resource ids.
     */
    private int sureBtnTextColor;
    /**
     * Drawable resource id for the sure button background; 0 keeps the layout background.
     */
    private int sureBtnBackground;
    private int cancelBtnTextColor;
    private int cancelBtnBackground;
    private int sureBtnMarginTop;


    /**
     * Private, so instances come only from Builder.build. Values are copied once here, and later
     * changes to the builder do not reach this view.
     */
    private BlankPageView(Context context, Builder builder) {
        super(context);
        this.backgroundColor = builder.backgroundColor;
        this.sureBtnContent = builder.sureBtnContent;
        this.cancelBtnContent = builder.cancelBtnContent;
        this.icon = builder.icon;
        this.content = builder.content;
        this.contentTextColor = builder.contentTextColor;
        this.isShowSureBtn = builder.isShowSureBtn;
        this.isShowCancelBtn = builder.isShowCancelBtn;
        this.type = builder.type;
        this.sureBtnMarginTop = builder.sureBtnMarginTop;
        this.iconMarginTop = builder.iconMarginTop;
        this.sureListener = builder.sureBtnListener;
        this.cancelListener = builder.cancelBtnListener;
        this.sureBtnTextColor = builder.sureBtnTextColor;
        this.sureBtnBackground = builder.sureBtnBackground;
        this.cancelBtnTextColor = builder.cancelBtnTextColor;
        this.cancelBtnBackground = builder.cancelBtnBackground;
        initView();
    }

    private void initView() {
        // Attaching to this makes the inflated layout a child of this view, and the lookups below
        // search inside it.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_blank_page_view, this, true);
        RelativeLayout rlEmpty = view.findViewById(R.id.rl_empty);
        TextView tvSure = view.findViewById(R.id.tv_sure);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        ImageView iconView = view.findViewById(R.id.iv_show_icon);
        TextView tvContent = view.findViewById(R.id.tv_common_content);

        if (backgroundColor != 0) {
            // backgroundColor is a colour resource id resolved through getColor, not a colour
            // value.
            rlEmpty.setBackgroundColor(getContext().getResources().getColor(backgroundColor));
        }
        if (sureBtnMarginTop != 0) {
            // The cast needs tv_sure's parent in the layout to be a RelativeLayout, and setMargins
            // sets the other three margins to 0. For example, sureBtnMarginTop 24 becomes
            // WidgetsUtils.dp2px(context, 24) pixels of top margin.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tvSure.getLayoutParams();
            layoutParams.setMargins(0, WidgetsUtils.dp2px(getContext(), sureBtnMarginTop),0, 0);
            tvSure.setLayoutParams(layoutParams);
        }
        if (iconMarginTop != 0) {
            // Here the icon's parent must be a LinearLayout for the cast to hold; its other
            // margins are also set to 0.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) iconView.getLayoutParams();
            layoutParams.setMargins(0, WidgetsUtils.dp2px(getContext(), iconMarginTop),0, 0);
            iconView.setLayoutParams(layoutParams);
        }

        if (icon != 0) {
            iconView.setImageResource(icon);
        }
        if (!TextUtils.isEmpty(content)) {
            tvContent.setText(content);
            // The content colour is applied only together with non-empty content; a colour given
            // without content has no effect.
            if (contentTextColor != 0) {
                tvContent.setTextColor(getContext().getResources().getColor(contentTextColor));

            }
        }
        // Visibility depends only on the isShow flags. Setting a label or listener without
        // isShowSureBtn(true) leaves the button gone.
        if (isShowSureBtn) {
            tvSure.setVisibility(View.VISIBLE);
        } else {
            tvSure.setVisibility(View.GONE);
        }
        if (isShowCancelBtn) {
            tvCancel.setVisibility(View.VISIBLE);
        } else {
            tvCancel.setVisibility(View.GONE);
        }
        // 0 means not set, so the colour value 0 itself cannot be chosen here.
        if (sureBtnTextColor != 0 ){
            tvSure.setTextColor(sureBtnTextColor);
        }

        if (cancelBtnTextColor != 0){
            tvCancel.setTextColor(cancelBtnTextColor);
        }

        if (sureBtnBackground != 0){
            tvSure.setBackgroundResource(sureBtnBackground);
        }

        if (cancelBtnBackground!=0){
            tvCancel.setBackgroundResource(cancelBtnBackground);
        }

        // Null or empty text keeps the label from the layout.
        if (!TextUtils.isEmpty(sureBtnContent)) {
            tvSure.setText(sureBtnContent);
        }

       if (!TextUtils.isEmpty(cancelBtnContent)) {
           tvCancel.setText(cancelBtnContent);

        }

       // Without a listener no click handler is attached, so tapping the button does nothing.
       if (sureListener!=null){
           tvSure.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View view) {
                   sureListener.onBtnListener();
               }
           });
       }

       if (cancelListener!=null){
           tvCancel.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View view) {
                   cancelListener.onBtnListener();

               }
           });
       }
        // A clickable view consumes the touch events it receives, so taps on the blank page do not
        // pass to views behind it.
        setClickable(true);

    }

    public interface BlankPageListener {
        void onBtnListener();
    }

    /**
     * Fluent builder: each setter stores one or two values and returns this. Unset ints stay 0,
     * which initView treats as keeping the layout default.
     */
    public static class Builder {
        private BlankPageListener sureBtnListener;
        private BlankPageListener cancelBtnListener;
        private int type;
        private int icon = 0;
        private int backgroundColor = 0;
        private String sureBtnContent;
        private String cancelBtnContent;
        private String content;
        private int contentTextColor;
        private boolean isShowSureBtn = false;
        private boolean isShowCancelBtn = false;
        private int sureBtnMarginTop;
        private int iconMarginTop;

        private int sureBtnTextColor;
        private int sureBtnBackground;
        private int cancelBtnTextColor;
        private int cancelBtnBackground;

        /**
         * The text colour is a colour value and the background a drawable resource id; either may
         * be 0 to keep the layout's own.
         */
        public Builder setSureButtonStyle(int sureBtnTextColor, int sureBtnBackground) {
            this.sureBtnTextColor = sureBtnTextColor;
            this.sureBtnBackground = sureBtnBackground;
            return this;
        }

        public Builder setCancelButtonStyle(int cancelBtnTextColor, int cancelBtnBackground) {
            this.cancelBtnTextColor = cancelBtnTextColor;
            this.cancelBtnBackground = cancelBtnBackground;
            return this;
        }

        public Builder setIcon(int icon) {
            this.icon = icon;
            return this;
        }

        public Builder setBackgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        /**
         * Stores the label and listener together; the button shows only if isShowSureBtn(true) is
         * also called.
         */
        public Builder setSureBtnContent(String content, BlankPageListener listener) {
            this.sureBtnContent = content;
            this.sureBtnListener = listener;
            return this;
        }

        /**
         * Takes effect only when setContent is given non-empty text.
         */
        public Builder setContentTextColor(int contentTextColor) {
            this.contentTextColor = contentTextColor;
            return this;
        }

        public Builder setCancelBtnContent(String content, BlankPageListener listener) {
            this.cancelBtnContent = content;
            this.cancelBtnListener = listener;
            return this;
        }

        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder isShowSureBtn(boolean isShowSureBtn) {
            this.isShowSureBtn = isShowSureBtn;
            return this;
        }

        public Builder isShowCancelBtn(boolean isShowCancelBtn) {
            this.isShowCancelBtn = isShowCancelBtn;
            return this;
        }

        public Builder setSureBtnMarginTop(int marginTop) {
            this.sureBtnMarginTop = marginTop;
            return this;
        }

        /**
         * Sets the icon's top margin in dp; 0 keeps the layout margin.
         */
        public Builder setIconBtnMarginTop(int marginTop) {
            this.iconMarginTop = marginTop;
            return this;
        }


        /**
         * May be called more than once; each call creates a new view from the builder's current
         * values.
         */
        public BlankPageView build(Context context) {
            return new BlankPageView(context, this);
        }

    }
}
