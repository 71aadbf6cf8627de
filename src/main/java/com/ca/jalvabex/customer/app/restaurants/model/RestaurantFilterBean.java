/*
 * Models one restaurant filter group and its options as a Parcelable, so the group and each
 * option's selection state can be carried in a parcel. The style string picks how the group is
 * shown (switch, list, photo, checkbox or clearAll, matched ignoring case), and the nullable
 * clickType gives the click behaviour reported by getType. The helper methods walk items to read
 * or clear selections. Options flagged mustCheck are skipped when reporting whether the user chose
 * something and which name to show, but they still appear in getSelectedItemIds.
 */
package com.ca.jalvabex.customer.app.restaurants.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import ca.jalvabex.android.utils.CollectionUtils;

import com.ca.jalvabex.domain.logic.request.RequestUtils;

import java.util.ArrayList;
import java.util.List;

public class RestaurantFilterBean implements Parcelable {
    private final String code;
    private final String name;
    private final String style;
    private final Integer clickType;
    private final List<Item> items;
    private final String displayType;

    /**
     * clickType is nullable, so it is framed by a presence byte: null is written as a single byte
     * 0, and 1 as byte 1 followed by int 1. The read side must check that byte before reading the
     * int.
     */
    protected RestaurantFilterBean(Parcel in) {
        code = in.readString();
        name = in.readString();
        style = in.readString();
        if (in.readByte() == 0) {
            clickType = null;
        } else {
            clickType = in.readInt();
        }
        items = in.createTypedArrayList(Item.CREATOR);
        displayType = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(name);
        dest.writeString(style);
        if (clickType == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(clickType);
        }
        dest.writeTypedList(items);
        dest.writeString(displayType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RestaurantFilterBean> CREATOR = new Creator<RestaurantFilterBean>() {
        @Override
        public RestaurantFilterBean createFromParcel(Parcel in) {
            return new RestaurantFilterBean(in);
        }

        @Override
        public RestaurantFilterBean[] newArray(int size) {
            return new RestaurantFilterBean[size];
        }
    };

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getStyle() {
        return style;
    }

    /**
     * A null clickType maps to CLEAR_ALL (0); any stored value is returned unchanged, so a value
     * other than 0 or 1 passes straight through.
     */
    public int getType() {
        return clickType == null ? CLEAR_ALL : clickType;
    }

    public List<Item> getItems() {
        return items;
    }

    /**
     * Returns the string "0" when displayType is null or empty, otherwise the stored value.
     */
    public String getDisplayType() {
        if (TextUtils.isEmpty(displayType)) {
            return "0";
        }
        return displayType;
    }

    /**
     * True when getType() is 0, which includes a missing clickType.
     */
    public boolean isSingleType() {
        return getType() == CLEAR_ALL;
    }

    /**
     * Shared results of getType and getSelectType; note that getType derives its value from
     * clickType, while getSelectType derives it from style.
     */
    public static final int CLEAR_ALL = 0;
    public static final int SELECT_SWITCH = 1;

    /**
     * 获取选择类型
     *
     * @return {@link #CLEAR_ALL} and {@link #SELECT_SWITCH}
     */
    public int getSelectType() {
        // Style "clearAll" in any letter case gives CLEAR_ALL. Any other style, including null,
        // gives SELECT_SWITCH, because equalsIgnoreCase(null) returns false.
        String selectType = CLEAR_ALL_TYPE;
        if (selectType.equalsIgnoreCase(getStyle())) {
            return CLEAR_ALL;
        }
        return SELECT_SWITCH;
    }

    /**
     * Stops at the first selected item that is not mustCheck. For example, [A mustCheck and
     * selected, B selected] gives true because of B, while [A mustCheck and selected] alone gives
     * false. Null or empty items give false.
     */
    public boolean chooseItemSelected() {
        if (CollectionUtils.checkCollectionEmpty(items)) {
            return false;
        }
        for (Item item : items) {
            if (item != null && item.isSelected() && !item.isMustCheck()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Clears selected on every non-null item, including mustCheck ones; the mustCheck flags
     * themselves are left untouched.
     */
    public void clearAllSelectedItem() {
        if (CollectionUtils.checkCollectionEmpty(items)) {
            return;
        }
        for (Item item : items) {
            if (item != null) {
                item.setSelected(false);
            }
        }
    }

    /**
     * Returns the name of the first selected, non-mustCheck item in list order, or "" when there
     * is none. The name itself may still be null.
     */
    public String getSelectItemName() {
        if (CollectionUtils.checkCollectionEmpty(items)) {
            return "";
        }
        for (Item item : items) {
            if (item != null && item.isSelected() && !item.isMustCheck()) {
                return item.getName();
            }
        }
        return "";
    }

    /**
     * Unlike chooseItemSelected, this includes selected mustCheck items, and it may add null ids.
     * It always returns a new list, empty when items is null.
     */
    public List<String> getSelectedItemIds() {
        List<String> ids = new ArrayList<>();
        if (items != null) {
            for (Item item : items) {
                if (item != null && item.isSelected()) {
                    ids.add(item.getId());
                }
            }
        }
        return ids;
    }

    /**
     * Skips null and empty ids but keeps duplicates, in list order.
     */
    public List<String> getAllItemIds() {
        List<String> ids = new ArrayList<>();
        if (items != null) {
            for (Item item : items) {
                if (item != null && !TextUtils.isEmpty(item.getId())) {
                    ids.add(item.getId());
                }
            }
        }
        return ids;
    }

    /**
     * 开关类型
     */
    public static final String SWITCH_TYPE = "switch";

    /**
     * 列表类型
     */
    public static final String LIST_TYPE = "list";

    /**
     * 图片类型
     */
    public static final String PHOTO_TYPE = "photo";

    /**
     * 清除全部
     */
    public static final String CLEAR_ALL_TYPE = "clearAll";

    /**
     * 多选类型
     */
    public static final String CHECKBOX_TYPE = "checkbox";

    /**
     * These style checks ignore case, and each returns false for a null style.
     */
    public boolean isSwitchType() {
        return SWITCH_TYPE.equalsIgnoreCase(getStyle());
    }

    public boolean isListType() {
        return LIST_TYPE.equalsIgnoreCase(getStyle());
    }

    public boolean isPhotoType() {
        return PHOTO_TYPE.equalsIgnoreCase(getStyle());
    }

    public boolean isCheckBoxType() {
        return CHECKBOX_TYPE.equalsIgnoreCase(getStyle());
    }


    /**
     * One filter option. id, name and url are fixed at construction, selected and mustCheck are
     * parcelled as one byte each, and isMustCheckClick exists only in memory.
     */
    public static class Item implements Parcelable {
        private final String id;
        private final String name;
        private final String url;
        private boolean selected;
        private boolean mustCheck;
        private boolean isMustCheckClick;

        public void setMustCheckClick(boolean mustCheckClick) {
            isMustCheckClick = mustCheckClick;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        /**
         * Returns url after RequestUtils.assembleImageUrl rather than the raw value.
         */
        public String getUrl() {
            return RequestUtils.assembleImageUrl(url);
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public boolean isMustCheck() {
            return mustCheck;
        }

        public boolean isMustCheckClick() {
            return isMustCheckClick;
        }

        /**
         * isMustCheckClick is not read here or written in writeToParcel, so an Item rebuilt from a
         * parcel always starts with it false.
         */
        protected Item(Parcel in) {
            id = in.readString();
            name = in.readString();
            url = in.readString();
            selected = in.readByte() != 0;
            mustCheck = in.readByte() != 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(name);
            dest.writeString(url);
            dest.writeByte((byte) (selected ? 1 : 0));
            dest.writeByte((byte) (mustCheck ? 1 : 0));
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Item> CREATOR = new Creator<Item>() {
            @Override
            public Item createFromParcel(Parcel in) {
                return new Item(in);
            }

            @Override
            public Item[] newArray(int size) {
                return new Item[size];
            }
        };
    }
}
