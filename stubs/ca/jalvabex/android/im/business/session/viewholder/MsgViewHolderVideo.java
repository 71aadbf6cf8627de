// Stand-in for the NetEase IM UIKit's video message holder (MsgViewHolderVideo; not in the tree, not served): shows the
// video layout with an empty thumbnail; the stand-in SDK carries no video frames.
package ca.jalvabex.android.im.business.session.viewholder;

import android.widget.ImageView;

import ca.jalvabex.android.im.R;
import ca.jalvabex.android.im.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

public class MsgViewHolderVideo extends MsgViewHolderBase {
    private ImageView thumbnail;

    public MsgViewHolderVideo(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public int getContentResId() {
        return R.layout.nim_message_item_video;
    }

    @Override
    public void inflateContentView() {
        thumbnail = findViewById(R.id.message_item_thumb_thumbnail);
    }

    @Override
    public void bindContentView() {
        thumbnail.setImageDrawable(null);
    }

    @Override
    protected boolean isShowBubble() {
        return false;
    }
}
