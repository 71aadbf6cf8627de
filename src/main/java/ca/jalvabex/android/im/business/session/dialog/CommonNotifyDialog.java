/*
 * Centred alert-style dialog with a content text and two buttons whose taps go to an
 * OnActionListener. setContent only stores a string resource id, and initData applies it inside
 * onCreate. The content therefore has to be set before the dialog is first created, since later
 * calls don't touch the visible text. The click handlers here only call the listener and never
 * dismiss the dialog themselves.
 */
package ca.jalvabex.android.im.business.session.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import ca.jalvabex.android.im.R;

/**
 * 类似于系统弹窗，包含内容、左右两个按钮
 */
public class CommonNotifyDialog extends AlertDialog {
    private TextView tvLeftButton;
    private TextView tvRightButton;
    private TextView tvContent;
    /**
     * String resource id for the body text, where 0 means none and the layout's own text stays.
     */
    private int contentData = 0;

    public CommonNotifyDialog(@NonNull Context context) {
        super(context);
    }

    public CommonNotifyDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public CommonNotifyDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Null by default, in which case button taps have no effect.
     */
    private OnActionListener actionListener;

    public void setActionListener(OnActionListener actionListener) {
        this.actionListener = actionListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ft_notify_dialog);
        Window window = getWindow();
        if (window != null){
            // With the window background removed, only what the layout itself draws is visible
            // around the content.
            window.setBackgroundDrawable(null);
            window.setGravity(Gravity.CENTER);
        }
        initView();
        // Runs after initView because it writes to tvContent, which initView assigns.
        initData();
    }

    private void initData() {
        if (contentData != 0) {
            tvContent.setText(contentData);
        }
    }

    public void setContent(int content) {
        this.contentData = content;
    }

    private void initView() {
        tvLeftButton = findViewById(R.id.tvLeftButton);
        tvRightButton = findViewById(R.id.tvRightButton);
        tvContent = findViewById(R.id.tvContent);
        tvRightButton.setOnClickListener(view -> {
            if (actionListener != null) {
                actionListener.onRightAction();
            }
        });
        tvLeftButton.setOnClickListener(view -> {
            if (actionListener != null) {
                actionListener.onLeftAction();
            }
        });
    }

    public interface OnActionListener {
        void onLeftAction();

        void onRightAction();
    }

}
