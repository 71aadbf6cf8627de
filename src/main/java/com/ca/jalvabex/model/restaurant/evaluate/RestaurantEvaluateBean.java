/*
 * Holds one page of restaurant reviews and carries it between Android components through Parcel.
 * The outer bean keeps paging state and a list of ReviewInfoVosDTO, and each review nests
 * attachment, author-tag, goods, owner-reply, deliverer and group-purchase types that parcel
 * themselves in turn. Each writeToParcel emits fields in exactly the order its Parcel constructor
 * reads them, with a presence byte before each nullable Integer, so a change on one side must be
 * mirrored on the other. Getters turn null numbers and flags into 0 or false. Several review
 * fields are UI state set by callers after loading, and these never enter the parcel.
 */
package com.ca.jalvabex.model.restaurant.evaluate;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.ca.jalvabex.model.common.RestaurantType;
import com.ca.jalvabex.model.order.common.OrderBusinessType;

import java.util.ArrayList;
import java.util.List;

public class RestaurantEvaluateBean implements Parcelable {

    /**
     * page, hasNext and vipOpen keep null apart from a real value so the parcel can round-trip all
     * three states; callers going through the getters see 0 or false instead of null.
     */
    private final Integer page;
    private final Boolean hasNext;
    private final Boolean vipOpen;
    private final List<ReviewInfoVosDTO> reviewInfoVos;
    private final String sessionId;
    /**
     * Not written by writeToParcel, so an instance rebuilt from a Parcel has a null view-type list
     * until setViewTypeList is called again.
     */
    private List<RestaurantEvaluateViewTypeBean> viewTypeList;

    public void setViewTypeList(List<RestaurantEvaluateViewTypeBean> viewTypeList) {
        this.viewTypeList = viewTypeList;
    }

    public List<RestaurantEvaluateViewTypeBean> getViewTypeList() {
        return viewTypeList;
    }

    /**
     * Null and false both give false, so the boxed result is never null and can be unboxed
     * directly.
     */
    public Boolean isVipOpen() {
        return vipOpen != null && vipOpen;
    }

    /**
     * A missing page number reads as 0.
     */
    public Integer getPage() {
        return page == null ? 0 : page;
    }

    /**
     * Null and false both give false, so paging code can unbox the result without a null check.
     */
    public Boolean getHasNext() {
        return hasNext != null && hasNext;
    }

    public List<ReviewInfoVosDTO> getReviewInfoVos() {
        return reviewInfoVos;
    }

    public String getSessionId() {
        return sessionId;
    }

