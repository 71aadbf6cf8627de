/*
 * Holds a snapshot of device state on top of the identity fields inherited from DeviceUuidBean.
 * That state covers OS build values, battery readings, memory and storage sizes, time zone, boot
 * time, supported ABIs and a nested block of hardware build strings. Callers fill it only through
 * setters, since no getters are declared here. Both this class and the nested BuildInfoBean are
 * Parcelable, and each writes its own fields in a fixed order that its Parcel constructor reads
 * back in exactly that order.
 */
package com.ca.jalvabex.customer.app.device;

import android.os.Parcel;
import android.os.Parcelable;

public class DeviceInfoBean extends DeviceUuidBean implements Parcelable {

    private boolean saveExternal;
    private String platformType;
    private String version;
    private boolean authorizePushToken;
    private String timeZone;
    private long bootTime;
    /**
     * May be null: writeStringArray records a null array and createStringArray returns null for
     * it, so a missing list survives the round trip.
     */
    private String[] abis;
    private float batteryLevel;
    private boolean isCharging;
    private float batteryTemperature;
    private long totalMemorySize;
    private long availableMemorySize;
    private long totalStorageSize;
    private long availableStorageSize;
    private long totalSDCardSize;
    private long availableSDCardSize;
    /**
     * May be null: writeParcelable records a null and readParcelable returns null for it.
     */
    private BuildInfoBean buildInfo;

    /**
     * Groups seven Build strings of the device and parcels them in declaration order; each may be
     * null, since writeString and readString carry null values.
     */
    public static class BuildInfoBean implements Parcelable {
        private String brand;
        private String device;
        private String fingerprint;
        private String hardware;
        private String model;
        private String manufacturer;
        private String product;

