/*
 * Centred alert-style dialog with a title, content and two buttons, configured through setters
 * that return the dialog so calls can chain. The setters only record values, and initData applies
 * them once during onCreate after initView has looked up the views. Configuration therefore has to
 * happen before the dialog is first shown. A zero resource id or an empty string leaves the
 * layout's default text in place. Button taps are forwarded to the OnActionListener if one is set.
 */
package ca.jalvabex.android.im.business.session.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import ca.jalvabex.android.im.R;

/**
 * 类似于系统弹窗，包含标题、内容、左右两个按钮
 */
public class PermissionNotifyDialog extends AlertDialog {
    private TextView tvLeftButton;
    private TextView tvRightButton;
    private TextView tvContent;
    private TextView tvTitle;
    /**
     * A content resource id takes precedence over contentDataStr. After setContent(R.string.x) and
     * setContent("hi"), initData shows the text of R.string.x.
     */
    private int contentData = 0;
    private String contentDataStr;
    /**
     * Title and button labels are string resource ids, and 0 keeps the text from the layout.
     */
    private int title = 0;
    private int leftButtonText = 0;
    private int rightButtonText = 0;

    public PermissionNotifyDialog(@NonNull Context context) {
        super(context);
    }

    public PermissionNotifyDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public PermissionNotifyDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Null by default, so taps do nothing until setActionListener is called.
     */
    private OnActionListener actionListener;

    public void setActionListener(OnActionListener actionListener) {
        this.actionListener = actionListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ft_permission_notify_dialog);
        Window window = getWindow();
        if (window != null){
            window.setBackgroundDrawable(null);
            window.setGravity(Gravity.CENTER);
        }
        initView();
        // Must run after initView, which assigns the four TextViews this method writes to.
        initData();
    }

    private void initData() {
        if (contentData != 0) {
            tvContent.setText(contentData);
        }else if (!TextUtils.isEmpty(contentDataStr)) {
            tvContent.setText(contentDataStr);
        }
        if(title != 0) {
            tvTitle.setText(title);
        }
        if (leftButtonText != 0) {
            tvLeftButton.setText(leftButtonText);
        }
        if (rightButtonText != 0) {
            tvRightButton.setText(rightButtonText);
        }
    }

    /**
     * Returns this so setters chain, e.g. new
     * PermissionNotifyDialog(ctx).setTitleText(t).setContent(c).show().
     */
    public PermissionNotifyDialog setContent(int content) {
        this.contentData = content;
        return this;
    }

    public PermissionNotifyDialog setContent(String content) {
        contentDataStr = content;
        return this;
    }

    public PermissionNotifyDialog setTitleText(int title) {
        this.title = title;
        return this;
    }

    public PermissionNotifyDialog setLeftButtonText(int buttonName) {
        this.leftButtonText = buttonName;
        return this;
    }

    public PermissionNotifyDialog setRightButtonText(int buttonName) {
        this.rightButtonText = buttonName;
        return this;
    }

    private void initView() {
        tvLeftButton = findViewById(R.id.tvLeftButton);
        tvRightButton = findViewById(R.id.tvRightButton);
        tvContent = findViewById(R.id.tvContent);
        tvTitle = findViewById(R.id.tvTitle);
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
