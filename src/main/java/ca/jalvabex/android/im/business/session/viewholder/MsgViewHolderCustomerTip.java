/*
 * Shows a tip message as one line of text taken from TipModel.getInfo(). The overrides below
 * center the item and hide the bubble, avatar, time, background and read receipt.
 */
package ca.jalvabex.android.im.business.session.viewholder;

import android.widget.TextView;

import ca.jalvabex.android.im.R;
import ca.jalvabex.android.im.business.model.TipModel;
import ca.jalvabex.android.im.business.session.viewholder.attachment.TipCustomerAttachment;
import ca.jalvabex.android.im.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

/**
 * 小费消息
 */
public class MsgViewHolderCustomerTip extends MsgViewHolderBase {
    private TextView tvTipInfo;

    public MsgViewHolderCustomerTip(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public int getContentResId() {
        return R.layout.ft_message_item_tip;
    }

    @Override
    public void onItemClick() {

    }

    @Override
    public void bindContentView() {
        // instanceof is also false for a null attachment, so messages with no attachment leave the
        // view untouched.
        if (!(message.getAttachment() instanceof TipCustomerAttachment)) {
            return;
        }
        TipCustomerAttachment attachment = (TipCustomerAttachment) message.getAttachment();
        if (attachment == null || attachment.getTipModel() == null)
            return;
        TipModel tipModel = attachment.getTipModel();
        // Only the info text is shown; nothing else in the model is used.
        tvTipInfo.setText(tipModel.getInfo());
    }

    @Override
    public void inflateContentView() {
        tvTipInfo = findViewById(R.id.tv_tip_info);
    }


    /**
     * 气泡背景
     */
    @Override
    protected int leftBackground() {
        // No bubble background on either side, to match isShowBubble returning false.
        return 0;
    }

    @Override
    protected int rightBackground() {
        return 0;
    }


    @Override
    protected boolean shouldDisplayReceipt() {
        // No read receipt is drawn for tip items.
        return false;
    }


    /**
     * 判断是否显示气泡
     */
    @Override
    protected boolean isShowBubble() {
        return false;
    }

    /**
     * 判断是否显示头像
     */
    @Override
    protected boolean isShowHeadImage() {
        return false;
    }

    /**
     * 判断是否显示时间
     */
    @Override
    protected boolean isShowTime() {
        return false;
    }

    /**
     * 判断是否在屏幕中线
     */
    @Override
    protected boolean isMiddleItem() {
        return true;
    }
}
