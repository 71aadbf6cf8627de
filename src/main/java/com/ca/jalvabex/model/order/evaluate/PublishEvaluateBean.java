/*
 * Carries the data for an order's review screen, namely a notice, one restaurant section, one
 * deliverer section, a title and two score-rule strings, and moves it between Android components
 * as a tree of Parcelable objects. Each nested type reads its fields in its Parcel constructor in
 * exactly the order its writeToParcel writes them. Parent types pass through to children with
 * writeParcelable/readParcelable or typed lists, so the parcel layout is the nesting of those
 * fixed orders. The two section types flatten their remarks objects through getters that return
 * empty strings or new empty lists when remarks are absent, and they supply a default text length
 * limit of 200.
 */
package com.ca.jalvabex.model.order.evaluate;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * All six fields are final and are assigned only by the Parcel constructor below.
 */
public class PublishEvaluateBean implements Parcelable {
    private final String noticeContent;
    private final RestaurantInfoDTO restaurantInfo;
    private final DelivererInfoDTO delivererInfo;

    private final String title;
    private final String platformScoreRule;
    private final String restaurantScoreRule;

    /**
     * Reads in the same order writeToParcel writes: notice, restaurant, deliverer, title, platform
     * rule, restaurant rule; adding or moving a field on one side only shifts every later read.
     */
    protected PublishEvaluateBean(Parcel in) {
        noticeContent = in.readString();
        // readParcelable needs the nested class's loader to locate its CREATOR; a null written by
        // writeParcelable comes back as null.
        restaurantInfo = in.readParcelable(RestaurantInfoDTO.class.getClassLoader());
        delivererInfo = in.readParcelable(DelivererInfoDTO.class.getClassLoader());
        title = in.readString();
        platformScoreRule = in.readString();
        restaurantScoreRule = in.readString();
    }

    public String getPlatformScoreRule() {
        return platformScoreRule;
    }

    public String getRestaurantScoreRule() {
        return restaurantScoreRule;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(noticeContent);
        // writeParcelable records the class name ahead of the contents so readParcelable can
        // choose the matching CREATOR; flags are passed down unchanged.
        dest.writeParcelable(restaurantInfo, flags);
        dest.writeParcelable(delivererInfo, flags);
        dest.writeString(title);
        dest.writeString(platformScoreRule);
        dest.writeString(restaurantScoreRule);
    }

    @Override
    public int describeContents() {
        // No file descriptors are held, so the content-description bitmask is zero.
        return 0;
    }

