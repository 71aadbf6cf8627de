/*
 * Models one delivery day with its list of time slots, plus the per-slot data (TimeItemEntity) and
 * an optional extra record per slot. Day selection is an int where only 1 counts, and slot
 * selection is a boolean. The lookups scan time_list in order and take the first flagged non-null
 * slot; they differ only in what they return when none is flagged (null, the first element, or
 * position 0). All three classes are Parcelable, and each read order must mirror its write order
 * field for field.
 */
package com.ca.jalvabex.customer.app.order.model;

import android.os.Parcel;
import android.os.Parcelable;

import ca.jalvabex.android.utils.CollectionUtils;

import java.util.List;

import org.json.JSONObject;

public class OrderDeliveryTimeEntity implements Parcelable {
    public static final Creator<OrderDeliveryTimeEntity> CREATOR = new Creator<OrderDeliveryTimeEntity>() {
        @Override
        public OrderDeliveryTimeEntity createFromParcel(Parcel in) {
            return new OrderDeliveryTimeEntity(in);
        }

        @Override
        public OrderDeliveryTimeEntity[] newArray(int size) {
            return new OrderDeliveryTimeEntity[size];
        }
    };
    private static final int SELECTED = 1;
    private static final int UNSELECTED = 0;
    private String day;
    private List<TimeItemEntity> time_list;
    /**
     * Only 1 reads as selected through isSelected; any other number, including 0, reads as
     * unselected.
     */
    private int is_selected;
    private String day_title_desc;

    public String getDay_title_desc() {
        return day_title_desc;
    }

    public boolean isSelected() {
        return is_selected == SELECTED;
    }

