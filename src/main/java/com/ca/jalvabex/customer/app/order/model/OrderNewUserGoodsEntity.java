/*
 * Models a goods selection, made up of a goods id, a quantity and the chosen attributes, as a tree
 * of parcelable value objects. Instances are assembled with nested Builders: AttrDetailsEntity
 * items go into a SelectedAttrsEntity.Builder, the SelectedAttrsEntity list goes into the outer
 * Builder, and build() copies the builder's fields into the entity. Each level writes its lists
 * with writeTypedList and reads them back with createTypedArrayList through the element type's
 * CREATOR, so every level must keep its read and write order identical.
 */
package com.ca.jalvabex.customer.app.order.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class OrderNewUserGoodsEntity implements Parcelable {

    /**
     * A public default quantity for callers. The Builder does not apply it, so a number that was
     * never set stays 0.
     */
    public static final int DEFAULT_NUMBER = 1;

    private String good_id;

    private int number;

    private List<SelectedAttrsEntity> selected_attrs;

    /**
     * A String rather than a boolean, passed through unchanged by the builder and the parcel.
     */
    private String is_new_user_special_dishes;

    /**
     * Assigns the builder's fields directly, so the entity holds the same selected_attrs list
     * object the builder was given.
     */
    public OrderNewUserGoodsEntity(Builder builder) {
        this.good_id = builder.good_id;
        this.number = builder.number;
        this.selected_attrs = builder.selected_attrs;
        this.is_new_user_special_dishes = builder.is_new_user_special_dishes;
    }

    public String getGood_id() {
        return good_id;
    }

    public int getNumber() {
        return number;
    }

    public List<SelectedAttrsEntity> getSelected_attrs() {
        return selected_attrs;
    }

    protected OrderNewUserGoodsEntity(Parcel in) {
        good_id                         = in.readString();
        number                          = in.readInt();
        // createTypedArrayList pairs with writeTypedList and rebuilds each element through
        // SelectedAttrsEntity.CREATOR; a list written as null is read back as null.
        selected_attrs                  = in.createTypedArrayList(SelectedAttrsEntity.CREATOR);
        is_new_user_special_dishes      = in.readString();
    }

    public static final Creator<OrderNewUserGoodsEntity> CREATOR = new Creator<OrderNewUserGoodsEntity>() {
        @Override
        public OrderNewUserGoodsEntity createFromParcel(Parcel in) {
            return new OrderNewUserGoodsEntity(in);
        }

        @Override
        public OrderNewUserGoodsEntity[] newArray(int size) {
            return new OrderNewUserGoodsEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(good_id);
        dest.writeInt(number);
        dest.writeTypedList(selected_attrs);
        dest.writeString(is_new_user_special_dishes);
    }

    /**
     * Fluent builder whose setters each return this so calls can be chained. Fields left unset
     * reach the entity as null or 0.
     */
    public static class Builder {
        private String good_id;

        private int number;

        private List<SelectedAttrsEntity> selected_attrs;

        private String is_new_user_special_dishes;

        public Builder setGoodId(String good_id) {
            this.good_id = good_id;
            return this;
        }

        public Builder setNumber(int number) {
            this.number = number;
            return this;
        }

        public Builder setSelectedAttrs(List<SelectedAttrsEntity> selected_attrs) {
            this.selected_attrs = selected_attrs;
            return this;
        }

        public Builder setIsNewUserSpecialDishes(String is_new_user_special_dishes) {
            this.is_new_user_special_dishes = is_new_user_special_dishes;
            return this;
        }

        /**
         * Each call creates a new entity from the builder's current values, so one builder can
         * produce several entities.
         */
        public OrderNewUserGoodsEntity build() {
            return new OrderNewUserGoodsEntity(this);
        }
    }

    /**
     * One chosen attribute group, with its count and the detail entries picked inside it.
     */
    public static class SelectedAttrsEntity implements Parcelable {
        private String attr_id;

        private int number;

        private List<AttrDetailsEntity> attr_details;

        public SelectedAttrsEntity(Builder builder) {
            this.attr_id = builder.attr_id;
            this.number = builder.number;
            this.attr_details = builder.attr_details;
        }

        public String getAttr_id() {
            return attr_id;
        }

        public int getNumber() {
            return number;
        }

        public List<AttrDetailsEntity> getAttr_details() {
            return attr_details;
        }

        protected SelectedAttrsEntity(Parcel in) {
            attr_id             = in.readString();
            number              = in.readInt();
            // Rebuilds the detail list through AttrDetailsEntity.CREATOR, from the slot where
            // writeToParcel wrote it.
            attr_details        = in.createTypedArrayList(AttrDetailsEntity.CREATOR);
        }

        public static final Creator<SelectedAttrsEntity> CREATOR = new Creator<SelectedAttrsEntity>() {
            @Override
            public SelectedAttrsEntity createFromParcel(Parcel in) {
                return new SelectedAttrsEntity(in);
            }

            @Override
            public SelectedAttrsEntity[] newArray(int size) {
                return new SelectedAttrsEntity[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(attr_id);
            dest.writeInt(number);
            dest.writeTypedList(attr_details);
        }

        /**
         * Follows the same fluent pattern as the outer Builder and produces one
         * SelectedAttrsEntity per build() call.
         */
        public static class Builder {
            private String attr_id;

            private int number;

            private List<AttrDetailsEntity> attr_details;

            public Builder setAttrId(String attr_id) {
                this.attr_id = attr_id;
                return this;
            }

            public Builder setNumber(int number) {
                this.number = number;
                return this;
            }

            public Builder setAttrDetails(List<AttrDetailsEntity> attr_details) {
                this.attr_details = attr_details;
                return this;
            }

            public SelectedAttrsEntity build() {
                return new SelectedAttrsEntity(this);
            }
        }

        /**
         * Leaf of the selection tree: one attribute detail id and its quantity. It is created
         * directly through its constructor rather than through a builder.
         */
        public static class AttrDetailsEntity implements Parcelable {
            private String attr_detail_id;

            private int number;

            public AttrDetailsEntity(String attr_detail_id, int number) {
                this.attr_detail_id = attr_detail_id;
                this.number = number;
            }

            public String getAttr_detail_id() {
                return attr_detail_id;
            }

            public int getNumber() {
                return number;
            }

            protected AttrDetailsEntity(Parcel in) {
                attr_detail_id = in.readString();
                number = in.readInt();
            }

            public static final Creator<AttrDetailsEntity> CREATOR = new Creator<AttrDetailsEntity>() {
                @Override
                public AttrDetailsEntity createFromParcel(Parcel in) {
                    return new AttrDetailsEntity(in);
                }

                @Override
                public AttrDetailsEntity[] newArray(int size) {
                    return new AttrDetailsEntity[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(attr_detail_id);
                dest.writeInt(number);
            }
        }

    }
}