    /**
     * Android looks up this static field by name when unparceling; createFromParcel goes to the
     * protected constructor, the only constructor shown, and newArray backs typed array creation.
     */
    public static final Creator<PublishEvaluateBean> CREATOR = new Creator<PublishEvaluateBean>() {
        @Override
        public PublishEvaluateBean createFromParcel(Parcel in) {
            return new PublishEvaluateBean(in);
        }

        @Override
        public PublishEvaluateBean[] newArray(int size) {
            return new PublishEvaluateBean[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public String getNoticeContent() {
        return noticeContent;
    }

    public RestaurantInfoDTO getRestaurantInfo() {
        return restaurantInfo;
    }

    public DelivererInfoDTO getDelivererInfo() {
        return delivererInfo;
    }

    /**
     * Restaurant section: identity strings, the order number, the goods to review, the remarks
     * texts, a text length limit and rating categories.
     */
    public static class RestaurantInfoDTO implements Parcelable {
        private final String restaurantId;
        private final String restaurantName;
        private final String restaurantPhoto;
        private final String orderSn;   //订单编号

        /**
         * Null when a null list was written to the parcel.
         */
        private final List<OrderGoodsInfoDTO> orderGoodsInfo;
        private final RestaurantRemarksDTO restaurantRemarks;
        /**
         * Boxed so that a missing limit can be kept as null; getRestaurantContentMaxLength applies
         * the default.
         */
        private final Integer restaurantContentMaxLength;
        private final String noticeInspire;
        private final List<RatingData> ratings;

        public List<RatingData> getRatings() {
            return ratings;
        }

        public String getRestaurantId() {
            return restaurantId;
        }

        public String getRestaurantName() {
            return restaurantName;
        }

        public String getRestaurantPhoto() {
            return restaurantPhoto;
        }

        public String getOrderSn() {
            return orderSn;
        }

        public List<OrderGoodsInfoDTO> getOrderGoodsInfo() {
            return orderGoodsInfo;
        }

        public RestaurantRemarksDTO getRestaurantRemarks() {
            return restaurantRemarks;
        }

        public Integer getRestaurantContentMaxLength() {
            // Falls back to 200 when the limit is missing or zero: null gives 200, 0 gives 200,
            // 150 gives 150, and a negative value is passed through.
            return restaurantContentMaxLength != null && restaurantContentMaxLength != 0 ? restaurantContentMaxLength : 200;
        }

        public String getNoticeInspire() {
            return noticeInspire;
        }

        /**
         * These delegating getters return an empty string when the remarks object is missing; when
         * it exists, the field's own value is returned, null included.
         */
        public String getNoSubRatePrompt() {
            return restaurantRemarks == null ? "" : restaurantRemarks.getNoSubRatePrompt();
        }

        public String getAllBadPrompt() {
            return restaurantRemarks == null ? "" : restaurantRemarks.getAllBadPrompt();
        }

        public String getBadTaste() {
            return restaurantRemarks == null ? "" : restaurantRemarks.getBadTaste();
        }

        public String getBadPackage() {
            return restaurantRemarks == null ? "" : restaurantRemarks.getBadPackage();
        }

        public String getAllGood() {
            return restaurantRemarks == null ? "" : restaurantRemarks.getAllGood();
        }

        /**
         * Reads the remarks' groupPurchaseGuide field even though the getter name differs.
         */
        public String getGroupPurchaseDesc() {
            return restaurantRemarks == null ? "" : restaurantRemarks.getGroupPurchaseGuide();
        }

        /**
         * Returns a new empty list on each call when remarks are absent, so anything added to it
         * is not kept.
         */
        public List<String> getStarMarks() {
            return restaurantRemarks == null ? new ArrayList<>() : restaurantRemarks.getStarMarks();
        }

        protected RestaurantInfoDTO(Parcel in) {
            restaurantId = in.readString();
            restaurantName = in.readString();
            restaurantPhoto = in.readString();
            orderSn = in.readString();
            // createTypedArrayList rebuilds each item with OrderGoodsInfoDTO.CREATOR and yields
            // null when a null list was written.
            orderGoodsInfo = in.createTypedArrayList(OrderGoodsInfoDTO.CREATOR);
            restaurantRemarks = in.readParcelable(RestaurantRemarksDTO.class.getClassLoader());
            // A flag byte says whether the Integer was null: 0 means null with no int after it,
            // any other value means an int follows.
            if (in.readByte() == 0) {
                restaurantContentMaxLength = null;
            } else {
                restaurantContentMaxLength = in.readInt();
            }
            noticeInspire = in.readString();
            ratings = in.createTypedArrayList(RatingData.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(restaurantId);
            dest.writeString(restaurantName);
            dest.writeString(restaurantPhoto);
            dest.writeString(orderSn);
            // writeTypedList writes each element with its own writeToParcel, matching
            // createTypedArrayList on the read side.
            dest.writeTypedList(orderGoodsInfo);
            dest.writeParcelable(restaurantRemarks, flags);
            // Mirrors the constructor's flag: a null limit writes only byte 0, a limit of 150
            // writes byte 1 then 150; writing the int without the flag would throw off every later
            // read.
            if (restaurantContentMaxLength == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(restaurantContentMaxLength);
            }
            dest.writeString(noticeInspire);
            // Ratings are written last, so a field added after this line must also be read after
            // ratings in the constructor.
            dest.writeTypedList(ratings);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<RestaurantInfoDTO> CREATOR = new Creator<RestaurantInfoDTO>() {
            @Override
            public RestaurantInfoDTO createFromParcel(Parcel in) {
                return new RestaurantInfoDTO(in);
            }

            @Override
            public RestaurantInfoDTO[] newArray(int size) {
                return new RestaurantInfoDTO[size];
            }
        };

        /**
         * One ordered item with id, name and photo, plus a satisfaction value that callers set
         * after construction; SubmitEvaluateRequest sends this type as its goods reviews.
         */
        public static class OrderGoodsInfoDTO implements Parcelable {
            private final String goodsId;
            private final String goodsName;
            private final String goodsPhoto;
            private Integer goodsSatisfy;

            /**
             * Reads the three strings written below; goodsSatisfy is left null here and is set
             * through setGoodsSatisfy.
             */
            protected OrderGoodsInfoDTO(Parcel in) {
                goodsId = in.readString();
                goodsName = in.readString();
                goodsPhoto = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(goodsId);
                dest.writeString(goodsName);
                dest.writeString(goodsPhoto);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<OrderGoodsInfoDTO> CREATOR = new Creator<OrderGoodsInfoDTO>() {
                @Override
                public OrderGoodsInfoDTO createFromParcel(Parcel in) {
                    return new OrderGoodsInfoDTO(in);
                }

                @Override
                public OrderGoodsInfoDTO[] newArray(int size) {
                    return new OrderGoodsInfoDTO[size];
                }
            };

            public String getGoodsId() {
                return goodsId;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public String getGoodsPhoto() {
                return goodsPhoto;
            }

            public Integer getGoodsSatisfy() {
                // Reports 0 while no value has been set, so callers never unbox a null.
                return goodsSatisfy == null ? 0 : goodsSatisfy;
            }

            public void setGoodsSatisfy(Integer goodsSatisfy) {
                this.goodsSatisfy = goodsSatisfy;
            }


        }

        /**
         * Restaurant-side prompt texts and a star-marks list; RestaurantInfoDTO exposes each
         * through a null-guarded getter.
         */
        public static class RestaurantRemarksDTO implements Parcelable {
            private final String noSubRatePrompt;
            private final String allBadPrompt;
            private final String badTaste;
            private final String badPackage;
            private final String allGood;
            private final List<String> starMarks;
            private final String groupPurchaseGuide;

            protected RestaurantRemarksDTO(Parcel in) {
                noSubRatePrompt = in.readString();
                allBadPrompt = in.readString();
                badTaste = in.readString();
                badPackage = in.readString();
                allGood = in.readString();
                // createStringArrayList pairs with writeStringList below and returns null for a
                // null list.
                starMarks = in.createStringArrayList();
                groupPurchaseGuide = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(noSubRatePrompt);
                dest.writeString(allBadPrompt);
                dest.writeString(badTaste);
                dest.writeString(badPackage);
                dest.writeString(allGood);
                dest.writeStringList(starMarks);
                dest.writeString(groupPurchaseGuide);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<RestaurantRemarksDTO> CREATOR = new Creator<RestaurantRemarksDTO>() {
                @Override
                public RestaurantRemarksDTO createFromParcel(Parcel in) {
                    return new RestaurantRemarksDTO(in);
                }

                @Override
                public RestaurantRemarksDTO[] newArray(int size) {
                    return new RestaurantRemarksDTO[size];
                }
            };

            public String getNoSubRatePrompt() {
                return noSubRatePrompt;
            }

            public String getAllBadPrompt() {
                return allBadPrompt;
            }

            public String getBadTaste() {
                return badTaste;
            }

            public String getBadPackage() {
                return badPackage;
            }

            public String getAllGood() {
                return allGood;
            }

            public String getGroupPurchaseGuide() {
                return groupPurchaseGuide;
            }

            public List<String> getStarMarks() {
                return starMarks;
            }
        }

        /**
         * One rating category with a type, a name and an empty-state text; its fields are not
         * final, but nothing shown assigns them outside the Parcel constructor.
         */
        public static class RatingData implements Parcelable {
            private String type;
            private String name;
            private String emptyTips;

            /**
             * Reads type, name and emptyTips in the order writeToParcel writes them.
             */
            protected RatingData(Parcel in) {
                type = in.readString();
                name = in.readString();
                emptyTips = in.readString();
            }

            public static final Creator<RatingData> CREATOR = new Creator<RatingData>() {
                @Override
                public RatingData createFromParcel(Parcel in) {
                    return new RatingData(in);
                }

                @Override
                public RatingData[] newArray(int size) {
                    return new RatingData[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(type);
                dest.writeString(name);
                dest.writeString(emptyTips);
            }

            public String getType() {
                return type;
            }

            public String getName() {
                return name;
            }

            public String getEmptyTips() {
                return emptyTips;
            }
        }
    }

    /**
     * Deliverer section: id, title, name, avatar, a text length limit and remarks holding button
     * labels and tag lists.
     */
    public static class DelivererInfoDTO implements Parcelable {
        private final String delivererUserId;
        private final String title;
        private final String delivererName;
        private final String avatar;
        private final Integer delivererContentMaxLength;
        private final DelivererRemarksDTO delivererRemarks;

        public String getTitle() {
            return title;
        }

        public String getDelivererName() {
            return delivererName;
        }

        public Integer getDelivererContentMaxLength() {
            // Same default rule as the restaurant limit: null or 0 gives 200, and any other value
            // is returned as it is.
            return delivererContentMaxLength == null || delivererContentMaxLength == 0 ? 200 : delivererContentMaxLength;
        }

        public String getSatisfyBtn() {
            return delivererRemarks == null ? "" : delivererRemarks.getSatisfyBtn();
        }

        public String getDissatisfiedBtn() {
            return delivererRemarks == null ? "" : delivererRemarks.getDissatisfiedBtn();
        }

        /**
         * When remarks are absent, each call returns a new empty ArrayList.
         */
        public List<String> getSatisfyRemark() {
            return delivererRemarks == null ? new ArrayList<>() : delivererRemarks.getSatisfyRemark();
        }

        public List<String> getDissatisfiedRemark() {
            return delivererRemarks == null ? new ArrayList<>() : delivererRemarks.getDissatisfiedRemark();
        }

        public String getDissatisfiedPrompt() {
            return delivererRemarks == null ? "" : delivererRemarks.getDissatisfiedPrompt();
        }

        public String getDelivererUserId() {
            return delivererUserId;
        }

        public String getAvatar() {
            return avatar;
        }

        protected DelivererInfoDTO(Parcel in) {
            delivererUserId = in.readString();
            title = in.readString();
            delivererName = in.readString();
            avatar = in.readString();
            // Flag byte then an optional int, mirroring writeToParcel; here the Integer comes
            // before the remarks object, while in the restaurant section it comes after the
            // remarks.
            if (in.readByte() == 0) {
                delivererContentMaxLength = null;
            } else {
                delivererContentMaxLength = in.readInt();
            }
            delivererRemarks = in.readParcelable(DelivererRemarksDTO.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(delivererUserId);
            dest.writeString(title);
            dest.writeString(delivererName);
            dest.writeString(avatar);
            if (delivererContentMaxLength == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(delivererContentMaxLength);
            }
            dest.writeParcelable(delivererRemarks, flags);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<DelivererInfoDTO> CREATOR = new Creator<DelivererInfoDTO>() {
            @Override
            public DelivererInfoDTO createFromParcel(Parcel in) {
                return new DelivererInfoDTO(in);
            }

            @Override
            public DelivererInfoDTO[] newArray(int size) {
                return new DelivererInfoDTO[size];
            }
        };

        /**
         * Button labels, a prompt and two tag lists; dissatisfied tags are written before
         * satisfied ones, and the constructor reads them in that same order.
         */
        public static class DelivererRemarksDTO implements Parcelable {
            private final String satisfyBtn;
            private final String dissatisfiedBtn;
            private final String dissatisfiedPrompt;
            private final List<String> dissatisfiedRemark;
            private final List<String> satisfyRemark;

            protected DelivererRemarksDTO(Parcel in) {
                satisfyBtn = in.readString();
                dissatisfiedBtn = in.readString();
                dissatisfiedPrompt = in.readString();
                dissatisfiedRemark = in.createStringArrayList();
                satisfyRemark = in.createStringArrayList();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(satisfyBtn);
                dest.writeString(dissatisfiedBtn);
                dest.writeString(dissatisfiedPrompt);
                dest.writeStringList(dissatisfiedRemark);
                dest.writeStringList(satisfyRemark);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<DelivererRemarksDTO> CREATOR = new Creator<DelivererRemarksDTO>() {
                @Override
                public DelivererRemarksDTO createFromParcel(Parcel in) {
                    return new DelivererRemarksDTO(in);
                }

                @Override
                public DelivererRemarksDTO[] newArray(int size) {
                    return new DelivererRemarksDTO[size];
                }
            };

            public String getSatisfyBtn() {
                return satisfyBtn;
            }

            public String getDissatisfiedBtn() {
                return dissatisfiedBtn;
            }

            public String getDissatisfiedPrompt() {
                return dissatisfiedPrompt;
            }

            public List<String> getDissatisfiedRemark() {
                return dissatisfiedRemark;
            }

            public List<String> getSatisfyRemark() {
                return satisfyRemark;
            }

        }
    }

}
