// Stand-in for the NetEase IM UIKit's tip message holder (MsgViewHolderTip; not in the tree, not served): shows the
// tip's text centred, with no bubble, avatar or receipt.
package ca.jalvabex.android.im.business.session.viewholder;

import android.widget.TextView;

import ca.jalvabex.android.im.R;
import ca.jalvabex.android.im.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

public class MsgViewHolderTip extends MsgViewHolderBase {
    private TextView tipView;

    public MsgViewHolderTip(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public int getContentResId() {
        return R.layout.ft_message_item_tip;
    }

    @Override
    public void inflateContentView() {
        tipView = findViewById(R.id.tv_tip_info);
    }

    @Override
    public void bindContentView() {
        tipView.setText(message.getContent());
    }

    @Override
    protected boolean shouldDisplayReceipt() {
        return false;
    }

    @Override
    protected boolean isShowBubble() {
        return false;
    }

    @Override
    protected boolean isShowHeadImage() {
        return false;
    }

    @Override
    protected boolean isMiddleItem() {
        return true;
    }
}
