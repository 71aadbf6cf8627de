// Stand-in for the NetEase IM UIKit's InputPanel (not in the tree, not served): the chat screen's input bar, added
// under the message list. Text (with emoji) is sent through the screen; the "more" button offers the input actions
// (picture, video, and the customization's); common words are shown by their button and sent on a tap; a message
// being replied to shows the reply bar; a closed chat shows the server's reason instead of the bar. It builds the
// app's custom messages (order card, urge order, unread and intercept tips). Voice recording (a device) is not
// offered: nothing records.
package ca.jalvabex.android.im.business.session.module.input;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LifecycleObserver;

import ca.jalvabex.android.im.R;
import ca.jalvabex.android.im.api.model.UrgeOrderAttachData;
import ca.jalvabex.android.im.api.model.session.SessionCustomization;
import ca.jalvabex.android.im.business.model.CommonWordsModel;
import ca.jalvabex.android.im.business.model.OrderInfoModel;
import ca.jalvabex.android.im.business.session.actions.BaseAction;
import ca.jalvabex.android.im.business.session.activity.CommonWordsSettingActivity;
import ca.jalvabex.android.im.business.session.emoji.IEmoticonSelectedListener;
import ca.jalvabex.android.im.business.session.module.Container;
import ca.jalvabex.android.im.business.session.view.CommonWordsView;
import ca.jalvabex.android.im.business.session.viewholder.attachment.BaseOrderAttachment;
import ca.jalvabex.android.im.business.session.viewholder.attachment.OrderCustomerAttachment;
import ca.jalvabex.android.im.business.session.viewholder.attachment.TipCustomerAttachment;
import ca.jalvabex.android.im.business.session.viewholder.attachment.UrgeOrderCustomerAttachment;
import ca.jalvabex.android.im.compat.CustomMessageTypeEnum;
import ca.jalvabex.android.im.databinding.FtMessageActivityBottomLayoutBinding;
import ca.jalvabex.android.im.databinding.FtMessageActivityTextLayoutBinding;
import ca.jalvabex.android.im.databinding.FtMessageStateStopBinding;

import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

public class InputPanel implements LifecycleObserver {
    private Container container;
    private SessionCustomization customization;
    private final List<BaseAction> actions;
    private final CommonWordsView commonWordsView;
    private final FtMessageStateStopBinding stopChattingBinding;
    private final FtMessageActivityTextLayoutBinding textBinding;
    private final FtMessageActivityBottomLayoutBinding bottomBinding;
    private boolean isLocalLife;
    private OrderInfoModel orderInfo;
    private IMMessage replyMessage;

    public InputPanel(Container container, View rootView, List<BaseAction> actions) {
        this.actions = actions;
        LayoutInflater inflater = LayoutInflater.from(rootView.getContext());
        textBinding = FtMessageActivityTextLayoutBinding.inflate(inflater, (ViewGroup) rootView, true);
        bottomBinding = FtMessageActivityBottomLayoutBinding.inflate(inflater, (ViewGroup) rootView, true);
        commonWordsView = rootView.findViewById(R.id.commonWords);
        stopChattingBinding = FtMessageStateStopBinding.bind(rootView.findViewById(R.id.stopChatting));
        stopChattingBinding.getRoot().setVisibility(View.GONE);
        commonWordsView.setVisibility(View.GONE);
        bottomBinding.emoticonPickerView.setVisibility(View.GONE);
        bottomBinding.layoutReply.getRoot().setVisibility(View.GONE);
        reload(container, null);
        initInputBar();
    }

    public void setCustomization(SessionCustomization customization) {
        this.customization = customization;
    }

    public void reload(Container container, SessionCustomization customization) {
        this.container = container;
        this.customization = customization;
        for (BaseAction action : actions) {
            action.setContainer(container);
        }
    }

    public void setIsLocalLife(boolean isLocalLife) {
        this.isLocalLife = isLocalLife;
    }

    /** The bar as this chat has it: common words only in take-out chats, "more" only with actions. */
    public void switchRobotMode() {
        textBinding.ivCommonDes.setVisibility(isLocalLife ? View.GONE : View.VISIBLE);
        textBinding.buttonMoreFuntionInText.setVisibility(actions.isEmpty() ? View.GONE : View.VISIBLE);
    }

    public void setOrderInfo(OrderInfoModel orderInfo) {
        this.orderInfo = orderInfo;
    }

