/*
 * Models the delivery options offered for an order: a header (title, value, description, notes,
 * amount prompt) over a list of DeliveryOptionItem, each of which may hold DeliverySubOptionItem
 * entries. Selection lives in the boolean selected flag of each item. getSelectedItem returns the
 * first flagged option, and getSelectedSubItem collects every flagged sub-option of one option.
 * All three classes are Parcelable, and in each the Parcel constructor must read fields in the
 * same order writeToParcel writes them, nested lists included.
 */
package com.ca.jalvabex.customer.app.order.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import ca.jalvabex.android.json.JsonParseUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class OrderDeliveryOptionsEntity implements Parcelable {

    public static final Creator<OrderDeliveryOptionsEntity> CREATOR = new Creator<OrderDeliveryOptionsEntity>() {
        @Override
        public OrderDeliveryOptionsEntity createFromParcel(Parcel in) {
            return new OrderDeliveryOptionsEntity(in);
        }

        @Override
        public OrderDeliveryOptionsEntity[] newArray(int size) {
            return new OrderDeliveryOptionsEntity[size];
        }
    };

    private String title;
    private String value;
    private String desc;
    /**
     * Options keep their list order; nothing here stops more than one being flagged selected, in
     * which case getSelectedItem reports the first.
     */
    private List<DeliveryOptionItem> options;
    private String delivery_notes;
    private String amountPrompt;//金额提示文案

    /**
     * Scans in list order, skips null entries and returns the first flagged option. Returns null
     * when the list is null, empty or has no flagged entry; there is no fallback to the first
     * option.
     */
    public DeliveryOptionItem getSelectedItem() {
        if (options == null || options.isEmpty()) {
            return null;
        }

        for (DeliveryOptionItem itemEntity : options) {
            if (itemEntity == null) {
                continue;
            }
            if (itemEntity.isSelected()) {
                return itemEntity;
            }
        }
        return null;
    }

    public String getAmountPrompt() {
        return amountPrompt;
    }

    public String getDelivery_notes() {
        return delivery_notes;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    public String getDesc() {
        return desc;
    }

    public List<DeliveryOptionItem> getOptions() {
        return options;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setOptions(List<DeliveryOptionItem> options) {
        this.options = options;
    }

    public void setDelivery_notes(String delivery_notes) {
        this.delivery_notes = delivery_notes;
    }

    public OrderDeliveryOptionsEntity() {
    }

    protected OrderDeliveryOptionsEntity(Parcel in) {
        title = in.readString();
        value = in.readString();
        desc = in.readString();
        // createTypedArrayList reads back what writeTypedList wrote, so a null options list comes
        // back as null.
        options = in.createTypedArrayList(DeliveryOptionItem.CREATOR);
        delivery_notes = in.readString();
        amountPrompt = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(value);
        dest.writeString(desc);
        dest.writeTypedList(options);
        // delivery_notes sits after the option list and amountPrompt comes last in both
        // directions; moving one without the other shifts every later read.
        dest.writeString(delivery_notes);
        dest.writeString(amountPrompt);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * One selectable delivery option with its id, title, prompts, marker, selected flag and
     * optional sub-options; the id is compared against NON_CONTACT and OUT_DOOR to classify the
     * option.
     */
    public static class DeliveryOptionItem implements Parcelable {

        public static final Creator<DeliveryOptionItem> CREATOR = new Creator<DeliveryOptionItem>() {
            @Override
            public DeliveryOptionItem createFromParcel(Parcel in) {
                return new DeliveryOptionItem(in);
            }

            @Override
            public DeliveryOptionItem[] newArray(int size) {
                return new DeliveryOptionItem[size];
            }
        };

        private String id;
        private String title;
        private String deliverer_remark_prompt;
        private String marker;
        private boolean selected;
        private String prompt;
        private List<DeliverySubOptionItem> sub_options;

        /**
         * Returns null when sub_options is null or empty, but an empty list when sub-options exist
         * and none is flagged, so callers must handle both cases. For [X(selected), null, Y,
         * Z(selected)] it returns [X, Z] in list order.
         */
        public List<DeliverySubOptionItem> getSelectedSubItem() {
            if (sub_options == null || sub_options.isEmpty()) {
                return null;
            }

            List<DeliverySubOptionItem> selectedList = new ArrayList<>();
            for (DeliverySubOptionItem subOptionItem : sub_options) {
                if (subOptionItem == null) {
                    continue;
                }
                if (subOptionItem.isSelected()) {
                    selectedList.add(subOptionItem);
                }
            }

            return selectedList;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setDeliverer_remark_prompt(String deliverer_remark_prompt) {
            this.deliverer_remark_prompt = deliverer_remark_prompt;
        }

        public void setMarker(String marker) {
            this.marker = marker;
        }

        public String getMarker() {
            return marker;
        }

        public void setPrompt(String prompt) {
            this.prompt = prompt;
        }

        public void setSub_options(List<DeliverySubOptionItem> sub_options) {
            this.sub_options = sub_options;
        }

        public String getTitle() {
            return title;
        }

        /**
         * These are the id values the classification checks match by exact string comparison.
         */
        public static final String NON_CONTACT = "0";
        public static final String OUT_DOOR = "2";

        public String getId() {
            return id;
        }

        public String getPrompt() {
            return prompt;
        }

        public String getDeliverer_remark_prompt() {
            return deliverer_remark_prompt;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        /**
         * 无接触配送
         */
        public boolean isNonContactDelivery() {
            // TextUtils.equals accepts nulls, so a null id reads as not non-contact rather than
            // throwing.
            return TextUtils.equals(id, NON_CONTACT);
        }

        public boolean isOutDoorDelivery() {
            // Uses the same exact comparison against OUT_DOOR; one option cannot match both
            // constants.
            return TextUtils.equals(id, OUT_DOOR);
        }

        public boolean isSelected() {
            return selected;
        }

        public List<DeliverySubOptionItem> getSub_options() {
            return sub_options;
        }

        public DeliveryOptionItem() {
        }

        protected DeliveryOptionItem(Parcel in) {
            id = in.readString();
            title = in.readString();
            deliverer_remark_prompt = in.readString();
            marker = in.readString();
            // Booleans travel as one byte; any non-zero byte reads back as true.
            selected = in.readByte() != 0;
            prompt = in.readString();
            sub_options = in.createTypedArrayList(DeliverySubOptionItem.CREATOR);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(title);
            dest.writeString(deliverer_remark_prompt);
            dest.writeString(marker);
            dest.writeByte((byte) (selected ? 1 : 0));
            dest.writeString(prompt);
            dest.writeTypedList(sub_options);
        }

        /**
         * Builds another instance by serializing this item to a JSON string and parsing that
         * string back into DeliveryOptionItem; which fields carry over depends on what the JSON
         * helpers read and write.
         */
        public DeliveryOptionItem copy() {
            String jsonString = JsonParseUtils.parseObjectToJson(this);
            return JsonParseUtils.parseObjectJson(jsonString, DeliveryOptionItem.class);
        }
    }

    /**
     * A child choice under one delivery option, made of an id, a title and a selected flag.
     */
    public static class DeliverySubOptionItem implements Parcelable {
        public static final Creator<DeliverySubOptionItem> CREATOR = new Creator<DeliverySubOptionItem>() {
            @Override
            public DeliverySubOptionItem createFromParcel(Parcel in) {
                return new DeliverySubOptionItem(in);
            }

            @Override
            public DeliverySubOptionItem[] newArray(int size) {
                return new DeliverySubOptionItem[size];
            }
        };
        private String id;
        private String title;
        private boolean selected;

        public void setId(String id) {
            this.id = id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public boolean isSelected() {
            return selected;
        }

        public String getId() {
            return id;
        }

        public DeliverySubOptionItem() {
        }

        protected DeliverySubOptionItem(Parcel in) {
            id = in.readString();
            title = in.readString();
            selected = in.readByte() != 0;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(title);
            dest.writeByte((byte) (selected ? 1 : 0));
        }

        /**
         * Equality and hash use only id, so two sub-options with the same id are equal even if
         * their title or selected flag differ, and two with null ids are equal. List contains,
         * indexOf and remove, as well as hash-based collections, follow this rule.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Compares with getClass rather than instanceof, so an instance of a subclass never
            // equals a plain DeliverySubOptionItem.
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            DeliverySubOptionItem that = (DeliverySubOptionItem) obj;
            return Objects.equals(this.id, that.id);
        }

        @Override
        public int hashCode() {
            // Hashing the id alone keeps hashCode consistent with equals; Objects.hash wraps the
            // id in an array, so a null id still hashes without error.
            return Objects.hash(this.id);
        }
    }
}
