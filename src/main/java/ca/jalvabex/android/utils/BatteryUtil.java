/*
 * Reads a snapshot of the battery state from the sticky battery-changed broadcast. It packs the
 * level percentage, a charging flag and the temperature into a Parcelable BatteryInfo.
 * getBatteryInfo fetches the intent once and passes it to three private readers. Each reader can
 * return null, so any field of BatteryInfo may be null independently of the others.
 */
package ca.jalvabex.android.utils;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

public class BatteryUtil {

    private static final String TAG = "BatteryUtil";
    public static BatteryInfo getBatteryInfo(Context context) {
        // A null receiver with this sticky action registers nothing; the call only returns the
        // last battery broadcast, or null if none exists, and the method then returns null.
        Intent intent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (intent == null) {
            return null;
        }
        BatteryInfo batteryInfo = new BatteryInfo();
        batteryInfo.batteryLevel = getBatteryLevel(intent);
        batteryInfo.charging = isCharging(intent);
        batteryInfo.batteryTemperature = getBatteryTemperature(intent);
        return batteryInfo;
    }

    /** 电池剩余电量 */
    private static Float getBatteryLevel(Intent intent) {
        /* 获取当前电池量,无效时为 null */
        Float level = null;

        // -1 marks a missing extra, and either one missing leaves level null. The cast to float
        // happens before dividing, so level 45 with scale 100 gives 45.0 rather than integer 0;
        // level 90 with scale 200 also gives 45.0.
        try {
            /* 获取当前电量 */
            int extraLevel = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            /* 获取最大电量 */
            int extraScale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
            /* 如果获取的系统电量和电量最大值正常 */
            if (extraLevel != -1 && extraScale != -1) {
                /* 计算当前电量的百分比  */
                level = extraLevel / (float) extraScale * 100;
            }
        } catch (Exception e) {
            Log.d(TAG, e.toString());
            return null;
        }
        return level;
    }

    /** 判断是否在充电 */
    private static Boolean isCharging(Intent intent) {
        // A missing extra yields -1, which compares unequal to both constants and returns false
        // rather than null. Null comes back only when reading throws, and any plug type other than
        // AC or USB also gives false.
        try {
            /* 获取当前充电状态 */
            int extraPlugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
            /* 如果使用交流电 或者 USB 充电 */
            return extraPlugged == BatteryManager.BATTERY_PLUGGED_AC || extraPlugged == BatteryManager.BATTERY_PLUGGED_USB;
        } catch (Exception e) {
            Log.d(TAG, e.toString());
            return null;
        }
    }

    /** 电池温度 */
    private static Float getBatteryTemperature(Intent intent) {
        // The temperature extra is in tenths of a degree Celsius, so 305 becomes 30.5f.
        try {
            /* 电池的当前温度 */
            int temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, -1);
            /* 获取到电池当前温度 */
            if (temperature != -1) {
                /* 电池温度 */
                return temperature / 10f;
            }
        } catch (Exception e) {
            Log.d(TAG, e.toString());
        }
        // Reached when the extra is missing (-1) or when reading it threw.
        return null;
    }


    /**
     * Fields are boxed so that null can mean a reading was unavailable. Only BatteryUtil sets
     * them, through private access from the outer class.
     */
    public static class BatteryInfo implements Parcelable {
        private Float batteryLevel;  //电池剩余电量
        private Boolean charging; //是否正在充电
        private Float batteryTemperature; //电池温度

        public Float getBatteryLevel() {
            return batteryLevel;
        }

        public Boolean getCharging() {
            return charging;
        }

        public Float getBatteryTemperature() {
            return batteryTemperature;
        }

        @Override
        public String toString() {
            return "BatteryInfo{" +
                    "batteryLevel=" + batteryLevel +
                    ", charging=" + charging +
                    ", batteryTemperature=" + batteryTemperature +
                    '}';
        }

        public BatteryInfo() {
        }

        /**
         * Must read in the order writeToParcel writes: the level flag and value, then the charging
         * byte, then the temperature flag and value.
         */
        protected BatteryInfo(Parcel in) {
            if (in.readByte() == 0) {
                batteryLevel = null;
            } else {
                batteryLevel = in.readFloat();
            }
            byte tmpCharging = in.readByte();
            // Byte 0 becomes null and 1 becomes true; any other byte, which writeToParcel sets to
            // 2 for false, becomes false.
            charging = tmpCharging == 0 ? null : tmpCharging == 1;
            if (in.readByte() == 0) {
                batteryTemperature = null;
            } else {
                batteryTemperature = in.readFloat();
            }
        }


        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // A presence byte goes before each Float, because writeFloat alone cannot carry null.
            // The reader uses 0 for null and otherwise reads the float that follows.
            if (batteryLevel == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeFloat(batteryLevel);
            }
            // Packs the three-state Boolean into one byte: 0 for null, 1 for true, 2 for false.
            dest.writeByte((byte) (charging == null ? 0 : charging ? 1 : 2));
            if (batteryTemperature == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeFloat(batteryTemperature);
            }
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<BatteryInfo> CREATOR = new Creator<BatteryInfo>() {
            @Override
            public BatteryInfo createFromParcel(Parcel in) {
                return new BatteryInfo(in);
            }

            @Override
            public BatteryInfo[] newArray(int size) {
                return new BatteryInfo[size];
            }
        };
    }
}
