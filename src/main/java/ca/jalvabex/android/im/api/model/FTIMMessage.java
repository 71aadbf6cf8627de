/*
 * Wraps an existing nimlib IMMessage and implements IMMessage by forwarding calls to it, so code
 * expecting IMMessage can take this wrapper while reads and writes still act on the wrapped
 * message. The wrapped message is the only state. Setters change it in place, so any other holder
 * of the same object sees those changes. Two members differ from plain forwarding: getRealMsgObj
 * hands back the wrapped message itself, and isFromLocalLife checks the remote extension's
 * businessType against IMBusinessType.LOCAL_LIFE.
 */
package ca.jalvabex.android.im.api.model;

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

public class FTIMMessage implements IMMessage {
    /**
     * 保存原始  message 数据
     */
    protected IMMessage imMessage;

    /**
     * Stores the reference as given, with no null check or copy, so the wrapper and its caller
     * share one message object.
     */
    public FTIMMessage(IMMessage imMessage) {
        this.imMessage = imMessage;
    }

    /**
     * Session id and type come straight from the wrapped message, so the wrapper belongs to the
     * same conversation as the original.
     */
    @Override
    public String getSessionId() {
        return imMessage.getSessionId();
    }

    @Override
    public SessionTypeEnum getSessionType() {
        return imMessage.getSessionType();
    }

    @Override
    public MessageRobotInfo getRobotInfo() {
        return imMessage.getRobotInfo();
    }

    @Override
    public void setRobotInfo(MessageRobotInfo robotInfo) {
        imMessage.setRobotInfo(robotInfo);
    }

    /**
     * Returns the wrapped message, not this wrapper, so anything using the real object bypasses
     * FTIMMessage and its isFromLocalLife helper.
     */
    @Override
    public Serializable getRealMsgObj() {
        return imMessage;
    }

    /**
     * AI and stream configs are forwarded in both directions, and getAIMessageErrorCode also reads
     * from the wrapped message.
     */
    @Override
    public NIMMessageAIConfig getAIConfig() {
        return imMessage.getAIConfig();
    }

    @Override
    public void setAIConfig(NIMMessageAIConfig aiConfig) {
        imMessage.setAIConfig(aiConfig);
    }

    @Override
    public NIMMessageStreamConfig getStreamConfig() {
        return imMessage.getStreamConfig();
    }

    @Override
    public void setStreamConfig(NIMMessageStreamConfig streamConfig) {
        imMessage.setStreamConfig(streamConfig);
    }

    @Override
    public int getAIMessageErrorCode() {
        return imMessage.getAIMessageErrorCode();
    }

    @Override
    public String getReceiverId() {
        return imMessage.getReceiverId();
    }

    @Override
    public long getModifyTime() {
        return imMessage.getModifyTime();
    }

    @Override
    public String getModifyAccountId() {
        return imMessage.getModifyAccountId();
    }

    @Override
    public String getUuid() {
        return imMessage.getUuid();
    }

    /**
     * Identity comparison is decided entirely by the wrapped message; the wrapper adds nothing of
     * its own to it.
     */
    @Override
    public boolean isTheSame(NIMMessage nimMessage) {
        return imMessage.isTheSame(nimMessage);
    }

    @Override
    public String getFromNick() {
        return imMessage.getFromNick();
    }

    @Override
    public MsgTypeEnum getMsgType() {
        return imMessage.getMsgType();
    }


    @Override
    public int getSubtype() {
        return imMessage.getSubtype();
    }

    /**
     * The subtype, status, direction and content setters all write to the wrapped message. The
     * wrapper keeps no copy, so a later getter reads back the new value.
     */
    @Override
    public void setSubtype(int subtype) {
        imMessage.setSubtype(subtype);

    }

    @Override
    public MsgStatusEnum getStatus() {
        return imMessage.getStatus();
    }


    @Override
    public void setStatus(MsgStatusEnum status) {
        imMessage.setStatus(status);
    }