    private void initInputBar() {
        textBinding.buttonSendMessage.setOnClickListener(v -> {
            Editable text = textBinding.editTextMessage.getText();
            if (text == null || TextUtils.isEmpty(text.toString().trim())) {
                return;
            }
            sendText(text.toString());
            text.clear();
        });
        textBinding.buttonMoreFuntionInText.setOnClickListener(v -> showActions());
        textBinding.ivCommonDes.setOnClickListener(v -> {
            hideInputMethod();
            bottomBinding.emoticonPickerView.setVisibility(View.GONE);
            toggle(commonWordsView);
            container.proxy.onInputPanelExpand();
        });
        textBinding.emojiButton.setOnClickListener(v -> {
            hideInputMethod();
            commonWordsView.setVisibility(View.GONE);
            toggle(bottomBinding.emoticonPickerView);
            container.proxy.onInputPanelExpand();
        });
        bottomBinding.emoticonPickerView.show(new IEmoticonSelectedListener() {
            @Override
            public void onEmojiSelected(String key) {
                Editable text = textBinding.editTextMessage.getText();
                if (text != null) {
                    text.insert(Math.max(textBinding.editTextMessage.getSelectionStart(), 0), key);
                }
            }

            @Override
            public void onStickerSelected(String category, String key) {
                // no sticker messages in this chat
            }

            @Override
            public void deleteIcon() {
                textBinding.editTextMessage.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            }
        });
        commonWordsView.setOnItemClickListener(new CommonWordsView.onItemClickListener() {
            @Override
            public void onItemClickListener(View view, CommonWordsModel.CommonWordsDTO data) {
                sendText(data.getCommonWords());
                commonWordsView.setVisibility(View.GONE);
            }

            @Override
            public void onAddCommonWordsListener() {
                CommonWordsSettingActivity.startCommonWordsActivity(container.activity);
            }
        });
    }

    private void sendText(String text) {
        container.proxy.sendMessage(MessageBuilder.createTextMessage(container.account, container.sessionType, text));
    }

    private void showActions() {
        // In this stub, a single action runs at once and several appear in a list dialog. The
        // UIKit shows the actions in a paged grid panel under the input bar.
        if (actions.size() == 1) {
            actions.get(0).onClick();
            return;
        }
        CharSequence[] titles = new CharSequence[actions.size()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = container.activity.getString(actions.get(i).getTitleId());
        }
        new AlertDialog.Builder(container.activity)
                .setItems(titles, (dialog, which) -> actions.get(which).onClick())
                .show();
    }

    public void initCommonWords(List<CommonWordsModel.CommonWordsDTO> commonWords) {
        commonWordsView.setData(commonWords);
    }

    public IMMessage createOrderMessage(String orderJson) {
        return createCustomMessage(new OrderCustomerAttachment(CustomMessageTypeEnum.ORDER.getCode()), orderJson);
    }

    public IMMessage createUnReadTip(String tipJson) {
        return createCustomMessage(new TipCustomerAttachment(CustomMessageTypeEnum.UN_READ_TIP.getCode()), tipJson);
    }

    public IMMessage createInterceptTip(String tipJson) {
        return createCustomMessage(new TipCustomerAttachment(CustomMessageTypeEnum.INTERCEPT_TIP.getCode()), tipJson);
    }

    public IMMessage createUrgeOrderMessage(UrgeOrderAttachData data) {
        UrgeOrderCustomerAttachment attachment = new UrgeOrderCustomerAttachment();
        attachment.setData(data);
        return newCustomMessage(attachment);
    }

    private IMMessage createCustomMessage(BaseOrderAttachment attachment, String dataJson) {
        attachment.fromJson(dataJson);
        return newCustomMessage(attachment);
    }

    private IMMessage newCustomMessage(MsgAttachment attachment) {
        return MessageBuilder.createCustomMessage(container.account, container.sessionType, attachment);
    }

    /** The chat is closed (order finished or reset): the reason replaces the input bar. */
    public void stopChatting(String msg) {
        collapse(true);
        textBinding.getRoot().setVisibility(View.GONE);
        bottomBinding.getRoot().setVisibility(View.GONE);
        textBinding.ivCommonDes.setVisibility(View.GONE);
        stopChattingBinding.tvContent.setText(msg);
        stopChattingBinding.getRoot().setVisibility(View.VISIBLE);
    }

    public IMMessage getReplyMessage() {
        return replyMessage;
    }

    public void setReplyMessage(IMMessage message) {
        replyMessage = message;
        bottomBinding.layoutReply.getRoot().setVisibility(View.VISIBLE);
        textBinding.editTextMessage.requestFocus();
    }

    public void resetReplyMessage() {
        replyMessage = null;
        bottomBinding.layoutReply.getRoot().setVisibility(View.GONE);
    }

    /** Hides the keyboard, the emoji and the common words. */
    public void collapse(boolean immediately) {
        hideInputMethod();
        bottomBinding.emoticonPickerView.setVisibility(View.GONE);
        commonWordsView.setVisibility(View.GONE);
    }

    public boolean isRecording() {
        return false;
    }

    public void onPause() {
        collapse(true);
    }

    public void onDestroy() {
        resetReplyMessage();
    }

    private void hideInputMethod() {
        InputMethodManager imm = (InputMethodManager) container.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(textBinding.editTextMessage.getWindowToken(), 0);
    }

    private static void toggle(View view) {
        view.setVisibility(view.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }
}
