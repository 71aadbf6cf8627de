/*
 * Loading page that takes all touches except those in its top-left corner; it reports the LOADING
 * state.
 */
package com.ca.jalvabex.customer.widget.state;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import ca.jalvabex.common.utils.Utils;

import com.ca.jalvabex.customer.R;

public class LoadingStateView extends BaseStateView {

    @Override
    public View create(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.common_loading_page_layout,null);
        view.setOnTouchListener((v, event) -> {
            // Touches inside the top-left 40 dp square (120 px at density 3) return false and are
            // not consumed by this listener; all other touches are consumed here.
            boolean isRejectTouch = event.getX() <= Utils.dip2px(context, 40.0F) && event.getY() <= Utils.dip2px(context, 40.0F);
            return !isRejectTouch;
        });
        return view;
    }

    @Override
    public int state() {
        return LOADING;
    }

}
