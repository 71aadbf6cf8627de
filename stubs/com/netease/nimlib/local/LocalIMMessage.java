// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), which no registry here serves and whose servers
// can't be reached: a message built by MessageBuilder: from the logged-in account, outgoing, not yet sent, with a new client id.
// It holds what is set on it; the server-side parts (server id, receipts, acks, anti-spam results) stay empty.
package com.netease.nimlib.local;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.MemberPushOption;
import com.netease.nimlib.sdk.msg.model.MessageKey;
import com.netease.nimlib.sdk.msg.model.MessageRobotInfo;
import com.netease.nimlib.sdk.msg.model.MsgThreadOption;
import com.netease.nimlib.sdk.msg.model.NIMAntiSpamOption;
import com.netease.nimlib.sdk.msg.model.NIMMessage;
import com.netease.nimlib.sdk.msg.model.NIMMessageAIConfig;
import com.netease.nimlib.sdk.msg.model.NIMMessageStreamConfig;
import java.io.Serializable;
import java.util.Map;
import java.util.UUID;

public class LocalIMMessage implements IMMessage {
    private final String uuid = UUID.randomUUID().toString();
    private final String sessionId;
    private final SessionTypeEnum sessionType;
    private final MsgTypeEnum msgType;
    private final long time;
    private String fromAccount;
    private MsgDirectionEnum direct = MsgDirectionEnum.Out;
    private MsgStatusEnum status = MsgStatusEnum.sending;
    private int subtype;
    private String content;
    private MsgAttachment attachment;
    private AttachStatusEnum attachStatus;
    private CustomMessageConfig config;
    private Map<String, Object> remoteExtension;
    private Map<String, Object> localExtension;
    private String pushContent;
    private Map<String, Object> pushPayload;
    private MemberPushOption memberPushOption;
    private MessageRobotInfo robotInfo;
    private NIMMessageAIConfig aiConfig;
    private NIMMessageStreamConfig streamConfig;
    private NIMAntiSpamOption antiSpamOption;
    private boolean msgAck;
    private Boolean checked;
    private boolean sessionUpdate = true;
    private MsgThreadOption threadOption;
    private String yidunAntiCheating;
    private String yidunAntiSpamExt;
    private String env;

    public LocalIMMessage(String sessionId, SessionTypeEnum sessionType, MsgTypeEnum msgType, long time) {
        this.sessionId = sessionId;
        this.sessionType = sessionType;
        this.msgType = msgType;
        this.time = time;
        this.fromAccount = LocalAuth.get().getAccount();
    }

