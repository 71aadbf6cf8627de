// Stand-in for the NetEase IM UIKit's picture message holder (MsgViewHolderPicture; not in the tree, not served):
// shows the image file of the message's ImageAttachment as its thumbnail.
package ca.jalvabex.android.im.business.session.viewholder;

import android.widget.ImageView;

import ca.jalvabex.android.im.R;
import ca.jalvabex.android.im.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;

public class MsgViewHolderPicture extends MsgViewHolderBase {
    private ImageView thumbnail;

    public MsgViewHolderPicture(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public int getContentResId() {
        return R.layout.nim_message_item_picture;
    }

    @Override
    public void inflateContentView() {
        thumbnail = findViewById(R.id.message_item_thumb_thumbnail);
    }

    @Override
    public void bindContentView() {
        if (message.getAttachment() instanceof ImageAttachment) {
            thumbnail.setImageURI(android.net.Uri.parse(((ImageAttachment) message.getAttachment()).getPath()));
        } else {
            thumbnail.setImageDrawable(null);
        }
    }

    @Override
    protected boolean isShowBubble() {
        return false;
    }
}
