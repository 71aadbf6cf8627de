/*
 * Holds one Parcelable filter category: a code, a display name, a style string that picks how it
 * is edited, an optional click type and a list of Items. Each Item carries an id, name, url, a
 * selected flag and a must-check flag. The query methods scan the items in list order. Must-check
 * items are ignored when deciding whether the category looks chosen or which name to show, but
 * they still count among the selected ids. Items is a plain pair of a category code and a list of
 * ids, used to report selections.
 */
package ca.jalvabex.android.widgets.filter;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class FilterBean implements Parcelable {

    public static final String SWITCH_TYPE = "switch";
    public static final String LIST_TYPE = "list";
    public static final String PHOTO_TYPE = "photo";
    public static final String CHECKBOX_TYPE = "checkbox";
    public static final String CLEAR_ALL_TYPE = "clearAll";

    public static final int CLEAR_ALL = 0;
    public static final int SELECT_SWITCH = 1;

    private String code;
    private String name;
    private String style;
    /**
     * Boxed so it can be absent; getType reads null as 0.
     */
    private Integer clickType;

    private List<Item> items;

    public void setCode(String code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public void setClickType(Integer clickType) {
        this.clickType = clickType;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }

    public FilterBean() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one side without the
     * other corrupts every field after the change.
     */
    protected FilterBean(Parcel in) {
        code = in.readString();
        name = in.readString();
        style = in.readString();
        // A presence byte comes before clickType so that null survives the round trip: 0 means
        // null, and any other value means an int follows.
        if (in.readByte() == 0) {
            clickType = null;
        } else {
            clickType = in.readInt();
        }
        // A null items list is written as length -1 and is read back as null, so callers must
        // still handle null items.
        items = in.createTypedArrayList(Item.CREATOR);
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
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FilterBean> CREATOR = new Creator<FilterBean>() {
        @Override
        public FilterBean createFromParcel(Parcel in) {
            return new FilterBean(in);
        }

        @Override
        public FilterBean[] newArray(int size) {
            return new FilterBean[size];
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
     * Maps a missing click type to 0, so a bean with no clickType counts as single type.
     */
    public int getType() {
        return clickType == null ? 0 : clickType;
    }

    public List<Item> getItems() {
        return items;
    }

    public boolean isSingleType() {
        return getType() == 0;
    }

    /**
     * Compares case-insensitively, so a style of "CLEARALL" gives CLEAR_ALL. Any other style,
     * including null, gives SELECT_SWITCH.
     */
    public int getSelectType() {
        if (FilterBean.CLEAR_ALL_TYPE.equalsIgnoreCase(getStyle())) {
            return CLEAR_ALL;
        }
        return SELECT_SWITCH;
    }

    /**
     * Returns true at the first selected item that is not must-check; null items are skipped. For
     * example, items [selected must-check, unselected normal] give false.
     */
    public boolean chooseItemSelected() {
        if (items == null || items.size() == 0) {
            return false;
        }
        for (Item item : items) {
            if(item != null && item.isSelected() && !item.isMustCheck()){
                return true;
            }
        }
        return false;
    }

    /**
     * Clears every non-null item, including must-check ones.
     */
    public void clearAllSelectedItem(){
        if (items == null || items.size() == 0) {
            return;
        }
        for (FilterBean.Item item : items) {
            if(item != null){
                item.setSelected(false);
            }
        }
    }

    /**
     * Returns the first match in list order, so with two selected items only the earlier name
     * shows. Returns "" when nothing matches, which the adapter treats as empty.
     */
    public String getSelectItemName(){
        if (items == null || items.size() == 0) {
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
     * Unlike chooseItemSelected, includes must-check items and does not filter out null or empty
     * ids. Returns a new empty list when items is null.
     */
    public List<String> getSelectedItemIds (){
        List<String> data = new ArrayList<>();
        if(items == null){
            return data;
        }
        for (Item item : items) {
            if (item != null && item.isSelected()) {
                data.add(item.getId());
            }
        }
        return data;
    }

    /**
     * Skips null items and items whose id is null or empty.
     */
    public List<String> getAllItemIds (){
        List<String> data = new ArrayList<>();
        if(items == null){
            return data;
        }
        for (Item item : items) {
            if (item != null && !TextUtils.isEmpty(item.getId())) {
                data.add(item.getId());
            }
        }
        return data;
    }

    /**
     * Style checks ignore case, and a null style matches none of them.
     */
    public boolean isSwitchType() {
        return FilterBean.SWITCH_TYPE.equalsIgnoreCase(getStyle());
    }

    public boolean isListType() {
        return FilterBean.LIST_TYPE.equalsIgnoreCase(getStyle());
    }

    public boolean isPhotoType() {
        return FilterBean.PHOTO_TYPE.equalsIgnoreCase(getStyle());
    }

    public boolean isCheckBoxType() {
        return FilterBean.CHECKBOX_TYPE.equalsIgnoreCase(getStyle());
    }

    public static class Item implements Parcelable {

        private String id;
        private String name;
        private String url;
        private boolean selected;
        private boolean mustCheck;
        /**
         * Not written to or read from the parcel, so an unparcelled Item always has this false.
         */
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

        public String getUrl() {
            return url;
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

        public Item() {
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setMustCheck(boolean mustCheck) {
            this.mustCheck = mustCheck;
        }

        /**
         * Must mirror writeToParcel: three strings, then selected and mustCheck as bytes, where
         * any non-zero byte reads as true.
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

    /**
     * One entry of the result of FtFilterWidget.getSelectedData: a category code with the ids
     * selected in it.
     */
    public static class Items{
        private String code;
        private List<String> ids;

        public Items(String code, List<String> ids) {
            this.code = code;
            this.ids = ids;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public List<String> getIds() {
            return ids;
        }

        public void setIds(List<String> ids) {
            this.ids = ids;
        }
    }
}
