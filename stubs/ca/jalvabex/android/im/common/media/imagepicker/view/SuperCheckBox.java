// Stand-in for the NetEase IM UIKit's SuperCheckBox (not in the tree, not served): the picker's select box, a check
// box.
package ca.jalvabex.android.im.common.media.imagepicker.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

public class SuperCheckBox extends AppCompatCheckBox {

    public SuperCheckBox(Context context) {
        this(context, null);
    }

    public SuperCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
