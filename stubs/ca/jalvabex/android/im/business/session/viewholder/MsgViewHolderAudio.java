// Stand-in for the NetEase IM UIKit's audio message holder (MsgViewHolderAudio; not in the tree, not served): shows the
// audio layout; the stand-in SDK carries no recordings, so nothing plays.
package ca.jalvabex.android.im.business.session.viewholder;

import android.widget.TextView;

import ca.jalvabex.android.im.R;
import ca.jalvabex.android.im.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

public class MsgViewHolderAudio extends MsgViewHolderBase {
    private TextView durationView;

    public MsgViewHolderAudio(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public int getContentResId() {
        return R.layout.ft_message_item_audio;
    }

    @Override
    public void inflateContentView() {
        durationView = findViewById(R.id.message_item_audio_duration);
    }

    @Override
    public void bindContentView() {
        durationView.setText(message.getContent());
    }
}
