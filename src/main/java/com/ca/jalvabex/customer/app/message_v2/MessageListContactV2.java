/*
 * Contract between the list of one message type and its presenter; both presenter calls take that
 * type as a string. Besides the list, empty and error states, the View has refreshEnd and the
 * showNetLoading and dismissNetLoading pair.
 */
package com.ca.jalvabex.customer.app.message_v2;

import java.util.List;

import ca.jalvabex.common.base.iml.IPresenter;
import ca.jalvabex.common.base.iml.IView;
import ca.jalvabex.common.dao.message.SystemMessageEntity;

/**
 * 某一类消息的列表
 */
public interface MessageListContactV2 {

    interface View extends IView {
        void updateMessageList(List<SystemMessageEntity> msgList);

        void refreshEnd();

        void showErrorView();

        void showEmptyView();

        void showNetLoading();

        void dismissNetLoading();
    }

    interface Presenter extends IPresenter<View> {
        void getMessageList(String messageType);

        void refreshNetMessageList(String messageType);
    }
}
