/*
 * Carries a restaurant's information page data between Android components as a Parcelable:
 * notices, location, photos, addresses, phones, business hours, a purchase entrance, delivery
 * limits and special hours. Nested Parcelable classes hold the location, one business-hours row,
 * the purchase entrance and one delivery limit. The outer parcel constructor and writeToParcel
 * hand these to the nested CREATORs and to writeParcelable. The getters return the stored objects
 * and lists directly, without copying, so changes made through a returned list affect this bean.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.module;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.ca.jalvabex.model.restaurant.detail.SpecialBusinessTimeItemInfo;

import java.util.List;

public class RestaurantInformationBean implements Parcelable {

    private String announcements;
    private String notice;
    private LocationBean location;
    private List<String> detailPhotos;
    private String address;
    private String phone;
    private String entirePhone;
    private List<BusinessHoursBean> businessHoursList;
    private String businessAddress;
    private String detailAddress;
    private String clipAddress;
    private PurchaseEntranceBean purchaseInfo;
    private List<RestaurantLimitInfo> deliverLimit;
    private List<SpecialBusinessTimeItemInfo> specialHours;

    /**
     * The read order must mirror writeToParcel exactly: notice comes first and announcements last,
     * even though announcements is declared first. If the address and phone reads were swapped,
     * for example, the phone text would land in address and every later field would still line up
     * only by chance of type.
     */
    protected RestaurantInformationBean(Parcel in) {
        notice = in.readString();
        location = in.readParcelable(LocationBean.class.getClassLoader());
        // A null list written by writeStringList reads back as null, so detailPhotos can be null
        // after unparceling, not only empty.
        detailPhotos = in.createStringArrayList();
        address = in.readString();
        phone = in.readString();
        entirePhone = in.readString();
        // Each typed list is rebuilt through its element CREATOR. A null list written by
        // writeTypedList comes back as null, not as an empty list.
        businessHoursList = in.createTypedArrayList(BusinessHoursBean.CREATOR);
        businessAddress = in.readString();
        detailAddress = in.readString();
        clipAddress = in.readString();
        // Uses the nested class's loader. A null purchaseInfo written earlier reads back as null,
        // and the same holds for location.
        purchaseInfo = in.readParcelable(PurchaseEntranceBean.class.getClassLoader());
        deliverLimit = in.createTypedArrayList(RestaurantLimitInfo.CREATOR);
        specialHours = in.createTypedArrayList(SpecialBusinessTimeItemInfo.CREATOR);
        announcements = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(notice);
        dest.writeParcelable(location, flags);
        dest.writeStringList(detailPhotos);
        dest.writeString(address);
        dest.writeString(phone);
        dest.writeString(entirePhone);
        dest.writeTypedList(businessHoursList);
        dest.writeString(businessAddress);
        dest.writeString(detailAddress);
        dest.writeString(clipAddress);
        dest.writeParcelable(purchaseInfo, flags);
        dest.writeTypedList(deliverLimit);
        dest.writeTypedList(specialHours);
        // Written last to match the final read in the constructor. A new field has to go into the
        // same position in both methods.
        dest.writeString(announcements);
    }

    public PurchaseEntranceBean getPurchaseInfo() {
        return purchaseInfo;
    }

    public String getNotice() {
        return notice;
    }

    public String getAnnouncements() {
        return announcements;
    }

    public LocationBean getLocation() {
        return location;
    }

    public List<String> getDetailPhotos() {
        return detailPhotos;
    }

    public String getAddress() {
        return address;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * Returns the entirePhone field, not phone. The two are parceled separately and may hold
     * different text.
     */
    public String getCallPhone() {
        return entirePhone;
    }

    public List<BusinessHoursBean> getBusinessHoursList() {
        return businessHoursList;
    }

    public String getBusinessAddress() {
        return businessAddress;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public String getClipAddress() {
        return clipAddress;
    }

    public List<RestaurantLimitInfo> getDeliverLimit() {
        return deliverLimit;
    }

    public List<SpecialBusinessTimeItemInfo> getSpecialHours() {
        return specialHours;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RestaurantInformationBean> CREATOR = new Creator<RestaurantInformationBean>() {
        @Override
        public RestaurantInformationBean createFromParcel(Parcel in) {
            return new RestaurantInformationBean(in);
        }

        @Override
        public RestaurantInformationBean[] newArray(int size) {
            return new RestaurantInformationBean[size];
        }
    };

    /**
     * Longitude and latitude stored as doubles. lon is written and read before lat, so changing
     * the order on one side alone would swap the coordinates.
     */
    public static class LocationBean implements Parcelable {
        private double lon;
        private double lat;

        public double getLon() {
            return lon;
        }

        public double getLat() {
            return lat;
        }

        protected LocationBean(Parcel in) {
            lon = in.readDouble();
            lat = in.readDouble();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeDouble(lon);
            dest.writeDouble(lat);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<LocationBean> CREATOR = new Creator<LocationBean>() {
            @Override
            public LocationBean createFromParcel(Parcel in) {
                return new LocationBean(in);
            }

            @Override
            public LocationBean[] newArray(int size) {
                return new LocationBean[size];
            }
        };
    }

    /**
     * One business-hours row: a day label, a time text and a bold marker kept as its raw string.
     */
    public static class BusinessHoursBean implements Parcelable {
        private String dayOfWeek;
        private String time;
        private String isBold;

        protected BusinessHoursBean(Parcel in) {
            dayOfWeek = in.readString();
            time = in.readString();
            isBold = in.readString();
        }

        public String getDayOfWeek() {
            return dayOfWeek;
        }

        public String getTime() {
            return time;
        }

        /**
         * True only when the marker is exactly "1". TextUtils.equals accepts null, so a null
         * marker gives false, and so do values such as "true" or "01".
         */
        public boolean isBold() {
            return TextUtils.equals("1", isBold);
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(dayOfWeek);
            parcel.writeString(time);
            parcel.writeString(isBold);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<BusinessHoursBean> CREATOR = new Creator<BusinessHoursBean>() {
            @Override
            public BusinessHoursBean createFromParcel(Parcel in) {
                return new BusinessHoursBean(in);
            }

            @Override
            public BusinessHoursBean[] newArray(int size) {
                return new BusinessHoursBean[size];
            }
        };
    }

    /**
     * Purchase entrance data: link, title, description and a tag style object. The tag style is
     * parceled as its own Parcelable and written last.
     */
    public static class PurchaseEntranceBean implements Parcelable {
        private String link;
        private String title;
        private String desc;
        private StyleTagsBean tagStyle;

        public String getLink() {
            return link;
        }

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public StyleTagsBean getTagStyle() {
            return tagStyle;
        }

        protected PurchaseEntranceBean(Parcel in) {
            link = in.readString();
            title = in.readString();
            desc = in.readString();
            tagStyle = in.readParcelable(StyleTagsBean.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(link);
            dest.writeString(title);
            dest.writeString(desc);
            dest.writeParcelable(tagStyle, flags);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<PurchaseEntranceBean> CREATOR = new Creator<PurchaseEntranceBean>() {
            @Override
            public PurchaseEntranceBean createFromParcel(Parcel in) {
                return new PurchaseEntranceBean(in);
            }

            @Override
            public PurchaseEntranceBean[] newArray(int size) {
                return new PurchaseEntranceBean[size];
            }
        };
    }

    /**
     * Two description strings for one delivery limit, the time description then the type
     * description, in the same order on both parcel sides.
     */
    public static class RestaurantLimitInfo implements Parcelable {
        private String limitTimeDesc;
        private String limitTypeDesc;

        public String getLimitTimeDesc() {
            return limitTimeDesc;
        }

        public String getLimitTypeDesc() {
            return limitTypeDesc;
        }

        protected RestaurantLimitInfo(Parcel in) {
            limitTimeDesc = in.readString();
            limitTypeDesc = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(limitTimeDesc);
            dest.writeString(limitTypeDesc);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<RestaurantLimitInfo> CREATOR = new Creator<RestaurantLimitInfo>() {
            @Override
            public RestaurantLimitInfo createFromParcel(Parcel in) {
                return new RestaurantLimitInfo(in);
            }

            @Override
            public RestaurantLimitInfo[] newArray(int size) {
                return new RestaurantLimitInfo[size];
            }
        };
    }

}
