/*
 * Holds one group of delivery days (title, description, selection flag and a list of day entries)
 * and resolves which day and which group count as selected. getDay_list and the static
 * getSelectedDeliveryMultiTimeEntity both pick the first entry flagged selected, else the first
 * non-null entry, and then write that choice back with setSelected(true), so reading through them
 * changes state. getDayListSource returns the list untouched.
 */
package com.ca.jalvabex.customer.app.order.model;

import android.os.Parcel;
import android.os.Parcelable;

import ca.jalvabex.android.utils.CollectionUtils;

import java.util.List;

public class OrderDeliverMultiTimeEntity implements Parcelable {
    public static final Creator<OrderDeliverMultiTimeEntity> CREATOR = new Creator<OrderDeliverMultiTimeEntity>() {
        @Override
        public OrderDeliverMultiTimeEntity createFromParcel(Parcel in) {
            return new OrderDeliverMultiTimeEntity(in);
        }

        @Override
        public OrderDeliverMultiTimeEntity[] newArray(int size) {
            return new OrderDeliverMultiTimeEntity[size];
        }
    };
    private static final int SELECTED = 1;
    private static final int UNSELECTED = 0;
    private String title;
    /**
     * Only the value 1 reads as selected; 0 or any other number reads as unselected.
     */
    private int is_selected;
    private String title_desc;
    private List<OrderDeliveryTimeEntity> day_list;

    public void setSelected(boolean is_selected) {
        this.is_selected = is_selected ? SELECTED : UNSELECTED;
    }

    public String getTitle() {
        return title;
    }

    public String getTitle_desc() {
        return title_desc;
    }

    public List<OrderDeliveryTimeEntity> getDayListSource() {
        return day_list;
    }

    public List<OrderDeliveryTimeEntity> getDay_list() {
        // When the collection check reports the list empty, it is returned without any selection
        // being made.
        if (CollectionUtils.checkCollectionEmpty(day_list)) {
            return day_list;
        }

        int selectIndex = -1;

        // 优先选择带了默认标记的
        int size = day_list.size();
        for (int index = 0; index < size; index++) {
            OrderDeliveryTimeEntity itemEntity = day_list.get(index);
            if (itemEntity == null) {
                continue;
            }
            // Remembers the first non-null entry as a fallback; a flagged entry found later
            // replaces it and ends the scan. For [null, A, B(selected)] the index goes to 1, then
            // to 2.
            if (selectIndex < 0) {
                selectIndex = index;
            }

            if (itemEntity.isSelected()) {
                selectIndex = index;
                break;
            }
        }

        // Reached only when every entry is null, so nothing is marked.
        if (selectIndex < 0) {
            return day_list;
        }

        OrderDeliveryTimeEntity selectedItem = day_list.get(selectIndex);
        // Marking the chosen entry makes later calls and getSelectedDayItemEntity agree on the
        // same day.
        selectedItem.setSelected(true);
        return day_list;
    }

    /**
     * Unflags every non-null day, so a following getDay_list call falls back to the first non-null
     * day.
     */
    public void clearAllSelectedDayList() {
        if (CollectionUtils.checkCollectionEmpty(day_list)) {
            return;
        }

        for (OrderDeliveryTimeEntity itemEntity : day_list) {
            if (itemEntity == null) {
                continue;
            }
            itemEntity.setSelected(false);
        }
    }

    public boolean isSelected() {
        return is_selected == SELECTED;
    }

    protected OrderDeliverMultiTimeEntity(Parcel in) {
        title = in.readString();
        is_selected = in.readInt();
        title_desc = in.readString();
        day_list = in.createTypedArrayList(OrderDeliveryTimeEntity.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeInt(is_selected);
        dest.writeString(title_desc);
        dest.writeTypedList(day_list);
    }

    public OrderDeliveryTimeEntity getSelectedDayItemEntity() {
        if (CollectionUtils.checkCollectionEmpty(day_list)) {
            return null;
        }

        for (OrderDeliveryTimeEntity itemEntity : day_list) {
            if (itemEntity == null) {
                continue;
            }
            if (itemEntity.isSelected()) {
                return itemEntity;
            }
        }
        // With no flagged day this returns the element at index 0 even if it is null, unlike
        // getDay_list, which skips nulls.
        return day_list.get(0);
    }

    /**
     * Makes the same choice as getDay_list, but across groups: the first flagged group, else the
     * first non-null group, which is then flagged and returned. Returns null for an empty list or
     * one holding only nulls.
     */
    public static OrderDeliverMultiTimeEntity getSelectedDeliveryMultiTimeEntity(List<OrderDeliverMultiTimeEntity> timeEntityList) {
        if (CollectionUtils.checkCollectionEmpty(timeEntityList)) {
            return null;
        }

        int selectIndex = -1;

        // 优先选择带了默认标记的
        int size = timeEntityList.size();
        for (int index = 0; index < size; index++) {
            OrderDeliverMultiTimeEntity itemEntity = timeEntityList.get(index);
            if (itemEntity == null) {
                continue;
            }
            if (selectIndex < 0) {
                selectIndex = index;
            }

            if (itemEntity.isSelected()) {
                selectIndex = index;
                break;
            }
        }

        if (selectIndex < 0) {
            return null;
        }

        OrderDeliverMultiTimeEntity selectedItem = timeEntityList.get(selectIndex);
        selectedItem.setSelected(true);
        return selectedItem;
    }
}
