/*
 * Shows a message that has no dedicated view holder as a plain text bubble holding one fixed "type
 * not supported" string. The bubble's padding and left or right background are applied straight to
 * the body text view, while the base class is handed 0 for both background hooks.
 */
package ca.jalvabex.android.im.business.session.viewholder;

import android.widget.TextView;

import ca.jalvabex.android.im.R;
import ca.jalvabex.android.im.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import ca.jalvabex.android.im.common.util.sys.ScreenUtil;
import ca.jalvabex.android.im.impl.FTUIKitImpl;

public class MsgViewHolderUnknown extends MsgViewHolderBase {

    private TextView bodyTextView;

    public MsgViewHolderUnknown(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public int getContentResId() {
        return R.layout.nim_message_item_text;
    }

    @Override
    public void inflateContentView() {
        bodyTextView = findViewById(R.id.nim_message_item_text_body);
    }

    @Override
    public void bindContentView() {
        layoutDirection();

        bodyTextView.setText(getDisplayText());
    }

    /**
     * Runs on every bind because a recycled holder can move between received and sent messages, so
     * padding and background side must be reset each time.
     */
    private void layoutDirection() {
        bodyTextView.setPadding(ScreenUtil.dip2px(10), ScreenUtil.dip2px(8), ScreenUtil.dip2px(10), ScreenUtil.dip2px(8));
        if (isReceivedMessage()) {
            bodyTextView.setBackgroundResource(FTUIKitImpl.getOptions().messageLeftBackground);
        } else {
            bodyTextView.setBackgroundResource(FTUIKitImpl.getOptions().messageRightBackground);
        }
    }

    /**
     * Protected so a subclass can show different text while keeping the same bubble layout.
     */
    protected String getDisplayText() {
        return context.getString(R.string.message_type_not_support_version);
    }

    /**
     * Returns 0 rather than a drawable id; the real background is set on bodyTextView in
     * layoutDirection.
     */
    @Override
    protected int leftBackground() {
        return 0;
    }

    @Override
    protected int rightBackground() {
        return 0;
    }
}
