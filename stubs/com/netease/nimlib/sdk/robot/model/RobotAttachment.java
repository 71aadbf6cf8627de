// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), which no registry here serves and whose servers
// can't be reached: the attachment of a robot message: whether the robot sent it and the robot's account.
package com.netease.nimlib.sdk.robot.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import org.json.JSONException;
import org.json.JSONObject;

public class RobotAttachment implements MsgAttachment {
    private final boolean robotSend;
    private final String fromRobotAccount;

    public RobotAttachment(boolean robotSend, String fromRobotAccount) {
        this.robotSend = robotSend;
        this.fromRobotAccount = fromRobotAccount;
    }

    public boolean isRobotSend() {
        return robotSend;
    }

    public String getFromRobotAccount() {
        return fromRobotAccount;
    }

    @Override
    public String toJson(boolean send) {
        try {
            return new JSONObject().put("robotSend", robotSend).put("fromRobotAccount", fromRobotAccount).toString();
        } catch (JSONException e) {
            return "{}";
        }
    }
}