    @Override public String getUuid() { return uuid; }
    @Override public String getSessionId() { return sessionId; }
    @Override public SessionTypeEnum getSessionType() { return sessionType; }
    @Override public long getTime() { return time; }
    @Override public Serializable getRealMsgObj() { return this; }
    @Override public boolean isTheSame(NIMMessage message) { return message != null && uuid.equals(message.getUuid()); }
    @Override public MsgTypeEnum getMsgType() { return msgType; }
    @Override public int getSubtype() { return subtype; }
    @Override public void setSubtype(int subtype) { this.subtype = subtype; }
    @Override public MsgStatusEnum getStatus() { return status; }
    @Override public void setStatus(MsgStatusEnum status) { this.status = status; }
    @Override public MsgDirectionEnum getDirect() { return direct; }
    @Override public void setDirect(MsgDirectionEnum direct) { this.direct = direct; }
    @Override public String getContent() { return content; }
    @Override public void setContent(String content) { this.content = content; }
    @Override public String getFromAccount() { return fromAccount; }
    @Override public void setFromAccount(String account) { this.fromAccount = account; }
    /**
     * The sender's nickname is always null in this stub, whereas the NetEase SDK message reports
     * the sender's nickname.
     */
    @Override public String getFromNick() { return null; }
    @Override public String getReceiverId() { return sessionId; }
    @Override public MsgAttachment getAttachment() { return attachment; }
    @Override public void setAttachment(MsgAttachment attachment) { this.attachment = attachment; }
    @Override public String getAttachStr() { return attachment == null ? null : attachment.toJson(false); }
    @Override public AttachStatusEnum getAttachStatus() { return attachStatus; }
    @Override public void setAttachStatus(AttachStatusEnum attachStatus) { this.attachStatus = attachStatus; }
    @Override public CustomMessageConfig getConfig() { return config; }
    @Override public void setConfig(CustomMessageConfig config) { this.config = config; }
    @Override public Map<String, Object> getRemoteExtension() { return remoteExtension; }
    @Override public void setRemoteExtension(Map<String, Object> remoteExtension) { this.remoteExtension = remoteExtension; }
    @Override public Map<String, Object> getLocalExtension() { return localExtension; }
    @Override public void setLocalExtension(Map<String, Object> localExtension) { this.localExtension = localExtension; }
    @Override public String getCallbackExtension() { return null; }
    @Override public String getPushContent() { return pushContent; }
    @Override public void setPushContent(String content) { this.pushContent = content; }
    @Override public Map<String, Object> getPushPayload() { return pushPayload; }
    @Override public void setPushPayload(Map<String, Object> payload) { this.pushPayload = payload; }
    @Override public MemberPushOption getMemberPushOption() { return memberPushOption; }
    @Override public void setMemberPushOption(MemberPushOption memberPushOption) { this.memberPushOption = memberPushOption; }
    @Override public MessageRobotInfo getRobotInfo() { return robotInfo; }
    @Override public void setRobotInfo(MessageRobotInfo robotInfo) { this.robotInfo = robotInfo; }
    @Override public NIMMessageAIConfig getAIConfig() { return aiConfig; }
    @Override public void setAIConfig(NIMMessageAIConfig aiConfig) { this.aiConfig = aiConfig; }
    @Override public NIMMessageStreamConfig getStreamConfig() { return streamConfig; }
    @Override public void setStreamConfig(NIMMessageStreamConfig streamConfig) { this.streamConfig = streamConfig; }
    @Override public int getAIMessageErrorCode() { return 0; }
    @Override public long getModifyTime() { return 0; }
    @Override public String getModifyAccountId() { return null; }
    @Override public boolean isRemoteRead() { return false; }
    @Override public boolean needMsgAck() { return msgAck; }
    @Override public void setMsgAck() { this.msgAck = true; }
    @Override public boolean hasSendAck() { return false; }
    @Override public int getTeamMsgAckCount() { return 0; }
    @Override public int getTeamMsgUnAckCount() { return 0; }
    @Override public int getFromClientType() { return 0; }
    @Override public NIMAntiSpamOption getNIMAntiSpamOption() { return antiSpamOption; }
    @Override public void setNIMAntiSpamOption(NIMAntiSpamOption antiSpamOption) { this.antiSpamOption = antiSpamOption; }
    /**
     * Both setters ignore their argument in this stub, so the client anti-spam and forced-upload
     * flags are not kept, unlike the NetEase SDK message, which stores them for sending.
     */
    @Override public void setClientAntiSpam(boolean clientAntiSpam) { }
    @Override public void setForceUploadFile(boolean force) { }
    @Override public boolean isInBlackList() { return false; }
    @Override public long getServerId() { return 0; }
    @Override public void setChecked(Boolean checked) { this.checked = checked; }
    @Override public Boolean isChecked() { return checked; }
    @Override public boolean isSessionUpdate() { return sessionUpdate; }
    @Override public void setSessionUpdate(boolean sessionUpdate) { this.sessionUpdate = sessionUpdate; }
    @Override public MsgThreadOption getThreadOption() { return threadOption; }
    @Override public void setThreadOption(NIMMessage threadReply) { this.threadOption = threadReply == null ? null : new MsgThreadOption(threadReply.getUuid()); }
    @Override public boolean isThread() { return threadOption == null; }
    @Override public long getQuickCommentUpdateTime() { return 0; }
    @Override public boolean isDeleted() { return false; }
    @Override public MessageKey getMessageKey() { return new MessageKey(uuid); }
    @Override public String getYidunAntiCheating() { return yidunAntiCheating; }
    @Override public void setYidunAntiCheating(String yidunAntiCheating) { this.yidunAntiCheating = yidunAntiCheating; }
    @Override public String getEnv() { return env; }
    @Override public void setEnv(String env) { this.env = env; }
    @Override public String getYidunAntiSpamExt() { return yidunAntiSpamExt; }
    @Override public void setYidunAntiSpamExt(String yidunAntiSpamExt) { this.yidunAntiSpamExt = yidunAntiSpamExt; }
    @Override public String getYidunAntiSpamRes() { return null; }
}