    /**
     * Stores true as 1 and false as 0, the values isSelected checks and the Parcel carries.
     */
    public void setSelected(boolean is_selected) {
        this.is_selected = is_selected ? SELECTED : UNSELECTED;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public List<TimeItemEntity> getTime_list() {
        return time_list;
    }

    /**
     * 获取选中此项日期时 需要定位到的时间
     */
    public int getSelectedItemPosition() {
        // Returns 0 here and also when no slot is flagged; for [A, null, B(selected)] the result
        // is 2.
        if (CollectionUtils.checkCollectionEmpty(time_list)) {
            return 0;
        }

        for (TimeItemEntity itemEntity : time_list) {
            if (itemEntity == null) {
                continue;
            }

            if (itemEntity.isSelected()) {
                // indexOf relies on equals, which TimeItemEntity does not override, so it finds
                // this same object; the result is its index in the full list, nulls included.
                return time_list.indexOf(itemEntity);
            }
        }
        return 0;
    }

    public void setTime_list(List<TimeItemEntity> time_list) {
        this.time_list = time_list;
    }

    /**
     * Leaves is_selected at 0 (unselected) and day_title_desc null.
     */
    public OrderDeliveryTimeEntity(String day, List<TimeItemEntity> time_list) {
        this.day = day;
        this.time_list = time_list;
    }

    protected OrderDeliveryTimeEntity(Parcel in) {
        day = in.readString();
        // time_list is read between day and is_selected, matching writeToParcel; a list written as
        // null reads back as null.
        time_list = in.createTypedArrayList(TimeItemEntity.CREATOR);
        is_selected = in.readInt();
        day_title_desc = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(day);
        dest.writeTypedList(time_list);
        dest.writeInt(is_selected);
        dest.writeString(day_title_desc);
    }

    /**
     * Returns the first flagged non-null slot, or null when none is flagged or the list is null or
     * empty.
     */
    public TimeItemEntity getSelectedTimeItemEntity() {
        if (time_list == null || time_list.isEmpty()) {
            return null;
        }

        for (TimeItemEntity itemEntity : time_list) {
            if (itemEntity == null) {
                continue;
            }
            if (itemEntity.isSelected()) {
                return itemEntity;
            }
        }
        return null;
    }

    public TimeItemEntity getDefaultTimeItemEntity() {
        if (time_list == null || time_list.isEmpty()) {
            return null;
        }

        for (TimeItemEntity itemEntity : time_list) {
            if (itemEntity == null) {
                continue;
            }
            if (itemEntity.isSelected()) {
                return itemEntity;
            }
        }
        // Unlike getSelectedTimeItemEntity, this falls back to the element at index 0, which may
        // itself be null.
        return time_list.get(0);
    }

    /**
     * One time slot in a day: display texts, start and end values, the express marker and the
     * selection flag, with an optional OrderDeliveryTimeExtraEntity.
     */
    public static class TimeItemEntity implements Parcelable {
        public static final Creator<TimeItemEntity> CREATOR = new Creator<TimeItemEntity>() {
            @Override
            public TimeItemEntity createFromParcel(Parcel in) {
                return new TimeItemEntity(in);
            }

            @Override
            public TimeItemEntity[] newArray(int size) {
                return new TimeItemEntity[size];
            }
        };
        /**
         * 时间段格式
         */
        private boolean time_slot;
        private String time;
        /**
         * 开始时间
         */
        private String start_timestamp;
        /**
         * 结束时间
         */
        private String end_timestamp;
        private String left_title;
        private String bubble_message;
        private String right_title;
        private String time_type;
        private boolean is_selected;
        /**
         * Kept as the raw int; isExpressTime treats only 1 as express.
         */
        private int is_express;
        /**
         * 窗口时间选择标题
         */
        private String time_list_title;
        /**
         * 详细页文案
         */
        private String detail_page_bottom_title;
        private OrderDeliveryTimeExtraEntity extData;
        /**
         * 说明
         */
        private String timeHint;
        private String rightTitleText;

        public String getRightTitleText() {
            return rightTitleText;
        }

        public String getTimeHint() {
            return timeHint;
        }

        public OrderDeliveryTimeExtraEntity getExtData() {
            return extData;
        }

        public String getTimeListTitle() {
            return time_list_title;
        }

        public String getTimeDesc() {
            return detail_page_bottom_title;
        }

        // start_timestamp 可能携带 JSON，取其中的 bulk_code，解析失败返回空串
        public String getBulkCode() {
            // For a start_timestamp of {"bulk_code":"B7"} this returns "B7"; a plain number
            // string, or an object without bulk_code, ends in the catch and returns an empty
            // string.
            try {
                JSONObject object = new JSONObject(start_timestamp);
                return object.getString("bulk_code");
            } catch (Exception e) {
                return "";
            }
        }

        protected TimeItemEntity(Parcel in) {
            time_slot = in.readByte() != 0;
            time = in.readString();
            start_timestamp = in.readString();
            end_timestamp = in.readString();
            left_title = in.readString();
            bubble_message = in.readString();
            right_title = in.readString();
            time_type = in.readString();
            is_selected = in.readByte() != 0;
            is_express = in.readInt();
            time_list_title = in.readString();
            detail_page_bottom_title = in.readString();
            // readParcelable with this class loader pairs with writeParcelable below, which
            // records the class name first; a null extData round-trips as null.
            extData = in.readParcelable(OrderDeliveryTimeExtraEntity.class.getClassLoader());
            timeHint = in.readString();
            rightTitleText = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This field order is the contract with the Parcel constructor above: fifteen values,
            // with booleans as single bytes and extData in thirteenth place.
            dest.writeByte((byte) (time_slot ? 1 : 0));
            dest.writeString(time);
            dest.writeString(start_timestamp);
            dest.writeString(end_timestamp);
            dest.writeString(left_title);
            dest.writeString(bubble_message);
            dest.writeString(right_title);
            dest.writeString(time_type);
            dest.writeByte((byte) (is_selected ? 1 : 0));
            dest.writeInt(is_express);
            dest.writeString(time_list_title);
            dest.writeString(detail_page_bottom_title);
            dest.writeParcelable(extData, flags);
            dest.writeString(timeHint);
            dest.writeString(rightTitleText);
        }

        public boolean isTimeSlot() {
            return time_slot;
        }

        public String getTime() {
            return time;
        }

        public String getStart_timestamp() {
            return start_timestamp;
        }

        public String getEnd_timestamp() {
            return end_timestamp;
        }

        public String getLeft_title() {
            return left_title;
        }

        public String getBubble_message() {
            return bubble_message;
        }

        public String getRight_title() {
            return right_title;
        }

        public String getTime_type() {
            return time_type;
        }

        /**
         * Returns the same flag as isSelected.
         */
        @Deprecated
        public boolean isIsSelected() {
            return is_selected;
        }

        public boolean isSelected() {
            return is_selected;
        }

        /**
         * This is the only mutator for the slot flag; nothing here clears other slots when one is
         * set, so keeping one flagged slot per day is up to the caller.
         */
        public void setIsSelected(boolean is_selected) {
            this.is_selected = is_selected;
        }

        public int isExpress() {
            return is_express;
        }

        /**
         * 是否急速达
         *
         * @return true 急速达
         */
        public boolean isExpressTime() {
            // Any value other than 1, for example 0 or 2, reads as not express.
            return is_express == 1;
        }
    }

    /**
     * Extra per-slot data holding one string, subGroupSn, exposed through getGroupSn; its only
     * constructor is the Parcel one, which CREATOR uses.
     */
    public static class OrderDeliveryTimeExtraEntity implements Parcelable {
        public static final Creator<OrderDeliveryTimeExtraEntity> CREATOR = new Creator<OrderDeliveryTimeExtraEntity>() {
            @Override
            public OrderDeliveryTimeExtraEntity createFromParcel(Parcel in) {
                return new OrderDeliveryTimeExtraEntity(in);
            }

            @Override
            public OrderDeliveryTimeExtraEntity[] newArray(int size) {
                return new OrderDeliveryTimeExtraEntity[size];
            }
        };
        private String subGroupSn;

        public String getGroupSn() {
            return subGroupSn;
        }

        protected OrderDeliveryTimeExtraEntity(Parcel in) {
            subGroupSn = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(subGroupSn);
        }
    }

}
