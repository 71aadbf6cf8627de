/*
 * Builds a request to add or reduce a goods item in the mini cart and sends it through
 * ChRestaurantApiService.miniCartAddGoods, expecting a MiniShopCartBean back. Callers fill a
 * MiniCartAddGoodsRequest.Builder and call build. getObserver then passes the request itself, plus
 * its two trace ids, as separate arguments. The trace ids are transient and are not written to the
 * parcel, so they exist only on the original object and come back null after a Parcel round trip.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.usecase;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.lifecycle.LifecycleOwner;

import ca.jalvabex.common.base.request.BaseRequest;
import ca.jalvabex.lib_net.FTRetrofitClientV3;
import ca.jalvabex.lib_net.base.BaseResponse2;
import ca.jalvabex.lib_net.base.ExtraData;

import com.ca.jalvabex.customer.app.restaurantdetail.module.MiniShopCartBean;
import com.ca.jalvabex.customer.app.restaurantdetail_ch.api.ChRestaurantApiService;

import io.reactivex.Observable;

public class QueryMiniCartAddGoodsUseCase extends CheckLoginUseCase<QueryMiniCartAddGoodsUseCase.MiniCartAddGoodsRequest, MiniShopCartBean, ExtraData> {

    public QueryMiniCartAddGoodsUseCase(LifecycleOwner lifecycleOwner){
        super(lifecycleOwner);
    }

    /**
     * Each call looks the service up again. The request is the first argument, and the two trace
     * ids follow as their own arguments because the transient fields are not part of the request's
     * Java-serialized form.
     */
    @Override
    protected Observable<BaseResponse2<MiniShopCartBean,ExtraData>> getObserver(MiniCartAddGoodsRequest request) {
        return FTRetrofitClientV3.INSTANCE.getService(ChRestaurantApiService.class).miniCartAddGoods(request,request.getTraceId(),request.getGTraceId());
    }
    /**
     * Answers false to the base class's isShowLoading query for every request of this use case.
     */
    @Override
    protected boolean isShowLoading(){
        return false;
    }

    /**
     * Immutable once created, because there are no setters. Instances come only from Builder.build
     * or from CREATOR.
     */
    public static class MiniCartAddGoodsRequest extends BaseRequest implements Parcelable {

        private String itemId;
        private Integer count;
        private String cartId;
        /**
         * Transient and never parceled, so the only place this value is used is the separate
         * argument in getObserver.
         */
        private transient String rTraceId;
        private transient String gTraceId;
        /**
         * Holds "add" or "reduce" when set through the builder, and stays null if neither type
         * setter was called.
         */
        private String shoppingCartType;
        private String showType;
        private String institutionId;
        private String deliveryStartTime;
        private String deliveryEndTime;
        private String restaurantId;
        /**
         * Kept as its own field and carried through the parcel as a nullable value.
         */
        private  Integer shippingType;


        /**
         * Copies every builder field, including both trace ids, so later changes to the builder do
         * not reach this request.
         */
        public MiniCartAddGoodsRequest(Builder builder){
            this.itemId = builder.itemId;
            this.count = builder.count;
            this.cartId = builder.cartId;
            this.rTraceId = builder.rTraceId;
            this.gTraceId = builder.gTraceId;
            this.shoppingCartType = builder.shoppingCartType;
            this.showType = builder.showType;
            this.institutionId = builder.institutionId;
            this.deliveryStartTime = builder.deliveryStartTime;
            this.deliveryEndTime = builder.deliveryEndTime;
            this.restaurantId = builder.restaurantId;
            this.shippingType = builder.shippingType;
        }
        /**
         * Read by getObserver as the second argument; it returns null on a request rebuilt from a
         * Parcel.
         */
        public String getTraceId(){
            return rTraceId;
        }
        public String getGTraceId(){
            return gTraceId;
        }
        public String getCartId(){
            return cartId;
        }
        public Integer getCount(){
            return count;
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

        public String getRestaurantId() {
            return restaurantId;
        }

        /**
         * Fields must be read in exactly the order writeToParcel writes them; both trace ids are
         * not carried and come back null.
         */
        protected MiniCartAddGoodsRequest(Parcel in) {
            itemId = in.readString();
            // readValue pairs with writeValue, so a null count survives the round trip, which
            // readInt could not express.
            count = (Integer) in.readValue(Integer.class.getClassLoader());
            cartId = in.readString();
            shoppingCartType = in.readString();
            showType = in.readString();
            institutionId = in.readString();
            deliveryStartTime = in.readString();
            deliveryEndTime = in.readString();
            restaurantId = in.readString();
            shippingType = (Integer) in.readValue(Integer.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order here fixes the parcel layout: item, count, cart, cart type, show type,
            // institution, delivery start, delivery end, restaurant, shipping type. Adding a field
            // means changing the Parcel constructor in the same place.
            dest.writeString(itemId);
            // writeValue records the value's type along with it, so null is allowed and readValue
            // can restore an Integer.
            dest.writeValue(count);
            dest.writeString(cartId);
            dest.writeString(shoppingCartType);
            dest.writeString(showType);
            dest.writeString(institutionId);
            dest.writeString(deliveryStartTime);
            dest.writeString(deliveryEndTime);
            dest.writeString(restaurantId);
            dest.writeValue(shippingType);
        }

        @Override
        public int describeContents() {
            // Zero, because no file descriptors are written.
            return 0;
        }

        /**
         * Lets Android rebuild the request from a Parcel, for example out of a Bundle. The rebuilt
         * request has null trace ids.
         */
        public static final Creator<MiniCartAddGoodsRequest> CREATOR = new Creator<MiniCartAddGoodsRequest>() {
            @Override
            public MiniCartAddGoodsRequest createFromParcel(Parcel in) {
                return new MiniCartAddGoodsRequest(in);
            }

            @Override
            public MiniCartAddGoodsRequest[] newArray(int size) {
                return new MiniCartAddGoodsRequest[size];
            }
        };

        /**
         * A mutable, chainable collector. Each build call makes a new request from the current
         * values, so one builder can produce several requests.
         */
        public static class Builder{
            private String itemId;
            private Integer count;
            private String cartId;
            private String rTraceId;
            private  String gTraceId;
            private String shoppingCartType;
            private String showType;
            private String institutionId;
            private String deliveryStartTime;
            private String deliveryEndTime;
            private String restaurantId;
            private  Integer shippingType;



            public Builder setGTraceId(String gTraceId){
                this.gTraceId = gTraceId;
                return this;
            }

            public Builder setTraceId(String traceId){
                this.rTraceId = traceId;
                return this;
            }

            public Builder setItemId(String itemId){
                this.itemId = itemId;
                return this;
            }
            public Builder setCount(Integer count){
                this.count = count;
                return this;
            }
            public Builder setCartId(String cartId){
                this.cartId = cartId;
                return this;
            }
            /**
             * Both type setters write the same field, so whichever of setAddType or setReduceType
             * is called last wins.
             */
            public Builder setAddType(){
                this.shoppingCartType = "add";
                return this;
            }
            public Builder setReduceType(){
                this.shoppingCartType = "reduce";
                return this;
            }
            public Builder setShowType(String showType){
                this.showType = showType;
                return this;
            }
            public Builder setInstitutionId(String institutionId){
                this.institutionId = institutionId;
                return this;
            }
            public Builder setDeliveryStartTime(String deliveryStartTime){
                this.deliveryStartTime = deliveryStartTime;
                return this;
            }
            public Builder setDeliveryEndTime(String deliveryEndTime){
                this.deliveryEndTime = deliveryEndTime;
                return this;
            }
            public Builder setRestaurantId(String restaurantId){
                this.restaurantId = restaurantId;
                return this;
            }
            public Builder setShippingType(Integer shippingType){
                this.shippingType = shippingType;
                return this;
            }
            /**
             * Nothing is checked here; any field left unset, including count, stays null in the
             * request.
             */
            public MiniCartAddGoodsRequest build (){
                return new MiniCartAddGoodsRequest(this);
            }
        }
    }

}
