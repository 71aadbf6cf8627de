/*
 * Holds an order as the server sends it. Its fields are private, with getters only and no
 * constructor or setters, so they are filled by reflection, as a JSON deserializer does. Most
 * values, even times, prices and coordinates, stay strings, so callers parse them themselves. The
 * class and every nested type implement Serializable, so a whole order, with its goods and people,
 * can be put in an Intent or Bundle.
 */
package ca.jalvabex.android.im.business.model;

import java.io.Serializable;
import java.util.List;

/**
 * An order as the IM server sends it (order info query, order card attachments): numbers, state and times as text,
 * the restaurant, the goods, and the IM ids and phones of deliverer and recipient.
 */
public class OrderInfoModel implements Serializable {
    /**
     * orderId, orderSn and deliverOrderId are separate identifiers; none is derived from another
     * here.
     */
    private String orderId;
    private String orderSn;
    private String deliverOrderId;
    private String shippingType;
    private String status;
    private String statusStr;
    private String appointedAt;
    private String arrivedFromAt;
    private String arrivedToAt;
    /**
     * Boxed so that a missing value stays null; compare it with ChattingStateEnum codes without
     * unboxing, because unboxing throws on null.
     */
    private Integer chatEnable;
    private String chatDisableMsg;
    /**
     * Also boxed, so it may be null.
     */
    private Integer clientType;
    private String country;
    private String wechatId;
    private String currencySymbol;
    /**
     * Text, not a number; currencySymbol is kept in its own field.
     */
    private String price;
    private String takeNumber;
    private String toRestaurantRemark;
    private String deliveryOptionTxt;
    private String contactlessUserRemark;
    private String toDelivererRemark;
    private RestaurantDTO restaurant;
    /**
     * May be null when absent, and so may every nested list.
     */
    private List<Goods> products;
    private DeliverDTO deliverer;
    private RecipientDTO recipient;

    public String getOrderId() {
        return orderId;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public String getDeliverOrderId() {
        return deliverOrderId;
    }

    public String getShippingType() {
        return shippingType;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusStr() {
        return statusStr;
    }

    public String getAppointedAt() {
        return appointedAt;
    }

    public String getArrivedFromAt() {
        return arrivedFromAt;
    }

    public String getArrivedToAt() {
        return arrivedToAt;
    }

    public Integer getChatEnable() {
        return chatEnable;
    }

    public String getChatDisableMsg() {
        return chatDisableMsg;
    }

    public Integer getClientType() {
        return clientType;
    }

    public String getCountry() {
        return country;
    }

    public String getWechatId() {
        return wechatId;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public String getPrice() {
        return price;
    }

    public String getTakeNumber() {
        return takeNumber;
    }

    public String getToRestaurantRemark() {
        return toRestaurantRemark;
    }

    public String getDeliveryOptionTxt() {
        return deliveryOptionTxt;
    }

    public String getContactlessUserRemark() {
        return contactlessUserRemark;
    }

    public String getToDelivererRemark() {
        return toDelivererRemark;
    }

    public RestaurantDTO getRestaurant() {
        return restaurant;
    }

    public List<Goods> getProducts() {
        return products;
    }

    public DeliverDTO getDeliverer() {
        return deliverer;
    }

    public RecipientDTO getRecipient() {
        return recipient;
    }

    /**
     * The nested types are static, so they can be built and serialized without an outer
     * OrderInfoModel instance.
     */
    public static class RestaurantDTO implements Serializable {
        private String name;
        private String photo;

        public String getName() {
            return name;
        }

        public String getPhoto() {
            return photo;
        }
    }

    public static class Goods implements Serializable {
        private String name;
        private List<Options> options;

        public String getName() {
            return name;
        }

        public List<Options> getOptions() {
            return options;
        }

        public static class Options implements Serializable {
            private String name;

            public String getName() {
                return name;
            }
        }
    }

    public static class DeliverDTO implements Serializable {
        private String imId;
        private String phone;

        public String getImId() {
            return imId;
        }

        public String getPhone() {
            return phone;
        }
    }

    public static class RecipientDTO implements Serializable {
        private String imId;
        private String phone;
        private String address;
        private String addressDetail;
        /**
         * Longitude and latitude arrive as strings and must be parsed before use; parsing fails on
         * null or non-numeric text.
         */
        private String longitude;
        private String latitude;

        public String getAddress() {
            return address;
        }

        public String getAddressDetail() {
            return addressDetail;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getImId() {
            return imId;
        }

        public String getPhone() {
            return phone;
        }
    }
}
