/*
 * Contract for the "my messages" screen, which shows message categories, system messages and IM
 * conversations together. The two presenter read actions take the same arguments as the two
 * status-success callbacks on the View: readAll a message type, updateMessageStatus a link.
 */
package com.ca.jalvabex.customer.app.message_v2;

import java.util.List;

import ca.jalvabex.common.base.iml.IPresenter;
import ca.jalvabex.common.base.iml.IView;
import ca.jalvabex.common.dao.message.SystemMessageEntity;

import com.ca.jalvabex.domain.message.IMMessageViewTypeBean;
import com.ca.jalvabex.domain.message.MyMessageListBean;
import com.ca.jalvabex.domain.message.SystemMessageViewTypeBean;

/**
 * 我的消息：消息分类、系统消息与IM会话
 */
public interface MyMessageListContactV2 {

    interface View extends IView {
        void updateIMMessageList(List<IMMessageViewTypeBean> imList);

        void updateMyMessageList(MyMessageListBean msgList);

        void updateSystemMessageList(List<SystemMessageViewTypeBean> msgList);

        void showNetLoading();

        void dismissNetLoading();

        void updateAllMessageStatusSuccess(String messageType);

        void updateMessageStatusSuccess(String link);

        void endRefresh();
    }

    interface Presenter extends IPresenter<View> {
        void getMyMessageList();

        void getIMMessageList();

        /**
         * Takes stored SystemMessageEntity rows, while the View's system list takes
         * SystemMessageViewTypeBean items.
         */
        void convertMessageDataBaseList(List<SystemMessageEntity> list);

        void refreshMessageList();

        void readAll(String messageType);

        void updateMessageStatus(String link, String messageId);
    }
}
