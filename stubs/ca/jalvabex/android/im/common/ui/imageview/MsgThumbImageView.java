// Stand-in for the NetEase IM UIKit's MsgThumbImageView (not in the tree, not served): the thumbnail view of picture,
// video and order messages; a plain image view here.
package ca.jalvabex.android.im.common.ui.imageview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class MsgThumbImageView extends AppCompatImageView {
    public MsgThumbImageView(Context context) {
        super(context);
    }

    public MsgThumbImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MsgThumbImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
