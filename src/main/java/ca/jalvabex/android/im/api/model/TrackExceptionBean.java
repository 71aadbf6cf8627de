/*
 * Error report record that captures the IM account, business user id, role-based channel and SDK
 * init state when it is constructed. toMap flattens these into a map of the shape
 * TrackExceptionListener.trackException accepts. Values are a snapshot: later changes to FTUIKit
 * or BusinessOptions do not reach an existing bean.
 */
package ca.jalvabex.android.im.api.model;

import ca.jalvabex.android.im.api.FTUIKit;
import ca.jalvabex.android.im.business.config.BusinessOptions;

import java.util.HashMap;
import java.util.Map;

public class TrackExceptionBean {
    String keyEvent;
    String imId;
    String userid;
    String channel;
    String error;


    boolean initComplete;

    public String getKeyEvent() {
        return keyEvent;
    }

    public void setKeyEvent(String keyEvent) {
        this.keyEvent = keyEvent;
    }

    public String getImId() {
        return imId;
    }

    public void setImId(String imId) {
        this.imId = imId;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    /**
     * Builds a new HashMap on each call with six keys. Null fields become null values, and
     * initComplete is boxed as a Boolean.
     */
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("keyEvent", keyEvent);
        map.put("imId", imId);
        map.put("userid", userid);
        map.put("channel", channel);
        map.put("error", error);
        map.put("initComplete", initComplete);
        return map;
    }

    /**
     * BusinessOptions.personRoleEnum must be set first, or getRoleId throws NullPointerException.
     * The channel is the role id as decimal text, e.g. role id 2 becomes "2".
     */
    public TrackExceptionBean(String keyEvent, String error) {
        this.keyEvent = keyEvent;
        this.imId = FTUIKit.getAccount();
        this.userid = BusinessOptions.userId;
        this.channel = Integer.toString(BusinessOptions.personRoleEnum.getRoleId());
        this.error = error;
        this.initComplete = FTUIKit.isInitComplete();
    }

    public static TrackExceptionBean createTrackException(String keyEvent, String error) {
        return new TrackExceptionBean(keyEvent, error);
    }
}