    @Override
    public void setDirect(MsgDirectionEnum direct) {
        imMessage.setDirect(direct);
    }

    @Override
    public MsgDirectionEnum getDirect() {
        return imMessage.getDirect();
    }

    @Override
    public void setContent(String content) {
        imMessage.setContent(content);
    }

    @Override
    public String getContent() {
        return imMessage.getContent();
    }

    @Override
    public long getTime() {
        return imMessage.getTime();
    }


    @Override
    public void setFromAccount(String account) {
        imMessage.setFromAccount(account);
    }

    @Override
    public String getFromAccount() {
        return imMessage.getFromAccount();
    }


    /**
     * Attachment and attach status are forwarded as well, so status changes made through the
     * original are visible here and the reverse.
     */
    @Override
    public void setAttachment(MsgAttachment attachment) {
        imMessage.setAttachment(attachment);
    }

    @Override
    public MsgAttachment getAttachment() {
        return imMessage.getAttachment();
    }

    @Override
    public String getAttachStr() {
        return imMessage.getAttachStr();
    }

    @Override
    public AttachStatusEnum getAttachStatus() {
        return imMessage.getAttachStatus();
    }

    @Override
    public void setAttachStatus(AttachStatusEnum attachStatus) {
        imMessage.setAttachStatus(attachStatus);
    }

    @Override
    public CustomMessageConfig getConfig() {
        return imMessage.getConfig();
    }

    @Override
    public void setConfig(CustomMessageConfig customMessageConfig) {
        imMessage.setConfig(customMessageConfig);
    }

    /**
     * isFromLocalLife guards against a null map from this call before reading it.
     */
    @Override
    public Map<String, Object> getRemoteExtension() {
        return imMessage.getRemoteExtension();
    }

    /**
     * Replaces the wrapped message's remote extension. isFromLocalLife reads "businessType" from
     * whatever map is set here.
     */
    @Override
    public void setRemoteExtension(Map<String, Object> remoteExtension) {
        imMessage.setRemoteExtension(remoteExtension);
    }


    @Override
    public Map<String, Object> getLocalExtension() {
        return imMessage.getLocalExtension();
    }

    @Override
    public void setLocalExtension(Map<String, Object> localExtension) {
        imMessage.setLocalExtension(localExtension);
    }

    @Override
    public String getCallbackExtension() {
        return imMessage.getCallbackExtension();
    }


    /**
     * Push content and payload pass through unchanged; the wrapper adds nothing to what is pushed.
     */
    @Override
    public String getPushContent() {
        return imMessage.getPushContent();
    }

    @Override
    public void setPushContent(String content) {
        imMessage.setPushContent(content);
    }

    @Override
    public Map<String, Object> getPushPayload() {
        return imMessage.getPushPayload();
    }

    @Override
    public void setPushPayload(Map<String, Object> payload) {
        imMessage.setPushPayload(payload);
    }

    @Override
    public MemberPushOption getMemberPushOption() {
        return imMessage.getMemberPushOption();
    }

    @Override
    public void setMemberPushOption(MemberPushOption memberPushOption) {
        imMessage.setMemberPushOption(memberPushOption);
    }

    @Override
    public boolean isRemoteRead() {
        return imMessage.isRemoteRead();
    }

    /**
     * Read-receipt state lives on the wrapped message. setMsgAck marks it there, and hasSendAck
     * and both team ack counts report on that same object.
     */
    @Override
    public boolean needMsgAck() {
        return imMessage.needMsgAck();
    }

    @Override
    public void setMsgAck() {
        imMessage.setMsgAck();
    }

    @Override
    public boolean hasSendAck() {
        return imMessage.hasSendAck();
    }

    @Override
    public int getTeamMsgAckCount() {
        return imMessage.getTeamMsgAckCount();
    }

    @Override
    public int getTeamMsgUnAckCount() {
        return imMessage.getTeamMsgUnAckCount();
    }

