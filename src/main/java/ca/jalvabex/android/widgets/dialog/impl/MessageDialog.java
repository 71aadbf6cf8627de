/*
 * Shows a title and message as a popup just below the status bar, which closes on a tap or after a
 * fixed delay. The nested Builder feeds title, content and link into a MessageModel, and onCreate
 * binds that model to the layout. showDialog configures an XPopup builder with the measured status
 * bar offset, shows this view and queues a delayed message on DismissHandler. onDismiss cancels
 * that message, and a tap passes the link to the registered listener before dismissing.
 */
package ca.jalvabex.android.widgets.dialog.impl;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import ca.jalvabex.android.widgets.dialog.impl.model.MessageModel;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.PositionPopupView;
import com.lxj.xpopup.enums.PopupAnimation;

import jalvabex.app.android.widgets.R;

import java.lang.ref.WeakReference;

public class MessageDialog extends PositionPopupView {

    /**
     * Auto-dismiss delay in milliseconds: the popup closes three seconds after showDialog unless
     * it is dismissed earlier.
     */
    private static final long DURATION_TIME = 3000L;
    private static final int WHAT = 1;
    /**
     * The no-argument Handler binds to the constructing thread's Looper, so that thread must have
     * one, and the delayed dismissal runs on it.
     */
    private final DismissHandler mHandler;

    private XPopup.Builder builder;
    private MessageModel model;

    private OnMessageClickListener onMessageClickListener;
    private int statusBarHeight;

    public MessageDialog(Context context, Builder builder) {
        super(context);
        this.builder = new XPopup.Builder(getContext());
        // The parameter named builder shadows the field: the field gets a fresh XPopup builder,
        // and only the parameter's title, content and link are copied into the model.
        this.model = new MessageModel(builder.title, builder.content, builder.link);

        initStatusBarHeight();
        mHandler = new DismissHandler(this);
    }

    private void initStatusBarHeight() {
        int result = 0;
        // getIdentifier returns 0 when the system status bar dimension is absent, which sends
        // control to the fixed fallback below.
        int resourceId = getContext().getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getContext().getResources().getDimensionPixelSize(resourceId);
            statusBarHeight = result;
            return;
        }
        statusBarHeight = 45;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.widgets_message_dialog_layout;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView titleTV = findViewById(R.id.title);
        TextView contentTV = findViewById(R.id.msg_content);
        View messageLayout = findViewById(R.id.message_layout);
        titleTV.setText(model.getTitle());
        contentTV.setText(model.getContent());
        // The listener is read at click time, so it may be set after onCreate; the popup is
        // dismissed whether or not a listener exists.
        messageLayout.setOnClickListener(v -> {
            if(onMessageClickListener != null) {
                onMessageClickListener.onMessageClick(getContext(), model.getLink());
            }

            dismissDialog();
        });
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // Drops a pending auto-dismiss so it cannot fire after a tap or manual dismissal.
        mHandler.removeMessages(WHAT);
    }

    public void dismissDialog() {
        dismiss();
    }

    public void showDialog() {
        builder.isCenterHorizontal(true)
                .offsetY(statusBarHeight)
                .hasShadowBg(false)
                .popupAnimation(PopupAnimation.TranslateAlphaFromTop)
                .asCustom(this)
                .show();

        // Removing first means repeated calls restart the three-second timer instead of queueing
        // several dismissals.
        mHandler.removeMessages(WHAT);//避免额外的消息
        mHandler.sendEmptyMessageDelayed(WHAT, DURATION_TIME);
    }

    public static class Builder {
        private String title;
        private String content;
        private String link;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setLink(String link) {
            this.link = link;
            return this;
        }

        public MessageDialog build(Context context) {
            return new MessageDialog(context, this);
        }
    }

    /**
     * Holds the dialog weakly so a queued message does not keep a discarded dialog reachable;
     * messages with another code, or arriving after the dialog is collected, are ignored.
     */
    private static class DismissHandler extends Handler {

        private WeakReference<MessageDialog> wr;

        public DismissHandler(MessageDialog dialog) {
            wr = new WeakReference(dialog);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if(WHAT == msg.what && wr != null && wr.get() != null) {
                wr.get().dismissDialog();
            }
        }
    }

    public interface OnMessageClickListener {

        void onMessageClick(final Context context, final String link);
    }

    public final void setOnMessageClickListener(OnMessageClickListener listener) {
        this.onMessageClickListener = listener;
    }
}
