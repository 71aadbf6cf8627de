/*
 * Headless fragment that watches for screenshots while the order list is showing and reports each
 * one through ScreenShotPresenter. initData builds a MediaImageObserver on the host activity. Its
 * callback forwards each detected screenshot to the presenter and passes the observer's error
 * events to SentryMetrics. The capture listener is registered on resume and when the fragment is
 * shown, and unregistered on pause, hide and destroy. Screenshots are therefore only caught while
 * this fragment is both visible and resumed.
 */
package com.ca.jalvabex.customer.app.p_order.list.view;

import android.os.Bundle;
import android.view.View;

import ca.jalvabex.android.metrics.SentryMetrics;
import ca.jalvabex.android.utils.screenshot.MediaImageObserver;
import ca.jalvabex.android.utils.screenshot.OnScreenshotListener;
import ca.jalvabex.common.base.iml.IPresenter;
import ca.jalvabex.common.base.view.SupportBaseFragment;

import com.ca.jalvabex.customer.app.p_order.list.presenter.ScreenShotPresenter;

public class ScreenShotHolderFragment extends SupportBaseFragment<ScreenShotPresenter> implements ScreenShotContact.View {

    private MediaImageObserver mediaImageObserver;

    @Override
    protected void initView(View contentView, Bundle savedInstanceState) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // With no activity, no observer is created, and every lifecycle hook below then skips its
        // work through its null check.
        if (getActivity() == null) {
            return;
        }
        mediaImageObserver = new MediaImageObserver(getActivity(), true);
        mediaImageObserver.setCaptureCallbackListener(new OnScreenshotListener() {
            @Override
            public void onScreenshotListener(String imgPath) {
                getSupportPresenter().reportScreenShotEvent();
            }

            @Override
            public void onSentryUpload(String methodName, String eventType, String thr) {
                SentryMetrics.catchEvent(methodName, eventType, thr);
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (mediaImageObserver != null) {
            if (hidden) {
                mediaImageObserver.unregisterCaptureListener();
            } else {
                mediaImageObserver.registerCaptureListener();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mediaImageObserver != null) {
            mediaImageObserver.registerCaptureListener();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mediaImageObserver != null) {
            mediaImageObserver.unregisterCaptureListener();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mediaImageObserver != null) {
            mediaImageObserver.unregisterCaptureListener();
        }
    }

    @Override
    protected int provideLayoutId() {
        // No layout resource is supplied, and initView is empty, so the fragment contributes no
        // visible content.
        return 0;
    }

    @Override
    protected IPresenter.Factory<ScreenShotPresenter> createFactory() {
        // The factory builds a fresh ScreenShotPresenter through its no-argument constructor.
        return ScreenShotPresenter::new;
    }

}
