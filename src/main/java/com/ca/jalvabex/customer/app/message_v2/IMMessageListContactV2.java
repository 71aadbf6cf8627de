/*
 * Pairs the IM conversation list screen with its presenter. The presenter loads the list; the View
 * offers three outcomes to show: a list, the empty state or an error.
 */
package com.ca.jalvabex.customer.app.message_v2;

import java.util.List;

import ca.jalvabex.common.base.iml.IPresenter;
import ca.jalvabex.common.base.iml.IView;

import com.ca.jalvabex.domain.message.IMMessageViewTypeBean;

/**
 * IM会话列表
 */
public interface IMMessageListContactV2 {

    interface View extends IView {
        void updateIMMessageList(List<IMMessageViewTypeBean> imList);

        void showEmptyView();

        void showErrorView();
    }

    interface Presenter extends IPresenter<View> {
        void getIMMessageList();
    }
}
