/*
 * Sends an add-to-cart or remove-from-cart change to the goods-detail API and returns the updated
 * mini cart. The use case inherits the login gate, so a logged-out user is sent to login before
 * any call is made. It shows its own loading unless setShowLoading(false) is called.
 * AddGoodsToCartRequest is built through its Builder and carries the cart line's identity,
 * quantity and nested attribute choices. It can travel between components as a Parcelable, but its
 * two trace ids are transient and left out of the parcel.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.usecase;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.lifecycle.LifecycleOwner;

import ca.jalvabex.common.base.request.BaseRequest;
import ca.jalvabex.lib_net.FTRetrofitClientV3;
import ca.jalvabex.lib_net.base.BaseResponse2;
import ca.jalvabex.lib_net.base.ExtraData;

import com.ca.jalvabex.customer.app.restaurantdetail.api.GoodsDetailApi;
import com.ca.jalvabex.customer.app.restaurantdetail.module.MiniShopCartBean;

import io.reactivex.Observable;

import java.util.List;

public class DoAddGoodsToShopCartUseCase extends CheckLoginUseCase<DoAddGoodsToShopCartUseCase.AddGoodsToCartRequest, MiniShopCartBean, ExtraData> {

    /**
     * Defaults to true, so callers that never call setShowLoading get the use case's loading
     * indicator.
     */
    private boolean showLoading = true;

    public DoAddGoodsToShopCartUseCase(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public void setShowLoading(boolean isShowLoading) {
        this.showLoading = isShowLoading;
    }

    @Override
    public boolean isShowLoading() {
        return showLoading;
    }

    @Override
    protected Observable<BaseResponse2<MiniShopCartBean, ExtraData>> getObserver(AddGoodsToCartRequest request) {
        // The request and its two trace ids are handed to the API method as separate arguments; a
        // request rebuilt from a Parcel passes null for both ids.
        return FTRetrofitClientV3.INSTANCE.getService(GoodsDetailApi.class).addGoodsToShopCart(request, request.getTraceId(), request.getGTraceId());
    }

    /**
     * Instances come from Builder.build or from a Parcel; after construction, the only change
     * possible is setFanDealsGoodShowType.
     */
    public static class AddGoodsToCartRequest extends BaseRequest implements Parcelable {

        private String cartId;
        private String restaurantId;
        /**
         * A primitive int, so a shipping type the builder never set is sent as 0.
         */
        private int shippingType;
        private String bulkDeliverySn;
        private String skuId;
        private List<AttributeItem> attrInfos;

        /**
         * Boxed, so an unset count stays null instead of becoming 0; the parcel code keeps that
         * null by using writeValue and readValue.
         */
        private Integer count;
        private String bulkDeliveryId;//拼单ID
        private String itemId;
        private String goodsIdentityCode;
        /**
         * Holds "add" or "reduce" when the builder's setAddType or setReduceType was used, and
         * null otherwise.
         */
        private String shoppingCartType;
        private String showType;
        private String couponId;
        private String institutionId;
        private String deliveryStartTime;
        private String deliveryEndTime;

        /**
         * Transient and never passed to writeToParcel, so these ids exist only on the instance the
         * builder made.
         */
        private transient String rTraceId;
        private transient String gTraceId;

        private AddGoodsToCartRequest(Builder builder) {
            cartId = builder.cartId;
            restaurantId = builder.restaurantId;
            shippingType = builder.shippingType;
            bulkDeliverySn = builder.bulkDeliverySn;
            skuId = builder.skuId;
            attrInfos = builder.attrInfos;
            count = builder.count;
            bulkDeliveryId = builder.bulkDeliveryId;
            rTraceId = builder.rTraceId;
            gTraceId = builder.gTraceId;
            itemId = builder.itemId;
            // The builder's goodsIdentityType is stored as goodsIdentityCode. List fields are
            // plain reference assignments, so the request and the builder share the same attrInfos
            // list.
            goodsIdentityCode = builder.goodsIdentityType;
            shoppingCartType = builder.shoppingCartType;
            showType = builder.showType;
            couponId = builder.couponId;
            institutionId = builder.institutionId;
            deliveryStartTime = builder.deliveryStartTime;
            deliveryEndTime = builder.deliveryEndTime;
        }

        public String getCouponId() {
            return couponId;
        }

        public String getSkuId() {
            return skuId;
        }

        /**
         * 标记为 FAN_DEALS 商品
         */
        public void setFanDealsGoodShowType() {
            // Replaces any showType that was set through the builder.
            showType = "FAN_DEALS";
        }

        /**
         * Read by getObserver when the call is sent; it is null after a parcel round trip.
         */
        public String getTraceId() {
            return rTraceId;
        }

        public String getGTraceId() {
            return gTraceId;
        }

        public int getShippingType() {
            return shippingType;
        }

        public String getCartId() {
            return cartId;
        }

        public String getRestaurantId() {
            return restaurantId;
        }

        public String getGoodsIdentityCode() {
            return goodsIdentityCode;
        }

        public Integer getCount() {
            return count;
        }

        public String getBulkDeliverySn() {
            return bulkDeliverySn;
        }


        public String getInstitutionId() {
            return institutionId;
        }

        public String getDeliveryEndTime() {
            return deliveryEndTime;
        }

        public String getDeliveryStartTime() {
            return deliveryStartTime;
        }


        // 加减购物车时的交互
        public static class Builder {

            /**
             * The fields mirror the request's fields. Every setter returns this for chaining, and
             * unset fields keep Java defaults: null, or 0 for shippingType.
             */
            private String cartId;
            private String restaurantId;
            private int shippingType;
            private String bulkDeliverySn;
            private String skuId;
            private List<AttributeItem> attrInfos;
            private Integer count;
            private String bulkDeliveryId;//拼单ID
            private String itemId;
            private String goodsIdentityType;
            private String shoppingCartType;
            private String showType;
            private String couponId;
            private String institutionId;
            private String deliveryStartTime;
            private String deliveryEndTime;

            private String rTraceId;
            private String gTraceId;

            public Builder setGoodsIdentityType(String goodsIdentityType) {
                this.goodsIdentityType = goodsIdentityType;
                return this;
            }

            public Builder setGTraceId(String gTraceId) {
                this.gTraceId = gTraceId;
                return this;
            }

            public Builder setRTraceId(String rTraceId) {
                this.rTraceId = rTraceId;
                return this;
            }

            public Builder setBulkDeliveryId(String bulkDeliveryId) {
                this.bulkDeliveryId = bulkDeliveryId;
                return this;
            }

            public Builder setCount(Integer count) {
                this.count = count;
                return this;
            }

            public Builder setCartId(String cartId) {
                this.cartId = cartId;
                return this;
            }

            public Builder setRestaurantId(String restaurantId) {
                this.restaurantId = restaurantId;
                return this;
            }

            public Builder setShippingType(int shippingType) {
                this.shippingType = shippingType;
                return this;
            }

            /**
             * Writes the same field as setBulkDeliverySn, so whichever of the two is called last
             * wins.
             */
            public Builder setSn(String sn) {
                this.bulkDeliverySn = sn;
                return this;
            }

            public Builder setSkuId(String skuId) {
                this.skuId = skuId;
                return this;
            }

            public Builder setAttrInfos(List<AttributeItem> attrInfos) {
                this.attrInfos = attrInfos;
                return this;
            }

            public Builder setItemId(String itemId) {
                this.itemId = itemId;
                return this;
            }

            public Builder setBulkDeliverySn(String bulkDeliverySn) {
                this.bulkDeliverySn = bulkDeliverySn;
                return this;
            }

            /**
             * setAddType and setReduceType share one field, so the later call decides the
             * direction; for example, setAddType().setReduceType() sends "reduce".
             */
            public Builder setAddType() {
                this.shoppingCartType = "add";
                return this;
            }

            public Builder setReduceType() {
                this.shoppingCartType = "reduce";
                return this;
            }

            public Builder setShowType(String showType) {
                this.showType = showType;
                return this;
            }

            public Builder setCouponId(String couponId) {
                this.couponId = couponId;
                return this;
            }

            public Builder setInstitutionId(String institutionId) {
                this.institutionId = institutionId;
                return this;
            }

            public Builder setDeliveryStartTime(String deliveryStartTime) {
                this.deliveryStartTime = deliveryStartTime;
                return this;
            }

            public Builder setDeliveryEndTime(String deliveryEndTime) {
                this.deliveryEndTime = deliveryEndTime;
                return this;
            }

            public AddGoodsToCartRequest build() {
                // Each call builds a new request from the builder's current values, so one builder
                // can produce several requests that share its list references.
                return new AddGoodsToCartRequest(this);
            }
        }

        /**
         * Reads the fields in exactly the order writeToParcel writes them, sixteen values in all.
         * Adding, removing or reordering a field in one method but not the other shifts every
         * later value. The trace ids are not read, so they stay null.
         */
        protected AddGoodsToCartRequest(Parcel in) {
            cartId = in.readString();
            restaurantId = in.readString();
            shippingType = in.readInt();
            bulkDeliverySn = in.readString();
            skuId = in.readString();
            // createTypedArrayList rebuilds each nested AttributeItem through its CREATOR, and a
            // null list written by writeTypedList comes back as null.
            attrInfos = in.createTypedArrayList(AttributeItem.CREATOR);
            count = (Integer) in.readValue(Integer.class.getClassLoader());
            bulkDeliveryId = in.readString();
            itemId = in.readString();
            goodsIdentityCode = in.readString();
            shoppingCartType = in.readString();
            showType = in.readString();
            couponId = in.readString();
            institutionId = in.readString();
            deliveryStartTime = in.readString();
            deliveryEndTime = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(cartId);
            dest.writeString(restaurantId);
            // The one primitive among the request's fields; its position between restaurantId and
            // bulkDeliverySn must match the readInt in the Parcel constructor.
            dest.writeInt(shippingType);
            dest.writeString(bulkDeliverySn);
            dest.writeString(skuId);
            dest.writeTypedList(attrInfos);
            dest.writeValue(count);
            dest.writeString(bulkDeliveryId);
            dest.writeString(itemId);
            dest.writeString(goodsIdentityCode);
            dest.writeString(shoppingCartType);
            dest.writeString(showType);
            dest.writeString(couponId);
            dest.writeString(institutionId);
            dest.writeString(deliveryStartTime);
            dest.writeString(deliveryEndTime);
        }

        @Override
        public int describeContents() {
            // No file descriptors are written, so no content flags are reported.
            return 0;
        }

        /**
         * Required by Parcelable: createFromParcel delegates to the Parcel constructor, and
         * newArray makes an empty array of the given size.
         */
        public static final Creator<AddGoodsToCartRequest> CREATOR = new Creator<AddGoodsToCartRequest>() {
            @Override
            public AddGoodsToCartRequest createFromParcel(Parcel in) {
                return new AddGoodsToCartRequest(in);
            }

            @Override
            public AddGoodsToCartRequest[] newArray(int size) {
                return new AddGoodsToCartRequest[size];
            }
        };

        /**
         * One attribute choice, made of an id, a type string and its chosen values. A value can
         * carry its own attribute list, so parceling recurses from here into AttributeValueItem
         * and back.
         */
        public static class AttributeItem implements android.os.Parcelable {

            private String attrId;
            private List<AttributeValueItem> attrDetails;
            private String type;

            public AttributeItem(String arrtId, List<AttributeValueItem> attrDetails, String type) {
                this.attrId = arrtId;
                this.attrDetails = attrDetails;
                this.type = type;
            }

            protected AttributeItem(Parcel in) {
                attrId = in.readString();
                // The order must match writeToParcel: id, then the value list, then type.
                attrDetails = in.createTypedArrayList(AttributeValueItem.CREATOR);
                type = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(attrId);
                dest.writeTypedList(attrDetails);
                dest.writeString(type);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<AttributeItem> CREATOR = new Creator<AttributeItem>() {
                @Override
                public AttributeItem createFromParcel(Parcel in) {
                    return new AttributeItem(in);
                }

                @Override
                public AttributeItem[] newArray(int size) {
                    return new AttributeItem[size];
                }
            };
        }

        /**
         * One chosen value, with a count and optional nested attributes, forming a tree together
         * with AttributeItem.
         */
        public static class AttributeValueItem implements android.os.Parcelable {
            private String id;
            private Integer count;
            private List<AttributeItem> attrInfos;

            public AttributeValueItem(String valueId, Integer count, List<AttributeItem> attrInfos) {
                this.id = valueId;
                this.count = count;
                this.attrInfos = attrInfos;
            }

            protected AttributeValueItem(Parcel in) {
                id = in.readString();
                // count goes through readInt and writeInt as a primitive, so it is always non-null
                // after a round trip.
                count = in.readInt();
                attrInfos = in.createTypedArrayList(AttributeItem.CREATOR);
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(id);
                dest.writeInt(count);
                // Nested attributes are written last, after id and count, in the same order the
                // Parcel constructor reads them.
                dest.writeTypedList(attrInfos);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<AttributeValueItem> CREATOR = new Creator<AttributeValueItem>() {
                @Override
                public AttributeValueItem createFromParcel(Parcel in) {
                    return new AttributeValueItem(in);
                }

                @Override
                public AttributeValueItem[] newArray(int size) {
                    return new AttributeValueItem[size];
                }
            };
        }
    }
}
