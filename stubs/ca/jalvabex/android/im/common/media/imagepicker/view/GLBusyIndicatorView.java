// Stand-in for the NetEase IM UIKit's GLBusyIndicatorView (not in the tree, not served): the busy spinner of the
// picture picker and the video view, an indeterminate progress bar.
package ca.jalvabex.android.im.common.media.imagepicker.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class GLBusyIndicatorView extends ProgressBar {

    public GLBusyIndicatorView(Context context) {
        this(context, null);
    }

    public GLBusyIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }
}
