/*
 * Models a shopping-cart payload: a list of line items, a price summary, an optional alert, and
 * two bulk-delivery identifiers, plus a flag for showing the alert. The outer getters for fee,
 * prices, member freight and count read through to the price summary and return an empty string or
 * zero when it is absent. Each nested bean is both Parcelable and Serializable, and its Parcel
 * constructor reads fields in exactly the order writeToParcel writes them, so the two must be
 * changed together. Line items compare and hash by SKU id alone, so collections treat two items
 * with the same SKU as the same item.
 */
package com.ca.jalvabex.model.restaurant.maxshoppingcart;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * Only Serializable, unlike its nested types, so the whole cart cannot be written to a Parcel as a
 * Parcelable, though each nested bean can.
 */
public class RestaurantShopCartBean implements Serializable {

  private List<CardItemsBean> cartItems;
  private PriceFavorableBean priceFavorable;
  private AlertMessage alertMessage;
  private String bulkDeliverySn;
  private String bulkDeliveryId;
  /**
   * Starts as true for each new instance and changes only through setShowAlertMessage; it is
   * separate from whether alertMessage is null.
   */
  private boolean isShowAlertMessage = true;

  /**
   * Returns "" only when there is no price summary; if the summary exists but its field is null,
   * null is returned.
   */
  public String getShopCartFee() {
    return priceFavorable == null ? "" : priceFavorable.getShippingFeeDes();
  }

  public String getPrice() {
    return priceFavorable == null ? "" : priceFavorable.getFinalPrice();
  }

  public String getDashPrice() {
    return priceFavorable == null ? "" : priceFavorable.getOriginPrice();
  }

  public String getMemberDerateFreight() {
    return priceFavorable == null ? "" : priceFavorable.getMemberDerateFreight();
  }

  /**
   * Reads the nested bean's private totalCount directly, which Java allows within the enclosing
   * class; zero when no price summary is set.
   */
  public int getShopCartCount() {
    return priceFavorable == null ? 0 : priceFavorable.totalCount;
  }


  public void setShowAlertMessage(boolean showAlertMessage) {
    isShowAlertMessage = showAlertMessage;
  }

  public boolean isShowAlertMessage() {
    return isShowAlertMessage;
  }

  /**
   * Returns the stored list itself rather than a copy, so callers that add or remove items change
   * this bean's list; it may be null if never set.
   */
  public List<CardItemsBean> getCardItems() {
    return cartItems;
  }

  public void setCardItems(List<CardItemsBean> cartItems) {
    this.cartItems = cartItems;
  }

  public AlertMessage getAlertMessage() {
    return alertMessage;
  }

  public void setAlertMessage(AlertMessage alertMessage) {
    this.alertMessage = alertMessage;
  }

  public PriceFavorableBean getPriceFavorable() {
    return priceFavorable;
  }

  public void setPriceFavorable(PriceFavorableBean priceFavorable) {
    this.priceFavorable = priceFavorable;
  }

  public String getBulkDeliverySn() {
    return bulkDeliverySn;
  }

  public void setBulkDeliverySn(String bulkDeliverySn) {
    this.bulkDeliverySn = bulkDeliverySn;
  }

  public String getBulkDeliveryId() {
    return bulkDeliveryId;
  }

  public void setBulkDeliveryId(String bulkDeliveryId) {
    this.bulkDeliveryId = bulkDeliveryId;
  }

  /**
   * Carries an alert type, a message text and an int code; its Parcel layout is code first, then
   * type, then message.
   */
  public static class AlertMessage implements Parcelable,Serializable {
    private String alertType;
    private String message;
    private int code;

    /**
     * Reads in the same order that writeToParcel writes (int, string, string); swapping either
     * side would put the code's bytes into the wrong field.
     */
    protected AlertMessage(Parcel in) {
      code = in.readInt();
      alertType = in.readString();
      message = in.readString();
    }

    /**
     * Android rebuilds instances from a Parcel through this public static field; newArray supports
     * reading typed arrays of alerts.
     */
    public static final Creator<AlertMessage> CREATOR = new Creator<AlertMessage>() {
      @Override
      public AlertMessage createFromParcel(Parcel in) {
        return new AlertMessage(in);
      }

      @Override
      public AlertMessage[] newArray(int size) {
        return new AlertMessage[size];
      }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      dest.writeInt(code);
      dest.writeString(alertType);
      dest.writeString(message);
    }

    public int getCode() {
      return code;
    }

    public void setCode(int code) {
      this.code = code;
    }


    public String getMessage() {
      return message;
    }

    public void setMessage(String message) {
      this.message = message;
    }

    /**
     * Reads and writes the alertType field.
     */
    public String getAlterType() {
      return alertType;
    }

    public void setAlterType(String alertType) {
      this.alertType = alertType;
    }

    /**
     * Zero means the parceled contents hold no file descriptors.
     */
    @Override
    public int describeContents() {
      return 0;
    }
  }


