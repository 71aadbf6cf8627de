/*
 * Tableware choice model in three parcelable, cloneable layers. OrderTablewareInfoEntity carries
 * display texts, a chosen value and flags, and optionally an OrderTablewareEntity. That entity in
 * turn holds a typed list of OrderTablewareListItemEntity options, each with icons, text, a value
 * and a selected state. All three layers expose setters, so callers can edit a copy obtained from
 * clone. Each clone is shallow: the copy shares the nested tableware_info and the option list with
 * the original, so changing an option through one is visible through the other. Each layer writes
 * its nested object at a fixed parcel position that its reader mirrors.
 */
package com.ca.jalvabex.customer.app.order.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class OrderTablewareInfoEntity implements Parcelable, Cloneable  {
    private String title;
    private String desc;
    private String icon;
    /**
     * Checked by isNotProvided against -3; any other value is only passed through getChoose_value.
     */
    private int choose_value;
    private String choose_title;
    private OrderTablewareEntity tableware_info;
    private int tableware_remember; // 1-已选中餐具

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getChoose_title() {
        return choose_title;
    }

    public void setChoose_title(String choose_title) {
        this.choose_title = choose_title;
    }

    public OrderTablewareEntity getTableware_info() {
        return tableware_info;
    }

    public void setTableware_info(OrderTablewareEntity tableware_info) {
        this.tableware_info = tableware_info;
    }

    public int getChoose_value() {
        return choose_value;
    }

    /**
     * True only when choose_value is -3; for example, 0 or 1 give false.
     */
    public boolean isNotProvided() {
        return choose_value == -3;
    }

    public int getTableware_remember() {
        return tableware_remember;
    }

    // 1-已选中餐具
    public boolean isTablewareSelected() {
        // Exact comparison, so any other value, such as the default 0 or 2, reads as not selected.
        return tableware_remember == 1;
    }

    public void setTableware_remember(int tableware_remember) {
        this.tableware_remember = tableware_remember;
    }

    /**
     * Picker content made of a title, a sub title, bottom tips and the option list. It has a
     * public no-arg constructor, so it can be built in code as well as unparceled.
     */
    public static class OrderTablewareEntity implements Parcelable,Cloneable {
        private String title;
        private String sub_title;
        private String bottom_tips;
        private List<OrderTablewareListItemEntity> list;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSub_title() {
            return sub_title;
        }

        public void setSub_title(String sub_title) {
            this.sub_title = sub_title;
        }

        public List<OrderTablewareListItemEntity> getList() {
            return list;
        }

        public void setList(List<OrderTablewareListItemEntity> list) {
            this.list = list;
        }

        public String getBottom_tips() {
            return bottom_tips;
        }

        public void setBottom_tips(String bottom_tips) {
            this.bottom_tips = bottom_tips;
        }

        public OrderTablewareEntity() {
        }

        /**
         * Reads the list between sub_title and bottom_tips, matching writeTypedList in
         * writeToParcel. A null list written there comes back as null, and each element is rebuilt
         * through the item CREATOR.
         */
        protected OrderTablewareEntity(Parcel in) {
            title = in.readString();
            sub_title = in.readString();
            list = in.createTypedArrayList(OrderTablewareListItemEntity.CREATOR);
            bottom_tips = in.readString();
        }

        public static final Creator<OrderTablewareEntity> CREATOR = new Creator<OrderTablewareEntity>() {
            @Override
            public OrderTablewareEntity createFromParcel(Parcel source) {
                return new OrderTablewareEntity(source);
            }

            @Override
            public OrderTablewareEntity[] newArray(int size) {
                return new OrderTablewareEntity[size];
            }
        };

        /**
         * Shallow copy: the result shares the same list object, so adding, removing or editing
         * items affects both copies. The catch cannot run because the class implements Cloneable.
         */
        @Override
        public OrderTablewareEntity clone() {
            try {
                return (OrderTablewareEntity) super.clone();
            } catch (CloneNotSupportedException e) {
                throw new AssertionError();
            }
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(title);
            dest.writeString(sub_title);
            dest.writeTypedList(list);
            dest.writeString(bottom_tips);
        }
    }

    /**
     * One selectable option; isSelected is mutable state that a caller toggles, and it travels
     * through the parcel as a single byte.
     */
    public static class OrderTablewareListItemEntity implements Parcelable, Cloneable{
        private String selected_icon;
        private String unselected_icon;
        private String text;
        private int value;

        private boolean isSelected;

        private String bottomTips;

        public int getType() {
            return type;
        }

        private int type;

        public String getBottomTips() {
            return bottomTips;
        }

        public String getSelected_icon() {
            return selected_icon;
        }

        public void setSelected_icon(String selected_icon) {
            this.selected_icon = selected_icon;
        }

        public String getUnselected_icon() {
            return unselected_icon;
        }

        public void setUnselected_icon(String unselected_icon) {
            this.unselected_icon = unselected_icon;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public int getValue() {
            return value;
        }

        /**
         * Takes a boxed Integer but stores an int, so passing null throws NullPointerException on
         * unboxing.
         */
        public void setValue(Integer value) {
            this.value = value;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public OrderTablewareListItemEntity() {
        }

        /**
         * Reads in write order and decodes the boolean as any non-zero byte, matching
         * writeToParcel, which writes 1 for true and 0 for false.
         */
        protected OrderTablewareListItemEntity(Parcel in) {
            selected_icon = in.readString();
            unselected_icon = in.readString();
            text = in.readString();
            value = in.readInt();
            isSelected = in.readByte() != 0;
            bottomTips = in.readString();
        }

        /**
         * Copies all fields, and strings are immutable, so the copy's selected state or value can
         * be changed without touching the original.
         */
        @Override
        public OrderTablewareListItemEntity clone() {
            try {
                return (OrderTablewareListItemEntity) super.clone();
            } catch (CloneNotSupportedException e) {
                throw new AssertionError();
            }
        }

        public static final Creator<OrderTablewareListItemEntity> CREATOR = new Creator<OrderTablewareListItemEntity>() {
            @Override
            public OrderTablewareListItemEntity createFromParcel(Parcel source) {
                return new OrderTablewareListItemEntity(source);
            }

            @Override
            public OrderTablewareListItemEntity[] newArray(int size) {
                return new OrderTablewareListItemEntity[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(selected_icon);
            dest.writeString(unselected_icon);
            dest.writeString(text);
            dest.writeInt(value);
            dest.writeByte((byte) (isSelected ? 1 : 0));
            dest.writeString(bottomTips);
        }
    }

    /**
     * The order is title, desc, icon, choose_title, tableware_info, choose_value,
     * tableware_remember. The constructor and readFromParcel both follow it, so all three must
     * change together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.desc);
        dest.writeString(this.icon);
        dest.writeString(this.choose_title);
        dest.writeParcelable(this.tableware_info, flags);
        dest.writeInt(this.choose_value);
        dest.writeInt(this.tableware_remember);
    }

    /**
     * Refills an existing instance from a parcel, overwriting every field in the same order as the
     * constructor. The parcel must be positioned at data written by writeToParcel.
     */
    public void readFromParcel(Parcel source) {
        this.title = source.readString();
        this.desc = source.readString();
        this.icon = source.readString();
        this.choose_title = source.readString();
        this.tableware_info = source.readParcelable(OrderTablewareEntity.class.getClassLoader());
        this.choose_value = source.readInt();
        this.tableware_remember = source.readInt();
    }

    protected OrderTablewareInfoEntity(Parcel in) {
        this.title = in.readString();
        this.desc = in.readString();
        this.icon = in.readString();
        this.choose_title = in.readString();
        this.tableware_info = in.readParcelable(OrderTablewareEntity.class.getClassLoader());
        this.choose_value = in.readInt();
        this.tableware_remember = in.readInt();
    }

    public static final Creator<OrderTablewareInfoEntity> CREATOR = new Creator<OrderTablewareInfoEntity>() {
        @Override
        public OrderTablewareInfoEntity createFromParcel(Parcel source) {
            return new OrderTablewareInfoEntity(source);
        }

        @Override
        public OrderTablewareInfoEntity[] newArray(int size) {
            return new OrderTablewareInfoEntity[size];
        }
    };

    /**
     * Shallow copy: tableware_info is shared with the original, so edits to its list or items show
     * in both. Only this object's own strings and ints are independent.
     */
    @Override
    public OrderTablewareInfoEntity clone() {
        try {
            return (OrderTablewareInfoEntity) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
