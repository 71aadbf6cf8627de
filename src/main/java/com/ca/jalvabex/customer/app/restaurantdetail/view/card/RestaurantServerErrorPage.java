/*
 * A full-size error page with a reload button. On construction it builds a BlankPageView with the
 * server-error text and icon and adds it as the bottom child. A tap on its button is forwarded to
 * the OnReloadListener registered through setOnReloadListener.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.view.card;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import ca.jalvabex.android.widgets.emptyview.BlankPageView;

import com.ca.jalvabex.customer.R;

public class RestaurantServerErrorPage extends FrameLayout {

    private OnReloadListener listener;

    public RestaurantServerErrorPage(Context context) {
        super(context);
        initView(context);
    }

    public RestaurantServerErrorPage(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RestaurantServerErrorPage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public RestaurantServerErrorPage(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        addServerErrorPage();
    }

    private void addServerErrorPage() {
        BlankPageView serverErrorPage = new BlankPageView.Builder()
                .setContent(getResources().getString(R.string.common_servers_error_prompt_text))
                .setSureBtnContent(getResources().getString(R.string.common_servers_error_reload_text),
                        new BlankPageView.BlankPageListener() {
                            @Override
                            public void onBtnListener() {
                                // With no listener set, the tap does nothing.
                                if(listener == null) return;
                                listener.reload();
                            }
                        })
                .isShowSureBtn(true)
                .setIconBtnMarginTop(162)
                .setIcon(R.drawable.common_server_error_icon)
                .build(getContext());

        // Index 0 keeps it beneath any other children; -1 by -1 is MATCH_PARENT in both
        // directions.
        addView(serverErrorPage, 0, new LayoutParams(-1, -1));
    }



    /**
     * Implemented by the host to retry loading when the reload button is tapped.
     */
    public interface OnReloadListener {
        void reload();
    }

    public void setOnReloadListener(OnReloadListener listener) {
        this.listener = listener;
    }
}