    @Override
    public int getFromClientType() {
        return imMessage.getFromClientType();
    }

    /**
     * Anti-spam options are stored on the wrapped message, so settings applied through the wrapper
     * travel with the original.
     */
    @Override
    public NIMAntiSpamOption getNIMAntiSpamOption() {
        return imMessage.getNIMAntiSpamOption();
    }

    @Override
    public void setNIMAntiSpamOption(NIMAntiSpamOption antiSpamOption) {
        imMessage.setNIMAntiSpamOption(antiSpamOption);
    }

    @Override
    public void setClientAntiSpam(boolean clientAntiSpam) {
        imMessage.setClientAntiSpam(clientAntiSpam);
    }

    @Override
    public void setForceUploadFile(boolean force) {
        imMessage.setForceUploadFile(force);
    }

    @Override
    public boolean isInBlackList() {
        return imMessage.isInBlackList();
    }

    /**
     * Server id and checked flag come from the wrapped message. isChecked returns a boxed Boolean,
     * so unboxing a null result would throw NullPointerException.
     */
    @Override
    public long getServerId() {
        return imMessage.getServerId();
    }

    @Override
    public void setChecked(Boolean checked) {
        imMessage.setChecked(checked);
    }

    @Override
    public Boolean isChecked() {
        return imMessage.isChecked();
    }

    @Override
    public boolean isSessionUpdate() {
        return imMessage.isSessionUpdate();
    }

    @Override
    public void setSessionUpdate(boolean sessionUpdate) {
        imMessage.setSessionUpdate(sessionUpdate);
    }

    /**
     * setThreadOption takes the NIMMessage being replied to and hands it to the wrapped message.
     */
    @Override
    public MsgThreadOption getThreadOption() {
        return imMessage.getThreadOption();
    }

    @Override
    public void setThreadOption(NIMMessage threadReply) {
        imMessage.setThreadOption(threadReply);
    }

    @Override
    public boolean isThread() {
        return imMessage.isThread();
    }

    @Override
    public long getQuickCommentUpdateTime() {
        return imMessage.getQuickCommentUpdateTime();
    }

    @Override
    public boolean isDeleted() {
        return imMessage.isDeleted();
    }

    @Override
    public MessageKey getMessageKey() {
        return imMessage.getMessageKey();
    }

    /**
     * Anti-cheating, environment and anti-spam extension strings pass through unchanged in both
     * directions.
     */
    @Override
    public String getYidunAntiCheating() {
        return imMessage.getYidunAntiCheating();
    }

    @Override
    public void setYidunAntiCheating(String yidunAntiCheating) {
        imMessage.setYidunAntiCheating(yidunAntiCheating);

    }

    @Override
    public String getEnv() {
        return imMessage.getEnv();
    }

    @Override
    public void setEnv(String env) {
        imMessage.setEnv(env);
    }

    @Override
    public String getYidunAntiSpamExt() {
        return imMessage.getYidunAntiSpamExt();
    }

    @Override
    public void setYidunAntiSpamExt(String yidunAntiSpamExt) {
        imMessage.setYidunAntiSpamExt(yidunAntiSpamExt);
    }

    @Override
    public String getYidunAntiSpamRes() {
        return imMessage.getYidunAntiSpamRes();
    }

    /**
     * Returns true only when the remote extension maps "businessType" to an Integer equal to
     * IMBusinessType.LOCAL_LIFE.getType(). A null map, a missing key, or a Long or String value
     * gives false even if the number matches. For example, {"businessType": 7} is true only if
     * LOCAL_LIFE's type is 7.
     */
    public boolean isFromLocalLife(){
        Map<String, Object> map = imMessage.getRemoteExtension();
        if (map != null) {
            Object obj = map.get("businessType");
            if (obj instanceof Integer) {
                return (int) obj == IMBusinessType.LOCAL_LIFE.getType();
            }
        }
        return false;
    }
}
