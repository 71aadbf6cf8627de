/*
 * Carries the identity fields of a device record: user, device, token, type and registration ids.
 * It parcels them as five strings in a fixed order. DeviceInfoBean extends it, and setUuidInfo
 * lets one bean take all five values from another.
 */
package com.ca.jalvabex.customer.app.device;

import android.os.Parcel;
import android.os.Parcelable;

public class DeviceUuidBean implements Parcelable {

    private String userId;
    private String deviceId;
    private String deviceToken;
    private String deviceType;
    private String registrationId;


    public DeviceUuidBean() {
    }


    public static final Creator<DeviceUuidBean> CREATOR = new Creator<DeviceUuidBean>() {
        @Override
        public DeviceUuidBean createFromParcel(Parcel in) {
            return new DeviceUuidBean(in);
        }

        @Override
        public DeviceUuidBean[] newArray(int size) {
            return new DeviceUuidBean[size];
        }
    };

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setRegistrationId(String registrationId) {
        this.registrationId = registrationId;
    }

    /**
     * Copies all five fields, overwriting earlier values even with nulls from the source; a null
     * argument leaves this bean unchanged.
     */
    public void setUuidInfo(DeviceUuidBean data)  {
        if (data == null) {
            return;
        }
        this.userId = data.userId;
        this.deviceId = data.deviceId;
        this.deviceToken = data.deviceToken;
        this.deviceType = data.deviceType;
        this.registrationId = data.registrationId;
    }

    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * This field order is the wire format read back by the protected constructor, and any of the
     * strings may be null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeString(deviceId);
        dest.writeString(deviceToken);
        dest.writeString(deviceType);
        dest.writeString(registrationId);
    }

    /**
     * Must read userId, deviceId, deviceToken, deviceType and registrationId in exactly the order
     * they were written.
     */
    protected DeviceUuidBean(Parcel in) {
        userId = in.readString();
        deviceId = in.readString();
        deviceToken = in.readString();
        deviceType = in.readString();
        registrationId = in.readString();
    }

}