        public BuildInfoBean() {
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public void setDevice(String device) {
            this.device = device;
        }

        public void setFingerprint(String fingerprint) {
            this.fingerprint = fingerprint;
        }

        public void setHardware(String hardware) {
            this.hardware = hardware;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public void setManufacturer(String manufacturer) {
            this.manufacturer = manufacturer;
        }

        public void setProduct(String product) {
            this.product = product;
        }

        /**
         * Parcel needs this CREATOR to rebuild instances: createFromParcel delegates to the
         * protected constructor, and newArray only allocates an array of nulls.
         */
        public static final Creator<BuildInfoBean> CREATOR = new Creator<BuildInfoBean>() {
            @Override
            public BuildInfoBean createFromParcel(Parcel in) {
                return new BuildInfoBean(in);
            }

            @Override
            public BuildInfoBean[] newArray(int size) {
                return new BuildInfoBean[size];
            }
        };

        /**
         * Returning 0 tells Parcel the object holds no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * This write order is the wire format, so the constructor below must read the values in
         * the same sequence. Because all seven are strings, reordering one side would silently
         * move values into the wrong fields rather than fail.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.brand);
            dest.writeString(this.device);
            dest.writeString(this.fingerprint);
            dest.writeString(this.hardware);
            dest.writeString(this.model);
            dest.writeString(this.manufacturer);
            dest.writeString(this.product);
        }

        /**
         * Reads in the write order above; a new field has to be added at the same position in both
         * methods.
         */
        protected BuildInfoBean(Parcel in) {
            this.brand = in.readString();
            this.device = in.readString();
            this.fingerprint = in.readString();
            this.hardware = in.readString();
            this.model = in.readString();
            this.manufacturer = in.readString();
            this.product = in.readString();
        }
    }


    public DeviceInfoBean() {
    }

    public void setSaveExternal(boolean saveExternal) {
        this.saveExternal = saveExternal;
    }

    public void setPlatformType(String platformType) {
        this.platformType = platformType;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setAuthorizePushToken(boolean authorizePushToken) {
        this.authorizePushToken = authorizePushToken;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public void setBootTime(long bootTime) {
        this.bootTime = bootTime;
    }

    public void setAbis(String[] abis) {
        this.abis = abis;
    }

    public void setBatteryLevel(float batteryLevel) {
        this.batteryLevel = batteryLevel;
    }

    /**
     * The setter name drops the "is" prefix of the field it writes.
     */
    public void setCharging(boolean charging) {
        isCharging = charging;
    }

    public void setBatteryTemperature(float batteryTemperature) {
        this.batteryTemperature = batteryTemperature;
    }

    public void setTotalMemorySize(long totalMemorySize) {
        this.totalMemorySize = totalMemorySize;
    }

    public void setAvailableMemorySize(long availableMemorySize) {
        this.availableMemorySize = availableMemorySize;
    }

    public void setTotalStorageSize(long totalStorageSize) {
        this.totalStorageSize = totalStorageSize;
    }

    public void setAvailableStorageSize(long availableStorageSize) {
        this.availableStorageSize = availableStorageSize;
    }

    public void setTotalSDCardSize(long totalSDCardSize) {
        this.totalSDCardSize = totalSDCardSize;
    }

    public void setAvailableSDCardSize(long availableSDCardSize) {
        this.availableSDCardSize = availableSDCardSize;
    }

    public void setBuildInfo(BuildInfoBean buildInfo) {
        this.buildInfo = buildInfo;
    }


    /**
     * Used by readParcelable to rebuild a DeviceInfoBean; createFromParcel delegates to the
     * protected constructor.
     */
    public static final Creator<DeviceInfoBean> CREATOR = new Creator<DeviceInfoBean>() {
        @Override
        public DeviceInfoBean createFromParcel(Parcel in) {
            return new DeviceInfoBean(in);
        }

        @Override
        public DeviceInfoBean[] newArray(int size) {
            return new DeviceInfoBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each boolean is written as one byte, 1 for true and 0 for false. The sequence must match the
     * constructor exactly. Swapping two longs, such as totalMemorySize and availableMemorySize,
     * would quietly swap their values, while a type mismatch would misread every later field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (this.saveExternal ? 1 : 0));
        dest.writeString(this.platformType);
        dest.writeString(this.version);
        dest.writeByte((byte) (this.authorizePushToken ? 1 : 0));
        dest.writeString(this.timeZone);
        dest.writeLong(this.bootTime);
        dest.writeStringArray(this.abis);
        dest.writeFloat(this.batteryLevel);
        dest.writeByte((byte) (this.isCharging ? 1 : 0));
        dest.writeFloat(this.batteryTemperature);
        dest.writeLong(totalMemorySize);
        dest.writeLong(availableMemorySize);
        dest.writeLong(totalStorageSize);
        dest.writeLong(availableStorageSize);
        dest.writeLong(totalSDCardSize);
        dest.writeLong(availableSDCardSize);
        // The caller's flags are forwarded to the nested bean. writeParcelable also stores the
        // class name, which is why reading it back needs a class loader.
        dest.writeParcelable(this.buildInfo, flags);
    }

    /**
     * Any nonzero byte reads as true, so only 0 maps to false.
     */
    protected DeviceInfoBean(Parcel in) {
        this.saveExternal = in.readByte() != 0;
        this.platformType = in.readString();
        this.version = in.readString();
        this.authorizePushToken  = in.readByte() != 0;
        this.timeZone = in.readString();
        this.bootTime = in.readLong();
        this.abis = in.createStringArray();
        this.batteryLevel = in.readFloat();
        this.isCharging = in.readByte() != 0;
        this.batteryTemperature = in.readFloat();
        this.totalMemorySize = in.readLong();
        this.availableMemorySize = in.readLong();
        this.totalStorageSize = in.readLong();
        this.availableStorageSize = in.readLong();
        this.totalSDCardSize = in.readLong();
        this.availableSDCardSize = in.readLong();
        // The nested class's loader lets readParcelable resolve the stored class name and reach
        // BuildInfoBean.CREATOR.
        this.buildInfo = in.readParcelable(BuildInfoBean.class.getClassLoader());
    }


}
