/*
 * Presenter that reports a screenshot taken on the order list to the server. attachView must run
 * before reportScreenShotEvent, because the use case is only created there. It is bound to the
 * view's lifecycle owner and a new CommonApiRepository.
 */
package com.ca.jalvabex.customer.app.p_order.list.presenter;

import ca.jalvabex.common.base.presenter.BasePresenter;
import ca.jalvabex.common.net.observer.IgnoreBizResultObserver;

import com.ca.jalvabex.customer.app.p_order.list.view.ScreenShotContact;
import com.ca.jalvabex.datasource.common.repository.CommonApiRepository;
import com.ca.jalvabex.domain.common.ScreenshotEventRequestParams;
import com.ca.jalvabex.domain.common.ScreenshotEventUseCase;
import com.ca.jalvabex.model.common.ScreenshotScene;
import com.ca.jalvabex.model.common.ScreenshotType;

/**
 * 截屏来自订单列表
 */
public class ScreenShotPresenter extends BasePresenter<ScreenShotContact.View> implements ScreenShotContact.Presenter {

    private ScreenshotEventUseCase screenshotEventUseCase;

    @Override
    public void attachView(ScreenShotContact.View view) {
        super.attachView(view);
        screenshotEventUseCase = new ScreenshotEventUseCase(getLifecycleOwnerCompat(), new CommonApiRepository());
    }

    @Override
    public void reportScreenShotEvent() {
        // The first argument is passed as null. The type and scene are sent as the names of the
        // screenshot-source and order-list-scene constants.
        ScreenshotEventRequestParams requestParams = new ScreenshotEventRequestParams(null,
                ScreenshotType.SOURCE_SCREENSHOTS.getName(), ScreenshotScene.SCENE_ORDER_LIST.getName());
        // Nothing is returned and the view is never called back, so the report is fire-and-forget
        // for the caller.
        screenshotEventUseCase.execute(requestParams, new IgnoreBizResultObserver());
    }
}
