// Stand-in for the NetEase IM UIKit's GLVideoView (not in the tree, not served): the player of a picked or received
// video, the platform's video view.
package ca.jalvabex.android.im.common.media.imagepicker.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class GLVideoView extends VideoView {

    public GLVideoView(Context context) {
        this(context, null);
    }

    public GLVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
