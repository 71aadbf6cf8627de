// Stand-in for the NetEase IM UIKit's GLVideoPlaceholder (not in the tree, not served): the still shown in place of a
// video until it plays, a plain image view.
package ca.jalvabex.android.im.common.media.imagepicker.video;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class GLVideoPlaceholder extends AppCompatImageView {

    public GLVideoPlaceholder(Context context) {
        this(context, null);
    }

    public GLVideoPlaceholder(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
