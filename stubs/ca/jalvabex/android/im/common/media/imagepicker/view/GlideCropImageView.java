// Stand-in for the NetEase IM UIKit's GlideCropImageView (not in the tree, not served): the picture shown while
// cropping, a plain image view.
package ca.jalvabex.android.im.common.media.imagepicker.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class GlideCropImageView extends AppCompatImageView {

    public GlideCropImageView(Context context) {
        this(context, null);
    }

    public GlideCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
