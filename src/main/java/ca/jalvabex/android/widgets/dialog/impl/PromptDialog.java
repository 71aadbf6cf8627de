/*
 * Builds a centred prompt dialog with an optional title, a message and up to two buttons. The
 * nested Builder gathers texts, gravities, click callbacks and dismiss flags, and build passes it
 * to the private constructor, which copies them into final fields and applies the flags to the
 * superclass's XPopup builder. initView then fills the layout, hiding any title or button whose
 * text is empty. Each button click goes through DefaultDismissClickListener, which either
 * dismisses or hands control to the caller's callback.
 */
package ca.jalvabex.android.widgets.dialog.impl;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import ca.jalvabex.android.widgets.WidgetsUtils;
import ca.jalvabex.android.widgets.dialog.CustomCenterDialog;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

import jalvabex.app.android.widgets.R;

/**
 * 统一风格的Dialog
 */
public class PromptDialog extends CustomCenterDialog {

    private final String title, content, leftButton, rightButton;
    private final int titleGravity, contentGravity;
    private final CharSequence contentCharSequence;
    private final SpannableStringBuilder contentSpannable;
    private final OnDialogClickListener mLeftButtonClickListener;
    private final OnDialogClickListener mRightButtonClickListener;

    private PromptDialog(Context context, Builder builder) {
        super(context);
        title = builder.title;
        content = builder.content;
        contentCharSequence = builder.contentCharSequence;
        contentSpannable = builder.contentSpannable;
        leftButton = builder.leftButton;
        rightButton = builder.rightButton;
        titleGravity = builder.titleGravity;
        contentGravity = builder.contentGravity;
        mLeftButtonClickListener = builder.mLeftButtonClickListener;
        mRightButtonClickListener = builder.mRightButtonClickListener;
        // The two dismiss flags are applied only when the superclass already provides an XPopup
        // builder at this point.
        if(mXPopupBuilder != null) {
            mXPopupBuilder.dismissOnTouchOutside(builder.isDismissOnTouchOutside);
            mXPopupBuilder.dismissOnBackPressed(builder.isDismissOnBackPressed);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.widgets_prompt_dialog_layout;
    }

    @Override
    protected XPopup.Builder configXPopup(XPopup.Builder builder) {
        // Caps the dialog width at 300 dp, converted to pixels for the current density, before the
        // superclass adds its own settings to the same builder.
        builder.maxWidth(WidgetsUtils.dp2px(300.0F));
        return super.configXPopup(builder);
    }

    @Override
    protected void initView() {
        TextView titleTV = findViewById(R.id.title_tv);
        TextView contentTV = findViewById(R.id.content_tv);
        TextView leftTV = findViewById(R.id.left_tv);
        TextView rightTV = findViewById(R.id.right_tv);
        View dividerView = findViewById(R.id.divider);
        titleTV.setText(title);
        // A null or empty title collapses the view with GONE so it takes no space, which is what
        // hiddenTitle relies on.
        titleTV.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        titleTV.setGravity(titleGravity);
        leftTV.setText(leftButton);
        leftTV.setOnClickListener(new DefaultDismissClickListener(mLeftButtonClickListener));
        leftTV.setVisibility(TextUtils.isEmpty(leftButton) ? View.GONE : View.VISIBLE);
        rightTV.setText(rightButton);
        rightTV.setOnClickListener(new DefaultDismissClickListener(mRightButtonClickListener));
        rightTV.setVisibility(TextUtils.isEmpty(rightButton) ? View.GONE : View.VISIBLE);
        // The divider sits between the buttons, so it shows only when both have text; after
        // singleButton the left text is empty, leaving the right button alone and no divider.
        dividerView.setVisibility(leftTV.getVisibility() == View.VISIBLE &&  rightTV.getVisibility() == View.VISIBLE ?
                View.VISIBLE : View.GONE);

        // Only one content source is shown, checked in order: String, then plain CharSequence,
        // then SpannableStringBuilder; setting both a String and a spannable shows only the
        // String.
        if(!TextUtils.isEmpty(content)) {
            contentTV.setText(content);
        } else if(!TextUtils.isEmpty(contentCharSequence)) {
            contentTV.setText(contentCharSequence);
        } else if(contentSpannable != null) {
            // LinkMovementMethod lets clickable spans receive taps, and the transparent highlight
            // hides the colour otherwise painted over a pressed span.
            contentTV.setMovementMethod(LinkMovementMethod.getInstance());
            contentTV.setHighlightColor(getResources().getColor(android.R.color.transparent));
            contentTV.setText(contentSpannable);
        }
        contentTV.setGravity(contentGravity);
    }

    public static class Builder {
        private String title, content, leftButton, rightButton;
        private CharSequence contentCharSequence;
        private SpannableStringBuilder contentSpannable;
        private int titleGravity, contentGravity;
        private OnDialogClickListener mLeftButtonClickListener;
        private OnDialogClickListener mRightButtonClickListener;

        /**
         * Both default to true, so an outside touch or back press closes the dialog unless the
         * caller turns it off.
         */
        private Boolean isDismissOnTouchOutside = true, isDismissOnBackPressed = true;

        public Builder() {
            titleGravity = Gravity.CENTER;
            contentGravity = Gravity.CENTER;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Overload resolution picks the most specific type, so a String or SpannableStringBuilder
         * argument goes to its own overload and only other CharSequence types land here.
         */
        public Builder setContent(CharSequence contentCharSequence) {
            this.contentCharSequence = contentCharSequence;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setContent(SpannableStringBuilder contentSpannable) {
            this.contentSpannable = contentSpannable;
            return this;
        }

        public Builder setTitleGravity(int titleGravity) {
            this.titleGravity = titleGravity;
            return this;

        }

        public Builder setContentGravity(int contentGravity) {
            this.contentGravity = contentGravity;
            return this;

        }

        public Builder setLeftButton(String leftButton, OnDialogClickListener clickListener) {
            this.leftButton = leftButton;
            this.mLeftButtonClickListener = clickListener;
            return this;
        }

        public Builder setRightButton(String rightButton, OnDialogClickListener clickListener) {
            this.rightButton = rightButton;
            this.mRightButtonClickListener = clickListener;
            return this;
        }

        public Builder setDismissOnTouchOutside(Boolean isDismissOnTouchOutside) {
            this.isDismissOnTouchOutside = isDismissOnTouchOutside;
            return this;
        }

        public Builder setDismissOnBackPressed(Boolean isDismissOnBackPressed) {
            this.isDismissOnBackPressed = isDismissOnBackPressed;
            return this;
        }

        public Builder hiddenTitle() {
            this.title = null;
            return this;
        }

        /**
         * Sets the left text to empty so initView hides that button; if setRightButton is never
         * called, the dialog shows no buttons at all.
         */
        public Builder singleButton() {
            return setLeftButton("", null);
        }

        public PromptDialog build(Context context) {
            return new PromptDialog(context, this);
        }

    }

    public interface OnDialogClickListener {

        void onClick(View v, BasePopupView dialog);
    }

    /**
     * With no callback a click just dismisses; when a callback is given it receives the dialog and
     * must dismiss it itself, since this listener then does not.
     */
    private class DefaultDismissClickListener implements View.OnClickListener {
        private final OnDialogClickListener listener;

        public DefaultDismissClickListener(OnDialogClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(View v) {
            if(listener == null) {
                dismissDialog();
            } else {
                this.listener.onClick(v, PromptDialog.this);
            }
        }
    }
}
