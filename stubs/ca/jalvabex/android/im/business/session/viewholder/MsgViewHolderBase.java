// Stand-in for the NetEase IM UIKit's message view holder base (MsgViewHolderBase; not in the tree, not served): one
// row of the message list (nim_message_item) whose content area holds the subclass's own layout, with a bubble
// background on the side the message came from. Only the members the app's holders use or override.
package ca.jalvabex.android.im.business.session.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import ca.jalvabex.android.im.R;
import ca.jalvabex.android.im.business.session.module.list.MsgAdapter;
import ca.jalvabex.android.im.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import ca.jalvabex.android.im.impl.FTUIKitImpl;

import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public abstract class MsgViewHolderBase {

    protected final BaseMultiItemFetchLoadAdapter adapter;
    protected Context context;
    protected View view;
    protected FrameLayout contentContainer;
    protected IMMessage message;

    public MsgViewHolderBase(BaseMultiItemFetchLoadAdapter adapter) {
        this.adapter = adapter;
    }

    public abstract int getContentResId();

    public abstract void inflateContentView();

    public abstract void bindContentView();

    /** Called by the adapter once, with the row view (nim_message_item) this holder draws into. */
    public void attach(View itemView) {
        view = itemView;
        context = itemView.getContext();
        contentContainer = itemView.findViewById(R.id.message_item_content);
        LayoutInflater.from(context).inflate(getContentResId(), contentContainer, true);
        contentContainer.setOnClickListener(v -> onItemClick());
        inflateContentView();
    }

    /** Called by the adapter for each message shown in this row. */
    public void bind(IMMessage data) {
        message = data;
        int background = isReceivedMessage() ? leftBackground() : rightBackground();
        if (isShowBubble() && background != 0) {
            contentContainer.setBackgroundResource(background);
        } else {
            contentContainer.setBackground(null);
        }
        bindContentView();
    }

    public void onItemClick() {
    }

    protected <T extends View> T findViewById(int id) {
        return view.findViewById(id);
    }

    protected boolean isReceivedMessage() {
        return message != null && message.getDirect() == MsgDirectionEnum.In;
    }

    protected MsgAdapter getMsgAdapter() {
        return (MsgAdapter) adapter;
    }

    protected int leftBackground() {
        return FTUIKitImpl.getOptions().messageLeftBackground;
    }

    protected int rightBackground() {
        return FTUIKitImpl.getOptions().messageRightBackground;
    }

    protected boolean shouldDisplayReceipt() {
        return true;
    }

    protected boolean isShowBubble() {
        return true;
    }

    protected boolean isShowHeadImage() {
        return true;
    }

    protected boolean isShowTime() {
        return true;
    }

    protected boolean isMiddleItem() {
        return false;
    }
}