  /**
   * Price summary for the cart: shipping description, original and final prices, total item count,
   * top discount, settlement status and member freight reduction.
   */
  public static class PriceFavorableBean implements Parcelable,Serializable {
    public static final Creator<PriceFavorableBean> CREATOR = new Creator<PriceFavorableBean>() {
      @Override
      public PriceFavorableBean createFromParcel(Parcel in) {
        return new PriceFavorableBean(in);
      }

      @Override
      public PriceFavorableBean[] newArray(int size) {
        return new PriceFavorableBean[size];
      }
    };
    private String shippingFeeDes;
    private String originPrice;
    private String finalPrice;
    private int totalCount;
    private String topDiscount;
    private int settlementStatus;//结算状态
    private String memberDerateFreight;// 会员减免运费

    public String getShippingFeeDes() {
      return shippingFeeDes;
    }

    public void setShippingFeeDes(String shippingFeeDes) {
      this.shippingFeeDes = shippingFeeDes;
    }

    public String getOriginPrice() {
      return originPrice;
    }

    public void setOriginPrice(String originPrice) {
      this.originPrice = originPrice;
    }

    public String getFinalPrice() {
      return finalPrice;
    }

    public void setFinalPrice(String finalPrice) {
      this.finalPrice = finalPrice;
    }

    public int getTotalCount() {
      return totalCount;
    }

    public void setTotalCount(int totalCount) {
      this.totalCount = totalCount;
    }

    public String getTopDiscount() {
      return topDiscount;
    }

    public void setTopDiscount(String topDiscount) {
      this.topDiscount = topDiscount;
    }

    public int getSettlementStatus() {
      return settlementStatus;
    }

    public void setSettlementStatus(int settlementStatus) {
      this.settlementStatus = settlementStatus;
    }

    public String getMemberDerateFreight() {
      return memberDerateFreight;
    }

    public void setMemberDerateFreight(String memberDerateFreight) {
      this.memberDerateFreight = memberDerateFreight;
    }

    /**
     * Seven fields in fixed order: three strings, an int (totalCount), a string, an int
     * (settlementStatus), then a string; the order must match writeToParcel or ints and strings
     * will be read from the wrong slots.
     */
    protected PriceFavorableBean(Parcel in) {
      shippingFeeDes = in.readString();
      originPrice = in.readString();
      finalPrice = in.readString();
      totalCount = in.readInt();
      topDiscount = in.readString();
      settlementStatus = in.readInt();
      memberDerateFreight = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      dest.writeString(shippingFeeDes);
      dest.writeString(originPrice);
      dest.writeString(finalPrice);
      dest.writeInt(totalCount);
      dest.writeString(topDiscount);
      dest.writeInt(settlementStatus);
      dest.writeString(memberDerateFreight);
    }

    @Override
    public int describeContents() {
      return 0;
    }
  }


  /**
   * One cart line item; identity is its skuId, while price, count, attributes and ids are payload.
   */
  public static class CardItemsBean implements Parcelable, Serializable {
    public static final Creator<CardItemsBean> CREATOR = new Creator<CardItemsBean>() {
      @Override
      public CardItemsBean createFromParcel(Parcel in) {
        return new CardItemsBean(in);
      }

      @Override
      public CardItemsBean[] newArray(int size) {
        return new CardItemsBean[size];
      }
    };
    private String skuName;
    private String skuPic;
    private String finalPrice;
    /**
     * Boxed so the absence of a value is distinct from zero; the Parcel form marks this with a
     * leading presence byte.
     */
    private Integer minStartNum;
    private String originPrice;
    private String skuId;
    private List<AttrInfosBean> attrInfos;
    private String attributeMessage;
    private int count;
    private String icon;
    private String cartId;
    private String itemId;
    /**
     * Has a getter but no setter, so it is filled only by the Parcel constructor or by field-level
     * deserialization.
     */
    private String gTraceId;

    public String getGTraceId() {
      return gTraceId;
    }

    /**
     * Creates an item holding just a SKU id, which is enough to find a fuller item in a list
     * through equals, e.g. list.indexOf(new CardItemsBean("A")) matches an entry with skuId "A"
     * whatever its count.
     */
    public CardItemsBean(String skuId) {
      this.skuId = skuId;
    }

