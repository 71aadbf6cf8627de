// Stand-in for the NetEase IM UIKit's DropFake (not in the tree, not served): the unread-count badge of a recent
// chat, a text view showing the count (the kit's drag-to-clear is not offered).
package ca.jalvabex.android.im.common.ui.drop;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class DropFake extends AppCompatTextView {

    public DropFake(Context context) {
        this(context, null);
    }

    public DropFake(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
