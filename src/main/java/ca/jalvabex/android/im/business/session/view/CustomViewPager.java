package ca.jalvabex.android.im.business.session.view;

import android.content.Context;
import android.util.AttributeSet;

import ca.jalvabex.android.im.common.media.imagepicker.view.ViewPagerFixed;

/**
 * The picture pager of the watch-picture screen: the kit's pager that survives the multi-touch events of zoomable
 * pictures.
 */
public class CustomViewPager extends ViewPagerFixed {

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
