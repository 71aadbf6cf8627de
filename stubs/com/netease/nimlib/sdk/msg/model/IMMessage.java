// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), which no registry here serves and whose servers
// can't be reached: a chat message. The stand-in's messages (com.netease.nimlib.local.LocalIMMessage) are built by
// MessageBuilder and kept in memory by MsgService.
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import java.util.Map;

public interface IMMessage extends NIMMessage {
    MessageRobotInfo getRobotInfo();

    void setRobotInfo(MessageRobotInfo robotInfo);

    NIMMessageAIConfig getAIConfig();

    void setAIConfig(NIMMessageAIConfig aiConfig);

    NIMMessageStreamConfig getStreamConfig();

    void setStreamConfig(NIMMessageStreamConfig streamConfig);

    int getAIMessageErrorCode();

    String getReceiverId();

    long getModifyTime();

    String getModifyAccountId();

    boolean isTheSame(NIMMessage message);

    String getFromNick();

    MsgTypeEnum getMsgType();

    int getSubtype();

    void setSubtype(int subtype);

    MsgStatusEnum getStatus();

    void setStatus(MsgStatusEnum status);

    void setDirect(MsgDirectionEnum direct);

    MsgDirectionEnum getDirect();

    void setContent(String content);

    String getContent();

    void setFromAccount(String account);

    String getFromAccount();

    void setAttachment(MsgAttachment attachment);

    MsgAttachment getAttachment();

    String getAttachStr();

    AttachStatusEnum getAttachStatus();

    void setAttachStatus(AttachStatusEnum attachStatus);

    CustomMessageConfig getConfig();

    void setConfig(CustomMessageConfig config);

    Map<String, Object> getRemoteExtension();

    void setRemoteExtension(Map<String, Object> remoteExtension);

    Map<String, Object> getLocalExtension();

    void setLocalExtension(Map<String, Object> localExtension);

    String getCallbackExtension();

    String getPushContent();

    void setPushContent(String content);

    Map<String, Object> getPushPayload();

    void setPushPayload(Map<String, Object> payload);

    MemberPushOption getMemberPushOption();

    void setMemberPushOption(MemberPushOption memberPushOption);

    boolean isRemoteRead();

    boolean needMsgAck();

    void setMsgAck();

    boolean hasSendAck();

    int getTeamMsgAckCount();

    int getTeamMsgUnAckCount();

    int getFromClientType();

    NIMAntiSpamOption getNIMAntiSpamOption();

    void setNIMAntiSpamOption(NIMAntiSpamOption antiSpamOption);

    void setClientAntiSpam(boolean clientAntiSpam);

    void setForceUploadFile(boolean force);

    boolean isInBlackList();

    long getServerId();

    void setChecked(Boolean checked);

    Boolean isChecked();

    boolean isSessionUpdate();

    void setSessionUpdate(boolean sessionUpdate);

    MsgThreadOption getThreadOption();

    void setThreadOption(NIMMessage threadReply);

    boolean isThread();

    long getQuickCommentUpdateTime();

    boolean isDeleted();

    MessageKey getMessageKey();

    String getYidunAntiCheating();

    void setYidunAntiCheating(String yidunAntiCheating);

    String getEnv();

    void setEnv(String env);

    String getYidunAntiSpamExt();

    void setYidunAntiSpamExt(String yidunAntiSpamExt);

    String getYidunAntiSpamRes();
}