    /**
     * Compares only skuId; TextUtils.equals treats two null ids as equal, so two items with null
     * skuId are equal to each other.
     */
    @Override
    public boolean equals(Object o) {
      if (this == o) {
        return true;
      }
      if (o instanceof CardItemsBean) {
        CardItemsBean cardItemsBean = (CardItemsBean) o;
        return TextUtils.equals(skuId, cardItemsBean.getSkuId());
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Agrees with equals: equal skuIds give equal hashes, and a null skuId hashes to 0.
      return skuId == null ? 0 : skuId.hashCode();
    }

    /**
     * Read order is skuId, skuName, skuPic, itemId, originPrice, finalPrice, presence byte with
     * optional int, attribute list, count, attributeMessage, icon, cartId, gTraceId, mirroring
     * writeToParcel.
     */
    protected CardItemsBean(Parcel in) {
      skuId = in.readString();
      skuName = in.readString();
      skuPic = in.readString();
      itemId = in.readString();
      originPrice = in.readString();
      finalPrice = in.readString();
      // A zero byte means no value follows; for example minStartNum 2 is written as byte 1 then
      // int 2, while null is written as byte 0 alone.
      if (in.readByte() == 0) {
        minStartNum = null;
      } else {
        minStartNum = in.readInt();
      }
      // writeTypedList writes a -1 length for a null list, and createTypedArrayList returns null
      // in that case, so a null attribute list stays null after parceling.
      attrInfos = in.createTypedArrayList(AttrInfosBean.CREATOR);
      count = in.readInt();
      attributeMessage = in.readString();
      icon = in.readString();
      cartId = in.readString();
      gTraceId = in.readString();
    }

    /**
     * Any field added here must be added at the same position in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
      dest.writeString(skuId);
      dest.writeString(skuName);
      dest.writeString(skuPic);
      dest.writeString(itemId);
      dest.writeString(originPrice);
      dest.writeString(finalPrice);
      // Writes a presence byte because Parcel.writeInt cannot take a null Integer; unboxing null
      // here would throw.
      if (minStartNum == null) {
        dest.writeByte((byte) 0);
      } else {
        dest.writeByte((byte) 1);
        dest.writeInt(minStartNum);
      }
      dest.writeTypedList(attrInfos);
      dest.writeInt(count);
      dest.writeString(attributeMessage);
      dest.writeString(icon);
      dest.writeString(cartId);
      dest.writeString(gTraceId);
    }

    @Override
    public int describeContents() {
      return 0;
    }

    public String getItemId() {
      return itemId;
    }

    public void setItemId(String itemId) {
      this.itemId = itemId;
    }

    public String getCartId() {
      return cartId;
    }

    public void setCartId(String cartId) {
      this.cartId = cartId;
    }

    public String getSkuId() {
      return skuId;
    }

    public void setSkuId(String skuId) {
      this.skuId = skuId;
    }

    public String getSkuName() {
      return skuName;
    }

    public void setSkuName(String skuName) {
      this.skuName = skuName;
    }

    public String getSkuPic() {
      return skuPic;
    }

    public void setSkuPic(String skuPic) {
      this.skuPic = skuPic;
    }

    public String getOriginPrice() {
      return originPrice;
    }

    public void setOriginPrice(String originPrice) {
      this.originPrice = originPrice;
    }

    public String getFinalPrice() {
      return finalPrice;
    }

    public void setFinalPrice(String finalPrice) {
      this.finalPrice = finalPrice;
    }

    /**
     * May return null when no minimum start number was set, so callers must not unbox it blindly.
     */
    public Integer getMinStartNum() {
      return minStartNum;
    }

    public void setMinStartNum(Integer minStartNum) {
      this.minStartNum = minStartNum;
    }

    public List<AttrInfosBean> getAttrInfos() {
      return attrInfos;
    }

    public void setAttrInfos(List<AttrInfosBean> attrInfos) {
      this.attrInfos = attrInfos;
    }

    public int getCount() {
      return count;
    }

    public void setCount(int count) {
      this.count = count;
    }

    public String getAttributeMessage() {
      return attributeMessage;
    }

    public void setAttributeMessage(String attributeMessage) {
      this.attributeMessage = attributeMessage;
    }

    public String getIcon() {
      return icon;
    }

    public void setIcon(String icon) {
      this.icon = icon;
    }

    /**
     * One attribute group of a line item: an id and a list of detail entries, parceled as the id
     * followed by the typed list.
     */
    public static class AttrInfosBean implements Parcelable, Serializable {
      private String attrId;
      private List<AttrDetailBean> attrDetails;

      /**
       * Reads attrId before the nested list, matching writeToParcel; a null detail list
       * round-trips as null.
       */
      protected AttrInfosBean(Parcel in) {
        attrId = in.readString();
        attrDetails = in.createTypedArrayList(AttrDetailBean.CREATOR);
      }

      public static final Creator<AttrInfosBean> CREATOR = new Creator<AttrInfosBean>() {
        @Override
        public AttrInfosBean createFromParcel(Parcel in) {
          return new AttrInfosBean(in);
        }

        @Override
        public AttrInfosBean[] newArray(int size) {
          return new AttrInfosBean[size];
        }
      };

      @Override
      public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(attrId);
        dest.writeTypedList(attrDetails);
      }

      @Override
      public int describeContents() {
        return 0;
      }
    }

    /**
     * A single attribute detail: an id string with an int count, parceled in that order.
     */
    public static class AttrDetailBean implements Parcelable, Serializable {
      private String id;
      private int count;

      /**
       * Reads the string then the int, the same order writeToParcel writes them.
       */
      protected AttrDetailBean(Parcel in) {
        id = in.readString();
        count = in.readInt();
      }

      public static final Creator<AttrDetailBean> CREATOR = new Creator<AttrDetailBean>() {
        @Override
        public AttrDetailBean createFromParcel(Parcel in) {
          return new AttrDetailBean(in);
        }

        @Override
        public AttrDetailBean[] newArray(int size) {
          return new AttrDetailBean[size];
        }
      };

      @Override
      public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeInt(count);
      }

      @Override
      public int describeContents() {
        return 0;
      }

    }
  }
}
