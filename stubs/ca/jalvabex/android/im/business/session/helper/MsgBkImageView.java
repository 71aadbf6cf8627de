// Stand-in for the NetEase IM UIKit's MsgBkImageView (not in the tree, not served): the chat screen's background
// picture behind the message list, a plain image view.
package ca.jalvabex.android.im.business.session.helper;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class MsgBkImageView extends AppCompatImageView {

    public MsgBkImageView(Context context) {
        this(context, null);
    }

    public MsgBkImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