    /**
     * Turns a color string such as "#FF0000" into a packed ARGB int through Color.parseColor. A
     * null or empty string, or one that parseColor rejects with an exception, gives
     * Color.TRANSPARENT, so a tag with a bad color draws nothing instead of throwing.
     */
    private static int getColor(String color) {
        if (!TextUtils.isEmpty(color)) {
            try {
                return Color.parseColor(color);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return Color.TRANSPARENT;
    }

    /**
     * Reads in the same order writeToParcel writes: page, hasNext, review list, sessionId,
     * vipOpen; any reordering on either side shifts every later field.
     */
    protected RestaurantEvaluateBean(Parcel in) {
        // A 0 byte marks a null page; any other byte means an int follows.
        if (in.readByte() == 0) {
            page = null;
        } else {
            page = in.readInt();
        }
        byte tmpHasNext = in.readByte();
        // Three-state decode: 0 is null, 1 is true, and any other byte is false; writeToParcel
        // uses 2 for false.
        hasNext = tmpHasNext == 0 ? null : tmpHasNext == 1;
        // Each element is rebuilt through ReviewInfoVosDTO.CREATOR, matching writeTypedList on the
        // write side; viewTypeList is not restored here.
        reviewInfoVos = in.createTypedArrayList(ReviewInfoVosDTO.CREATOR);
        sessionId = in.readString();
        byte tmpVipOpen = in.readByte();
        vipOpen = tmpVipOpen == 0 ? null : tmpVipOpen == 1;
    }

    /**
     * Used by the Android framework to rebuild instances from a Parcel; newArray backs creation of
     * typed arrays.
     */
    public static final Creator<RestaurantEvaluateBean> CREATOR = new Creator<RestaurantEvaluateBean>() {
        @Override
        public RestaurantEvaluateBean createFromParcel(Parcel in) {
            return new RestaurantEvaluateBean(in);
        }

        @Override
        public RestaurantEvaluateBean[] newArray(int size) {
            return new RestaurantEvaluateBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (page == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(page);
        }
        // Encodes the nullable Boolean as 0 for null, 1 for true and 2 for false. For example,
        // hasNext == false writes 2, which the constructor reads back as false because 2 is not 1.
        dest.writeByte((byte) (hasNext == null ? 0 : hasNext ? 1 : 2));
        dest.writeTypedList(reviewInfoVos);
        dest.writeString(sessionId);
        dest.writeByte((byte) (vipOpen == null ? 0 : vipOpen ? 1 : 2));
    }

    /**
     * One review entry: final fields filled from the parcel, plus mutable state that callers
     * change after loading, such as the like count and like flag, the unfold button, the
     * recommend-goods spans, the translate toggle and the translation result.
     */
    public static class ReviewInfoVosDTO implements Parcelable {
        private final String id;
        private final Integer rate;
        private final String rateComment;
        private final String authorTid;
        private final String authorName;
        private final String authorAvatar;
        private final List<AuthorIdentityListDTO> authorIdentityList;
        /**
         * Mutable, like up, because a like toggle is applied locally through setByMe and then
         * setUp; only the value 1 counts as liked.
         */
        private Integer byMe;
        private final String content;
        private final String createdAt;
        private Integer up;
        private final Integer isTop;
        private final Integer isAnonymous;
        private final String restaurantId;
        private final String restaurantName;
        private final List<ChosenGoodsListDTO> chosenGoodsList;
        private final List<ChosenGoodsListDTO> likeGoodsList;
        private final List<ChosenGoodsListDTO> dislikeGoodsList;
        private final List<AttachmentsVoListDTO> attachmentsVoList;
        private final OwnerCommentInfoDTO ownerCommentInfo;
        private final Integer needTranslate;
        private final String restaurantPhoto;
        private final Integer packageRate;
        private final String packageRateComment;
        private final String packageRateDesc;
        private final Integer tasteRate;
        private final String tasteRateComment;
        private final String tasteRateDesc;
        private final DelivererReview delivererReview;
        private final Integer shopWechatId;
        private final String shopWechatName;
        private final GroupPurchaseProductBean reviewGoods;
        private final String commentDesc;
        private final String shopLink;
        /**
         * A primitive int, so it is parceled with no presence byte and compared against
         * RestaurantType.FRESH in isSuperMarket.
         */
        private final int storeType;
        private final Integer orderShippingType;//配送方式
        private final Integer businessType;
        private final String rTraceId;//r 标识
        private final Integer expandType;//展开类型
        private final List<CollectReviewBean> collectReviewList;//往期合集内容
        private final String collectDesc;//往期合集描述
        private final String likeGoodsNameStr;//点赞商品名称拼接字符串
        /**
         * This and the four fields below are not parceled, so after a round trip they reset to
         * null, or to false for showTranslate.
         */
        private Boolean isShowReplayUnfoldBtn;//餐馆回复是否展示展开收起按钮
        private SpannableStringBuilder recommendGoodsHighlightContent;//推荐商品点名高亮文案
        private SpannableStringBuilder recommendGoodsContent;//推荐商品文案
        private boolean showTranslate;//是否显示翻译文案
        private EvaluateTranslateBean evaluateTranslateBean;//评测翻译信息

        public String getLikeGoodsNameStr() {
            return likeGoodsNameStr;
        }

        public String getCollectDesc() {
            return collectDesc;
        }

        public List<CollectReviewBean> getCollectReviewList() {
            return collectReviewList;
        }

        /**
         * Collects the id of each collected review in list order; a null list gives an empty list,
         * never null.
         */
        public List<String> getCollectReviewIds() {
            List<String> idList = new ArrayList<>();
            if (collectReviewList != null) {
                for (CollectReviewBean item : collectReviewList) {
                    idList.add(item.getId());
                }
            }
            return idList;
        }

        public boolean isCollectReviewType() {
            // True only when expandType is exactly 0 and at least one collected review exists. A
            // null expandType or an empty list gives false, and so does expandType 1 with three
            // items.
            if (expandType != null && expandType == 0 && collectReviewList != null && !collectReviewList.isEmpty()) {
                return true;
            }
            return false;
        }

        /**
         * May return null until setShowReplayUnfoldBtn runs, since the field has no default and is
         * not parceled; callers that unbox it need to check first.
         */
        public Boolean isShowReplayUnfoldBtn() {
            return isShowReplayUnfoldBtn;
        }

        public void setShowReplayUnfoldBtn(Boolean showReplayUnfoldBtn) {
            isShowReplayUnfoldBtn = showReplayUnfoldBtn;
        }

        public String getrTraceId() {
            return rTraceId;
        }

        public String getShopLink() {
            return shopLink;
        }

        public int getStoreType() {
            return storeType;
        }

        /**
         * A missing shipping type reads as 1.
         */
        public int getOrderShippingType() {
            if (orderShippingType == null) return 1;
            return orderShippingType;
        }

        public int getBusinessType() {
            // A missing business type falls back to the value of
            // OrderBusinessType.WM_BUSINESS_TYPE.
            if (businessType == null) return OrderBusinessType.WM_BUSINESS_TYPE.getType();
            return businessType;
        }

        public String getCommentDesc() {
            return commentDesc;
        }

        public GroupPurchaseProductBean getReviewGoods() {
            return reviewGoods;
        }

        /**
         * A missing id reads as 0.
         */
        public int getWechatId() {
            return shopWechatId == null ? 0 : shopWechatId;
        }

        public String getWechatName() {
            return shopWechatName;
        }

        public SpannableStringBuilder getRecommendGoodsHighlightContent() {
            return recommendGoodsHighlightContent;
        }

        public void setRecommendGoodsHighlightContent(SpannableStringBuilder recommendGoodsHighlightContent) {
            this.recommendGoodsHighlightContent = recommendGoodsHighlightContent;
        }

        public SpannableStringBuilder getRecommendGoodsContent() {
            return recommendGoodsContent;
        }

        public void setRecommendGoodsContent(SpannableStringBuilder recommendGoodsContent) {
            this.recommendGoodsContent = recommendGoodsContent;
        }

        public String getTranslateUserEvaluateInfo() {
            // Returns the translated review text with no fallback: "" when no translation bean is
            // set, otherwise whatever the bean holds.
            return evaluateTranslateBean == null ? "" : evaluateTranslateBean.getReviewTranslatedText();
        }

        public String getUserEvaluateInfo() {
            // With showTranslate on, this returns the translated text even when it is empty;
            // getReview differs by falling back to the original content in that case.
            return showTranslate ? getTranslateUserEvaluateInfo() : content;
        }


        public String getId() {
            return id;
        }

        public Integer getRate() {
            // A null rate reads as 0, and packageRate, tasteRate and up are handled the same way.
            return rate == null ? 0 : rate;
        }

        public String getRateComment() {
            return rateComment;
        }

        public String getAuthorTid() {
            return authorTid;
        }

        public String getAuthorName() {
            return authorName;
        }

        public String getAuthorAvatar() {
            return authorAvatar;
        }

        public List<AuthorIdentityListDTO> getAuthorIdentityList() {
            return authorIdentityList;
        }

        public boolean isByMeLike() {
            // Only byMe == 1 counts as liked; null or any other value does not.
            return byMe != null && byMe == 1;
        }

        public String getContent() {
            return content;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public Integer getUp() {
            return up == null ? 0 : up;
        }

        public void setByMe(int byMe) {
            // Records the new like state locally; setUp must be called after this to move the
            // count.
            this.byMe = byMe;
        }

        /**
         * 本地先设置UI信息,点赞跟取消点赞
         */
        public void setUp() {
            // Must run after setByMe so it sees the new like state. With up 5, setByMe(1) then
            // setUp() gives 6, while setByMe(0) then setUp() gives 4. A null count starts from 0.
            // Each call moves the count again, so calling it twice for one toggle counts the
            // change twice.
            this.up = isByMeLike() ? getUp() + 1 : getUp() - 1;
        }

        /**
         * Raw pin flag, possibly null; isTop gives the boolean form.
         */
        public Integer getIsTop() {
            return isTop;
        }

        public boolean isTop() {
            // Only 1 counts as pinned.
            return isTop != null && isTop == 1;
        }

        public boolean isAnonymous() {
            // Only 1 counts as anonymous.
            return isAnonymous != null && isAnonymous == 1;
        }

        public String getRestaurantId() {
            return restaurantId;
        }

        public String getRestaurantName() {
            return restaurantName;
        }

        public List<ChosenGoodsListDTO> getChosenGoodsList() {
            return chosenGoodsList;
        }

        public List<ChosenGoodsListDTO> getLikeGoodsList() {
            return likeGoodsList;
        }

        /**
         * Merges liked goods, then disliked goods, into one new list and skips null entries. Each
         * item's isLiked flag is overwritten on the shared objects, so the entries inside
         * likeGoodsList and dislikeGoodsList change as a side effect. For example, two liked goods
         * and one disliked good give [L1(true), L2(true), D1(false)].
         */
        public List<ChosenGoodsListDTO> getEnRecommendGoodsList() {
            List<ChosenGoodsListDTO> result = new ArrayList<>();
            if (likeGoodsList != null) {
                for (ChosenGoodsListDTO item : likeGoodsList) {
                    if (item == null) continue;
                    item.setLiked(true);
                    result.add(item);
                }
            }

            if (dislikeGoodsList != null) {
                for (ChosenGoodsListDTO item : dislikeGoodsList) {
                    if (item == null) continue;
                    item.setLiked(false);
                    result.add(item);
                }
            }

            return result;
        }

        public List<ChosenGoodsListDTO> getDislikeGoodsList() {
            return dislikeGoodsList;
        }

        public List<AttachmentsVoListDTO> getAttachmentsVoList() {
            return attachmentsVoList;
        }

        public OwnerCommentInfoDTO getOwnerCommentInfo() {
            return ownerCommentInfo;
        }

        public String getRestaurantReplyTitle() {
            // Gives "" when there is no owner reply; otherwise it gives the reply title, which may
            // itself be null.
            return ownerCommentInfo == null ? "" : ownerCommentInfo.getTitle();
        }

        public String getRestaurantReplyContent() {
            // Gives "" when there is no owner reply; otherwise it gives the reply content, which
            // may itself be null.
            return ownerCommentInfo == null ? "" : ownerCommentInfo.getContent();
        }

        public String getRestaurantPhoto() {
            return restaurantPhoto;
        }

        public Integer getPackageRate() {
            return packageRate == null ? 0 : packageRate;
        }

        public String getPackageRateComment() {
            return packageRateComment;
        }

        public String getPackageRateDesc() {
            return packageRateDesc;
        }

        public Integer getTasteRate() {
            return tasteRate == null ? 0 : tasteRate;
        }

        public String getTasteRateComment() {
            return tasteRateComment;
        }

        public String getTasteRateDesc() {
            return tasteRateDesc;
        }

        public DelivererReview getDelivererReview() {
            return delivererReview;
        }

        public String getDeliverSatisfyDesc() {
            // Gives "" when there is no deliverer review; otherwise it gives that review's
            // description.
            return delivererReview == null ? "" : delivererReview.getSatisfyDesc();
        }

        public List<AuthorIdentityListDTO> getDeliverMarks() {
            // Unlike the string getters beside it, this returns null rather than an empty list
            // when there is no deliverer review.
            return delivererReview == null ? null : delivererReview.getReviewMarks();
        }

        public EvaluateTranslateBean getEvaluateTranslateBean() {
            return evaluateTranslateBean;
        }

        public void setEvaluateTranslateBean(EvaluateTranslateBean evaluateTranslateBean) {
            this.evaluateTranslateBean = evaluateTranslateBean;
        }

        public String getReviewTranslatedText() {
            // Gives "" when no translation has been attached through setEvaluateTranslateBean.
            return evaluateTranslateBean == null ? "" : evaluateTranslateBean.getReviewTranslatedText();
        }

        public String getCommentTranslatedText() {
            return evaluateTranslateBean == null ? "" : evaluateTranslateBean.getCommentTranslatedText();
        }

        public String getReview() {
            // With showTranslate set, prefers the translated review text but falls back to the
            // original content when the translation is null or empty; without it, the original
            // content is returned.
            if (showTranslate) {
                return TextUtils.isEmpty(getReviewTranslatedText()) ? getContent() : getReviewTranslatedText();
            }
            return getContent();
        }

        public String getRestaurantReply() {
            // The same fallback as getReview, but for the owner reply. The fallback content is
            // itself "" when there is no owner reply.
            if (showTranslate) {
                return TextUtils.isEmpty(getCommentTranslatedText()) ? getRestaurantReplyContent() : getCommentTranslatedText();
            }
            return getRestaurantReplyContent();
        }

        public boolean isSuperMarket() {
            // True only when storeType equals the value of RestaurantType.FRESH.
            return storeType == RestaurantType.FRESH.getValue();
        }

        /**
         * Builds the liked goods ids in list order and skips null items, then moves chosenGoodId
         * to the front.
         */
        public List<String> getLikeGoodsIdsList(String chosenGoodId) {
            List<String> result = new ArrayList<>();
            if (likeGoodsList != null) {
                for (ChosenGoodsListDTO item : likeGoodsList) {
                    if (item == null) continue;
                    result.add(item.getGoodsId());
                }
            }

            if (!TextUtils.isEmpty(chosenGoodId)) {
                // remove(Object) drops only the first match, and the id is then inserted at index
                // 0. Likes [a, b, c] with chosen b give [b, a, c]; chosen x gives [x, a, b, c]. A
                // null or empty chosen id leaves the built order unchanged.
                result.remove(chosenGoodId);
                result.add(0, chosenGoodId);
            }
            return result;
        }

        public List<String> getDisLikeGoodsIdsList() {
            // Disliked goods ids in list order, with null items skipped; a null list gives an
            // empty list.
            List<String> result = new ArrayList<>();
            if (dislikeGoodsList != null) {
                for (ChosenGoodsListDTO item : dislikeGoodsList) {
                    if (item == null) continue;
                    result.add(item.getGoodsId());
                }
            }

            return result;
        }

        public boolean getShowTranslate() {
            return showTranslate;
        }

        public void setShowTranslate(boolean showTranslate) {
            // Only changes which text getReview, getRestaurantReply and getUserEvaluateInfo pick,
            // and the value is lost across a parcel round trip.
            this.showTranslate = showTranslate;
        }

        /**
         * This field order is the wire format shared with writeToParcel. Each nullable Integer is
         * a presence byte (0 for null, 1 for present) followed by the int only when present.
         */
        protected ReviewInfoVosDTO(Parcel in) {
            id = in.readString();
            if (in.readByte() == 0) {
                rate = null;
            } else {
                rate = in.readInt();
            }
            rateComment = in.readString();
            authorTid = in.readString();
            authorName = in.readString();
            authorAvatar = in.readString();
            authorIdentityList = in.createTypedArrayList(AuthorIdentityListDTO.CREATOR);
            if (in.readByte() == 0) {
                byMe = null;
            } else {
                byMe = in.readInt();
            }
            content = in.readString();
            createdAt = in.readString();
            if (in.readByte() == 0) {
                up = null;
            } else {
                up = in.readInt();
            }
            if (in.readByte() == 0) {
                isTop = null;
            } else {
                isTop = in.readInt();
            }
            if (in.readByte() == 0) {
                isAnonymous = null;
            } else {
                isAnonymous = in.readInt();
            }
            restaurantId = in.readString();
            restaurantName = in.readString();
            chosenGoodsList = in.createTypedArrayList(ChosenGoodsListDTO.CREATOR);
            likeGoodsList = in.createTypedArrayList(ChosenGoodsListDTO.CREATOR);
            dislikeGoodsList = in.createTypedArrayList(ChosenGoodsListDTO.CREATOR);
            attachmentsVoList = in.createTypedArrayList(AttachmentsVoListDTO.CREATOR);
            // Nested parcelables are read with their own class loader so the framework can find
            // their CREATOR; a null written by writeParcelable reads back as null.
            ownerCommentInfo = in.readParcelable(OwnerCommentInfoDTO.class.getClassLoader());
            if (in.readByte() == 0) {
                needTranslate = null;
            } else {
                needTranslate = in.readInt();
            }
            restaurantPhoto = in.readString();
            if (in.readByte() == 0) {
                packageRate = null;
            } else {
                packageRate = in.readInt();
            }
            packageRateComment = in.readString();
            packageRateDesc = in.readString();
            if (in.readByte() == 0) {
                tasteRate = null;
            } else {
                tasteRate = in.readInt();
            }
            tasteRateComment = in.readString();
            tasteRateDesc = in.readString();
            delivererReview = in.readParcelable(DelivererReview.class.getClassLoader());
            if (in.readByte() == 0) {
                shopWechatId = null;
            } else {
                shopWechatId = in.readInt();
            }
            shopWechatName = in.readString();
            reviewGoods = in.readParcelable(GroupPurchaseProductBean.class.getClassLoader());
            commentDesc = in.readString();
            shopLink = in.readString();
            // storeType is a primitive, so it is a bare int here with no presence byte before it.
            storeType = in.readInt();
            if (in.readByte() == 0) {
                orderShippingType = null;
            } else {
                orderShippingType = in.readInt();
            }
            if (in.readByte() == 0) {
                businessType = null;
            } else {
                businessType = in.readInt();
            }
            rTraceId = in.readString();
            if (in.readByte() == 0) {
                expandType = null;
            } else {
                expandType = in.readInt();
            }
            // The last three reads must stay last, matching the tail of writeToParcel.
            collectReviewList = in.createTypedArrayList(CollectReviewBean.CREATOR);
            collectDesc = in.readString();
            likeGoodsNameStr = in.readString();
        }


        /**
         * Mirrors the constructor field by field. The local UI fields, the translate toggle and
         * the translation bean are not written.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            if (rate == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(rate);
            }
            dest.writeString(rateComment);
            dest.writeString(authorTid);
            dest.writeString(authorName);
            dest.writeString(authorAvatar);
            dest.writeTypedList(authorIdentityList);
            if (byMe == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(byMe);
            }
            dest.writeString(content);
            dest.writeString(createdAt);
            if (up == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(up);
            }
            if (isTop == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(isTop);
            }
            if (isAnonymous == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(isAnonymous);
            }
            dest.writeString(restaurantId);
            dest.writeString(restaurantName);
            dest.writeTypedList(chosenGoodsList);
            dest.writeTypedList(likeGoodsList);
            dest.writeTypedList(dislikeGoodsList);
            dest.writeTypedList(attachmentsVoList);
            dest.writeParcelable(ownerCommentInfo, flags);
            if (needTranslate == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(needTranslate);
            }
            dest.writeString(restaurantPhoto);
            if (packageRate == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(packageRate);
            }
            dest.writeString(packageRateComment);
            dest.writeString(packageRateDesc);
            if (tasteRate == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(tasteRate);
            }
            dest.writeString(tasteRateComment);
            dest.writeString(tasteRateDesc);
            dest.writeParcelable(delivererReview, flags);
            if (shopWechatId == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(shopWechatId);
            }
            dest.writeString(shopWechatName);
            dest.writeParcelable(reviewGoods, flags);
            dest.writeString(commentDesc);
            dest.writeString(shopLink);
            dest.writeInt(storeType);
            if (orderShippingType == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(orderShippingType);
            }
            if (businessType == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(businessType);
            }
            dest.writeString(rTraceId);
            if (expandType == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(expandType);
            }
            dest.writeTypedList(collectReviewList);
            dest.writeString(collectDesc);
            dest.writeString(likeGoodsNameStr);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public boolean isShowTranslate() {
            // True only for needTranslate == 1. This flag comes from the parcel and is separate
            // from the local showTranslate toggle returned by getShowTranslate.
            return needTranslate != null && needTranslate == 1;
        }

        /**
         * Used by the framework and by the outer bean's createTypedArrayList to rebuild reviews.
         */
        public static final Creator<ReviewInfoVosDTO> CREATOR = new Creator<ReviewInfoVosDTO>() {
            @Override
            public ReviewInfoVosDTO createFromParcel(Parcel in) {
                return new ReviewInfoVosDTO(in);
            }

            @Override
            public ReviewInfoVosDTO[] newArray(int size) {
                return new ReviewInfoVosDTO[size];
            }
        };

        public String getIdentifierContent(String result) {
            // Wraps the argument in # marks, so "abc" becomes "#abc#"; by string concatenation, a
            // null argument gives "#null#".
            return "#" + result + "#";
        }

        /**
         * Builds the URL strings of the attachments, typed as Object for the photo browser list.
         * Null attachments and empty URLs are skipped, and a null or empty attachment list gives
         * an empty list.
         */
        public List<Object> getBrowsePhotoList() {
            List<Object> photoList = new ArrayList<>();
            if (attachmentsVoList == null || attachmentsVoList.size() == 0) {
                return photoList;
            }
            for (AttachmentsVoListDTO item : attachmentsVoList) {
                if (item == null || TextUtils.isEmpty(item.getUrl())) continue;
                photoList.add(item.getUrl());
            }
            return photoList;
        }

        /**
         * One review attachment: an id and a URL, parceled as two strings in that order.
         */
        public static class AttachmentsVoListDTO implements Parcelable {
            private final String id;
            private final String url;

            protected AttachmentsVoListDTO(Parcel in) {
                id = in.readString();
                url = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(id);
                dest.writeString(url);
            }

            public String getId() {
                return id;
            }

            public String getUrl() {
                return url;
            }

            public static final Creator<AttachmentsVoListDTO> CREATOR = new Creator<AttachmentsVoListDTO>() {
                @Override
                public AttachmentsVoListDTO createFromParcel(Parcel in) {
                    return new AttachmentsVoListDTO(in);
                }

                @Override
                public AttachmentsVoListDTO[] newArray(int size) {
                    return new AttachmentsVoListDTO[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }
        }

        /**
         * A colored tag for an author or a deliverer. The color strings are kept raw and converted
         * on each get through RestaurantEvaluateBean.getColor.
         */
        public static class AuthorIdentityListDTO implements Parcelable {
            private final String bgColor;
            private final String borderColor;
            private final String content;
            private final String textColor;
            private final String type;

            protected AuthorIdentityListDTO(Parcel in) {
                bgColor = in.readString();
                borderColor = in.readString();
                content = in.readString();
                textColor = in.readString();
                type = in.readString();
            }

            /**
             * vip标识
             *
             * @return 是否为vip用户标识
             */
            public boolean isVipUserTag() {
                // Null-safe comparison, so a null type gives false.
                return TextUtils.equals("user_vip", type);
            }

            public int getBgColor() {
                // Color.TRANSPARENT when bgColor is empty or cannot be parsed; the border and text
                // colors below follow the same rule.
                return RestaurantEvaluateBean.getColor(bgColor);
            }

            public int getBorderColor() {
                return RestaurantEvaluateBean.getColor(borderColor);
            }

            public String getContent() {
                return content;
            }

            public int getTextColor() {
                return RestaurantEvaluateBean.getColor(textColor);
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(bgColor);
                dest.writeString(borderColor);
                dest.writeString(content);
                dest.writeString(textColor);
                dest.writeString(type);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<AuthorIdentityListDTO> CREATOR = new Creator<AuthorIdentityListDTO>() {
                @Override
                public AuthorIdentityListDTO createFromParcel(Parcel in) {
                    return new AuthorIdentityListDTO(in);
                }

                @Override
                public AuthorIdentityListDTO[] newArray(int size) {
                    return new AuthorIdentityListDTO[size];
                }
            };

        }

        /**
         * A goods item named in a review. isLiked is mutable so that getEnRecommendGoodsList can
         * mark each item as liked or disliked.
         */
        public static class ChosenGoodsListDTO implements Parcelable {
            private final String goodsId;
            private final String goodsName;
            private final String goodsLink;
            private final String gTraceId;//g标识
            private final String pic;//商品图
            private Boolean isLiked;

            public Boolean isLiked() {
                return isLiked;
            }

            public void setLiked(Boolean liked) {
                isLiked = liked;
            }

            protected ChosenGoodsListDTO(Parcel in) {
                goodsId = in.readString();
                goodsName = in.readString();
                goodsLink = in.readString();
                gTraceId = in.readString();
                pic = in.readString();
                // Any non-zero byte reads as true, so after unparcelling the flag is true or false
                // and never null.
                isLiked = in.readByte() != 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(goodsId);
                dest.writeString(goodsName);
                dest.writeString(goodsLink);
                dest.writeString(gTraceId);
                dest.writeString(pic);
                // isLiked is unboxed here, so it must be non-null when the item is parceled.
                dest.writeByte((byte) (isLiked ? 1 : 0));
            }

            public String getGoodsId() {
                return goodsId;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public String getGoodsLink() {
                return goodsLink;
            }

            public String getGTraceId() {
                return gTraceId;
            }

            public String getPic() {
                return pic;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<ChosenGoodsListDTO> CREATOR = new Creator<ChosenGoodsListDTO>() {
                @Override
                public ChosenGoodsListDTO createFromParcel(Parcel in) {
                    return new ChosenGoodsListDTO(in);
                }

                @Override
                public ChosenGoodsListDTO[] newArray(int size) {
                    return new ChosenGoodsListDTO[size];
                }
            };

        }

        /**
         * The restaurant owner's reply: a title and a content string, parceled in that order.
         */
        public static class OwnerCommentInfoDTO implements Parcelable {
            private final String title;
            private final String content;

            protected OwnerCommentInfoDTO(Parcel in) {
                title = in.readString();
                content = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(title);
                dest.writeString(content);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public static final Creator<OwnerCommentInfoDTO> CREATOR = new Creator<OwnerCommentInfoDTO>() {
                @Override
                public OwnerCommentInfoDTO createFromParcel(Parcel in) {
                    return new OwnerCommentInfoDTO(in);
                }

                @Override
                public OwnerCommentInfoDTO[] newArray(int size) {
                    return new OwnerCommentInfoDTO[size];
                }
            };

        }

        /**
         * The delivery part of a review: a title, a nullable satisfaction score, a description and
         * tags that reuse AuthorIdentityListDTO.
         */
        public static class DelivererReview implements Parcelable {
            private final String title;
            private final Integer satisfy;
            private final String satisfyDesc;
            private final List<AuthorIdentityListDTO> reviewMarks;

            public String getTitle() {
                return title;
            }

            public Integer getSatisfy() {
                // A null satisfaction score reads as 0.
                return satisfy == null ? 0 : satisfy;
            }

            public String getSatisfyDesc() {
                return satisfyDesc;
            }

            public List<AuthorIdentityListDTO> getReviewMarks() {
                return reviewMarks;
            }

            /**
             * Reads title, then a presence byte and optional int for satisfy, then the description
             * and the tag list, matching writeToParcel.
             */
            protected DelivererReview(Parcel in) {
                title = in.readString();
                if (in.readByte() == 0) {
                    satisfy = null;
                } else {
                    satisfy = in.readInt();
                }
                satisfyDesc = in.readString();
                reviewMarks = in.createTypedArrayList(AuthorIdentityListDTO.CREATOR);
            }


            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(title);
                if (satisfy == null) {
                    dest.writeByte((byte) 0);
                } else {
                    dest.writeByte((byte) 1);
                    dest.writeInt(satisfy);
                }
                dest.writeString(satisfyDesc);
                dest.writeTypedList(reviewMarks);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<DelivererReview> CREATOR = new Creator<DelivererReview>() {
                @Override
                public DelivererReview createFromParcel(Parcel in) {
                    return new DelivererReview(in);
                }

                @Override
                public DelivererReview[] newArray(int size) {
                    return new DelivererReview[size];
                }
            };
        }

        /**
         * A group-purchase product shown with a review. Unlike the other nested types, its fields
         * are public and mutable, and they are parceled as five strings in declaration order.
         */
        public static class GroupPurchaseProductBean implements Parcelable {
            public String image;
            public String productName;
            public String priceInfo;
            public String originalPriceInfo;
            public String productLink;

            protected GroupPurchaseProductBean(Parcel in) {
                image = in.readString();
                productName = in.readString();
                priceInfo = in.readString();
                originalPriceInfo = in.readString();
                productLink = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(image);
                dest.writeString(productName);
                dest.writeString(priceInfo);
                dest.writeString(originalPriceInfo);
                dest.writeString(productLink);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<GroupPurchaseProductBean> CREATOR = new Creator<GroupPurchaseProductBean>() {
                @Override
                public GroupPurchaseProductBean createFromParcel(Parcel in) {
                    return new GroupPurchaseProductBean(in);
                }

                @Override
                public GroupPurchaseProductBean[] newArray(int size) {
                    return new GroupPurchaseProductBean[size];
                }
            };
        }
    }
}
