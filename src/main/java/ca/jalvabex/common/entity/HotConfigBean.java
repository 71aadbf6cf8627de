/*
 * Holds a start-up configuration response: Gson maps the JSON keys onto these fields, and the
 * object can travel between Android components as a Parcelable. Each nested bean carries one part
 * of the response, and the outer getters read through them, returning an empty string or a
 * constant when a part is absent. Most nullable numbers fall back to the class constants, though
 * the getters differ on whether zero also counts as missing. The Parcel constructor and
 * writeToParcel must handle the fields in exactly the same order. Nullable Integers are written as
 * a presence byte, followed by the int only when that byte is 1.
 */
package ca.jalvabex.common.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 热启动接口返回
 */
public class HotConfigBean implements Serializable, Parcelable {

    /**
     * Fallback values for the getters below: each is returned when the matching server field is
     * null, and for some getters also when it is 0.
     */
    public static final int DEFAULT_SHOW_EXCHANGE_COUPON_GUIDE_INTERVAL_TIMES = 24;
    public static final int DEFAULT_AD_CHANNEL_DATA_EXPIRED_TIME = 24; // 广告渠道数据过期时间
    /**
     * Boxed, but getSuggestTrigger unboxes it whenever the server value is not positive.
     */
    public static final Double DEF_TRIGGER = 0.5d;
    public static final int DEFAULT_REMARK_LENGTH = 100;
    public static final int DEFAULT_DELETE_MESSAGE_TIME = 10;
    public static final int DEFAULT_FALLING_POPVIEW_DELAY_TIME = 10;
    public static final int DEFAULT_FALLING_POPVIEW_SHOW_TIME = 5;
    public static final int DEFAULT_FALLING_POPVIEW_SHOW_DELAY_TIME = 1;
    /**
     * Nullable section beans written with writeParcelable; a null reference round-trips as null
     * through readParcelable.
     */
    private AuditConfigBean auditConfig;
    private PKVBean pkv;
    private PrivacyBean privacy;
    /**
     * The JSON key is "interface", which is a Java keyword, so the field takes another name and
     * this annotation maps the key.
     */
    @SerializedName(value = "interface")
    private InterfaceBean interfaceX;
    /**
     * 0:关闭图片验证码   1:开启图片验证码
     */
    @SerializedName(value = "c_channel")
    private Integer captchaType;
    /**
     * Wraps a single version string; there is no getter on the outer class for it.
     */
    private HuaweiMapViewBean huaweiMapView;
    /**
     * Primitive, so a missing value stays 0.0, which getSuggestTrigger treats as "use
     * DEF_TRIGGER".
     */
    private double suggestTrigger;
    private Integer remarkLength;
    /**
     * 当前设备id获取已录制的用户总评价数
     */
    private Integer userRateCount;
    /**
     * Stored in minutes; getReviewsTimes converts it to milliseconds.
     */
    private Integer reviewsTimes;
    /**
     * Only the value 1 turns the new create-order page off; see isUseNewCreateOrderPage.
     */
    private Integer createOrderPageAndroid;
    private Integer deleteMessageTime;
    private Integer fallingPopViewDelayTime;
    private Integer fallingPopViewShowTime;
    private Integer fallingPopViewShowDelayTime;
    /**
     * 创建地址时，默认的地图比例尺
     */
    private Integer createAddressMapZoom;
    /**
     * 是否开启远程配置，默认开启
     */
    private String isOpenRemoteConfigServer;
    /**
     * Returned unchanged, with no default applied.
     */
    private Integer selectCityPromptMaxCount;
    /**
     * 国际化用户白名单id，包含 "all" 时所有用户都在白名单内
     */
    private final List<String> i18nWhiteUserId = new ArrayList<>();
    /**
     * 获取开启活动以及提醒的时间
     */
    private RemindNotificationConfig activityRemindNotificationTimeConfig;
    /**
     * A null value becomes DEFAULT_SHOW_EXCHANGE_COUPON_GUIDE_INTERVAL_TIMES in the getter; a zero
     * is kept.
     */
    private Integer showExchangeCouponGuideTimes;
    /**
     * 是否打开详情拼团弹窗，默认关闭
     */
    private boolean isOpenOrderCreateGrouponDetailDialog;
    /**
     * 订单列表刷新时间
     */
    private Integer orderListRefreshTime;
    /**
     * A null value becomes DEFAULT_AD_CHANNEL_DATA_EXPIRED_TIME (24) in the getter; a zero is
     * kept.
     */
    private Integer adChannelDataExpiredTime;

    /**
     * Leaves every field at its Java default, so the fallback getters apply until the fields are
     * filled.
     */
    public HotConfigBean() {
    }

    /**
     * Reads in exactly the order writeToParcel writes. Moving, adding or removing one read without
     * the matching write shifts every later value, and then bytes are read as the wrong fields.
     */
    protected HotConfigBean(Parcel in) {
        privacy = in.readParcelable(PrivacyBean.class.getClassLoader());
        interfaceX = in.readParcelable(InterfaceBean.class.getClassLoader());
        suggestTrigger = in.readDouble();
        // Presence byte: 0 means writeToParcel saw null and wrote no int, so no int may be read
        // here either.
        if (in.readByte() == 0) {
            remarkLength = null;
        } else {
            remarkLength = in.readInt();
        }
        if (in.readByte() == 0) {
            reviewsTimes = null;
        } else {
            reviewsTimes = in.readInt();
        }
        huaweiMapView = in.readParcelable(HuaweiMapViewBean.class.getClassLoader());
        if (in.readByte() == 0) {
            captchaType = null;
        } else {
            captchaType = in.readInt();
        }
        pkv = in.readParcelable(PKVBean.class.getClassLoader());
        if (in.readByte() == 0) {
            userRateCount = null;
        } else {
            userRateCount = in.readInt();
        }
        if (in.readByte() == 0) {
            createOrderPageAndroid = null;
        } else {
            createOrderPageAndroid = in.readInt();
        }
        if (in.readByte() == 0) {
            deleteMessageTime = null;
        } else {
            deleteMessageTime = in.readInt();
        }
        auditConfig = in.readParcelable(AuditConfigBean.class.getClassLoader());
        if (in.readByte() == 0) {
            fallingPopViewDelayTime = null;
        } else {
            fallingPopViewDelayTime = in.readInt();
        }
        if (in.readByte() == 0) {
            fallingPopViewShowTime = null;
        } else {
            fallingPopViewShowTime = in.readInt();
        }
        if (in.readByte() == 0) {
            fallingPopViewShowDelayTime = null;
        } else {
            fallingPopViewShowDelayTime = in.readInt();
        }
        if (in.readByte() == 0) {
            createAddressMapZoom = null;
        } else {
            createAddressMapZoom = in.readInt();
        }
        // A null string round-trips as null, which isOpenRemoteConfigServer treats as enabled.
        isOpenRemoteConfigServer = in.readString();
        if (in.readByte() == 0) {
            selectCityPromptMaxCount = null;
        } else {
            selectCityPromptMaxCount = in.readInt();
        }
        // The field is final, so the strings are read into the existing list in place rather than
        // assigning a new list.
        in.readStringList(i18nWhiteUserId);
        activityRemindNotificationTimeConfig = in.readParcelable(RemindNotificationConfig.class.getClassLoader());
        if (in.readByte() == 0) {
            showExchangeCouponGuideTimes = null;
        } else {
            showExchangeCouponGuideTimes = in.readInt();
        }
        // The boolean travels as a single byte; any nonzero value reads back as true.
        isOpenOrderCreateGrouponDetailDialog = in.readByte() != 0;
        if (in.readByte() == 0) {
            orderListRefreshTime = null;
        } else {
            orderListRefreshTime = in.readInt();
        }
        if (in.readByte() == 0) {
            adChannelDataExpiredTime = null;
        } else {
            adChannelDataExpiredTime = in.readInt();
        }
    }

    /**
     * Android looks up this static field to rebuild instances and arrays from a Parcel; it
     * delegates to the Parcel constructor.
     */
    public static final Creator<HotConfigBean> CREATOR = new Creator<HotConfigBean>() {
        @Override
        public HotConfigBean createFromParcel(Parcel in) {
            return new HotConfigBean(in);
        }

        @Override
        public HotConfigBean[] newArray(int size) {
            return new HotConfigBean[size];
        }
    };

    /**
     * May return null when the response or parcel had no audit section.
     */
    public AuditConfigBean getAuditConfig() {
        return auditConfig;
    }

    /**
     * The write order defines the parcel layout that the Parcel constructor reads back. Each
     * nullable Integer is written as byte 0 alone, or as byte 1 followed by the int. For example,
     * remarkLength of 50 writes 1 then 50, and a null remarkLength writes only 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(privacy, flags);
        dest.writeParcelable(interfaceX, flags);
        dest.writeDouble(suggestTrigger);
        if (remarkLength == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(remarkLength);
        }
        if (reviewsTimes == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(reviewsTimes);
        }
        dest.writeParcelable(huaweiMapView, flags);
        if (captchaType == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(captchaType);
        }
        dest.writeParcelable(pkv, flags);
        if (userRateCount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(userRateCount);
        }
        if (createOrderPageAndroid == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(createOrderPageAndroid);
        }
        if (deleteMessageTime == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(deleteMessageTime);
        }
        dest.writeParcelable(auditConfig, flags);
        if (fallingPopViewDelayTime == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(fallingPopViewDelayTime);
        }
        if (fallingPopViewShowTime == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(fallingPopViewShowTime);
        }
        if (fallingPopViewShowDelayTime == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(fallingPopViewShowDelayTime);
        }
        if (createAddressMapZoom == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(createAddressMapZoom);
        }
        dest.writeString(isOpenRemoteConfigServer);
        if (selectCityPromptMaxCount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(selectCityPromptMaxCount);
        }
        // The list is written even when empty, so the reader always finds a list entry at this
        // position.
        dest.writeStringList(i18nWhiteUserId);
        dest.writeParcelable(activityRemindNotificationTimeConfig, flags);
        if (showExchangeCouponGuideTimes == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(showExchangeCouponGuideTimes);
        }
        // Written as 1 or 0 to match the `!= 0` check in the reader.
        dest.writeByte((byte) (isOpenOrderCreateGrouponDetailDialog ? 1 : 0));
        if (orderListRefreshTime == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(orderListRefreshTime);
        }
        if (adChannelDataExpiredTime == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(adChannelDataExpiredTime);
        }
    }

    /**
     * Returns 0 because none of the fields is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns true for any userId once the list holds the literal "all". Otherwise it needs an
     * exact TextUtils.equals match, which also treats two nulls as equal, so a null userId matches
     * only if the list holds a null entry. An empty list returns false.
     */
    public boolean isI18nWhiteUser(String userId) {
        if (i18nWhiteUserId.contains("all")) {
            return true;
        }
        for (String whiteUserId : i18nWhiteUserId) {
            if (TextUtils.equals(userId, whiteUserId)) {
                return true;
            }
        }
        return false;
    }

    public RemindNotificationConfig getActivityRemindNotificationTimeConfig() {
        return activityRemindNotificationTimeConfig;
    }

    /**
     * Only the exact string "0" turns the feature off. A null field, "1" or any other text counts
     * as on, so an absent key means enabled.
     */
    public boolean isOpenRemoteConfigServer() {
        return !Objects.equals(isOpenRemoteConfigServer, "0");
    }

    /**
     * Nullable: no default map zoom is applied here.
     */
    public Integer getCreateAddressMapZoom() {
        return createAddressMapZoom;
    }

    public Integer getSelectCityPromptMaxCount() {
        return selectCityPromptMaxCount;
    }

    public boolean isOpenOrderCreateGrouponDetailDialog() {
        return isOpenOrderCreateGrouponDetailDialog;
    }

    /**
     * Nullable: callers must handle a missing refresh time themselves.
     */
    public Integer getOrderListRefreshTime() {
        return orderListRefreshTime;
    }

    /**
     * Null or any value other than 1 selects the new page. For example, 0 or 2 returns true and 1
     * returns false.
     */
    public boolean isUseNewCreateOrderPage() {
        if (createOrderPageAndroid == null) {
            return true;
        }
        return createOrderPageAndroid != 1;
    }

    public PKVBean getPkv() {
        return pkv;
    }

    /**
     * The declared type is Integer, but a null field is turned into 0, so this never returns null.
     */
    public Integer getCaptchaType() {
        return captchaType == null ? 0 : captchaType;
    }

    /**
     * Unboxes with 0 for a missing count, so the return type can be a primitive int.
     */
    public int getUserRateCount() {
        if (userRateCount == null) {
            return 0;
        }
        return userRateCount;
    }

    /**
     * A null or 0 falls back to 10, while any configured value is returned as is. For example, a
     * server value of 5 yields 5.
     */
    public Integer getDeleteMessageTime() {
        if (deleteMessageTime == null || deleteMessageTime == 0) {
            return DEFAULT_DELETE_MESSAGE_TIME;
        }
        return deleteMessageTime;
    }

    /**
     * Both null and 0 fall back to 10. A negative value is not caught and is returned as it is.
     */
    public Integer getFallingPopViewDelayTime() {
        if (fallingPopViewDelayTime == null || fallingPopViewDelayTime == 0) {
            return DEFAULT_FALLING_POPVIEW_DELAY_TIME;
        }
        return fallingPopViewDelayTime;
    }

    /**
     * Same rule as the delay getter: null or 0 becomes 5, and anything else passes through.
     */
    public Integer getFallingPopViewShowTime() {
        if (fallingPopViewShowTime == null || fallingPopViewShowTime == 0) {
            return DEFAULT_FALLING_POPVIEW_SHOW_TIME;
        }
        return fallingPopViewShowTime;
    }

    /**
     * Unlike the two getters above, only null falls back to 1 here; an explicit 0 is returned as
     * 0.
     */
    public Integer getFallingPopViewShowDelayTime() {
        return fallingPopViewShowDelayTime == null ? DEFAULT_FALLING_POPVIEW_SHOW_DELAY_TIME : fallingPopViewShowDelayTime;
    }

    public Integer getAdChannelDataExpiredTime() {
        return adChannelDataExpiredTime == null ? DEFAULT_AD_CHANNEL_DATA_EXPIRED_TIME : adChannelDataExpiredTime;
    }

    /**
     * Null becomes 100; zero and negative values are returned unchanged.
     */
    public int getRemarkLength() {
        return remarkLength == null ? DEFAULT_REMARK_LENGTH : remarkLength;
    }

    public Integer getShowExchangeCouponGuideTimes() {
        return showExchangeCouponGuideTimes == null ? DEFAULT_SHOW_EXCHANGE_COUPON_GUIDE_INTERVAL_TIMES : showExchangeCouponGuideTimes;
    }

    /**
     * Converts minutes to milliseconds, for example 3 becomes 3 * 60 * 1000 = 180000. Null gives
     * 0.
     */
    public long getReviewsTimes() {
        if (reviewsTimes == null) {
            return 0;
        }
        return reviewsTimes * 60 * 1000;
    }

    public PrivacyBean getPrivacy() {
        return privacy;
    }

    /**
     * Returns "" only when the whole interface section is missing; if the section exists but this
     * entry is null, null is returned. The same holds for the delegating getters below.
     */
    public String getMergeUserRule() {
        return interfaceX == null ? "" : interfaceX.getMergeUserRule();
    }

    public String getJob() {
        return interfaceX == null ? "" : interfaceX.getJob();
    }

    public String getRecruitment() {
        return interfaceX == null ? "" : interfaceX.getRecruitment();
    }

    public String getTenants() {
        return interfaceX == null ? "" : interfaceX.getTenants();
    }

    public String getTaskCenter() {
        return interfaceX == null ? "" : interfaceX.getTaskCenter();
    }

    public String getRedEnvelope() {
        return interfaceX == null ? "" : interfaceX.getRedEnvelope();
    }

    /**
     * A missing section gives the 30 default directly; otherwise InterfaceBean applies its own
     * lower bound of 30.
     */
    public int getOrderListPollingInterval() {
        return interfaceX == null ? InterfaceBean.DEF_ORDER_LIST_POLLING_INTERVAL : interfaceX.getOrderListPollingInterval();
    }

    /**
     * true 有招募配送员文案
     */
    public boolean isHasRecruitDeliveryClerk() {
        // Short-circuit evaluation keeps getDelivererCopywriter from being called on a null
        // interfaceX; the copywriter's name itself is not checked.
        return interfaceX != null && interfaceX.getDelivererCopywriter() != null;
    }

    /**
     * Passes the language flag through, so the chosen URL comes from DineInBean.
     */
    public String getDineCouponUrl(boolean isZh) {
        return interfaceX == null ? "" : interfaceX.getDineCouponUrl(isZh);
    }

    /**
     * The guard ensures that both interfaceX and its copywriter are non-null before dereferencing,
     * but the name returned can still be null.
     */
    public String getRecruitDeliveryClerkText() {
        if (!isHasRecruitDeliveryClerk()) {
            return "";
        }
        return interfaceX.getDelivererCopywriter().getName();
    }

    /**
     * Only strictly positive values are kept. For example, 0.8 returns 0.8, while 0 or -1 returns
     * 0.5.
     */
    public double getSuggestTrigger() {
        return suggestTrigger > 0 ? suggestTrigger : DEF_TRIGGER;
    }

    public String getCancelUser() {
        return interfaceX == null ? "" : interfaceX.getCancelUser();
    }

    public String getHelpCenterUrl() {
        return interfaceX == null ? "" : interfaceX.getHelpCenterUrl();
    }

    public String getAddressFeedbackUrl() {
        return interfaceX == null ? "" : interfaceX.getAddressFeedbackUrl();
    }

    /**
     * Groups four audit-related values, three lists and one version string, with no defaults
     * applied. Its getters may return null.
     */
    public static class AuditConfigBean implements Parcelable {
        private List<String> hiddenMapList;
        private List<String> splashEveryTimeShowChoiceAddressList;
        private String androidReviewHiddenFunctionAppVersion;
        private List<String> androidReviewHiddenFunctionAppChannel;

        public String getAndroidReviewHiddenFunctionAppVersion() {
            return androidReviewHiddenFunctionAppVersion;
        }

        public List<String> getAndroidReviewHiddenFunctionAppChannel() {
            return androidReviewHiddenFunctionAppChannel;
        }

        public List<String> getHiddenMapList() {
            return hiddenMapList;
        }

        public List<String> getSplashEveryTimeShowChoiceAddressList() {
            return splashEveryTimeShowChoiceAddressList;
        }

        /**
         * createStringArrayList gives null back for a list written as null, so missing lists stay
         * null rather than becoming empty.
         */
        protected AuditConfigBean(Parcel in) {
            this.hiddenMapList = in.createStringArrayList();
            this.splashEveryTimeShowChoiceAddressList = in.createStringArrayList();
            this.androidReviewHiddenFunctionAppVersion = in.readString();
            this.androidReviewHiddenFunctionAppChannel = in.createStringArrayList();
        }

        public static final Creator<AuditConfigBean> CREATOR = new Creator<AuditConfigBean>() {
            @Override
            public AuditConfigBean createFromParcel(Parcel in) {
                return new AuditConfigBean(in);
            }

            @Override
            public AuditConfigBean[] newArray(int size) {
                return new AuditConfigBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Order must stay lists, list, string, list to match the Parcel constructor.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeStringList(this.hiddenMapList);
            dest.writeStringList(this.splashEveryTimeShowChoiceAddressList);
            dest.writeString(this.androidReviewHiddenFunctionAppVersion);
            dest.writeStringList(this.androidReviewHiddenFunctionAppChannel);
        }
    }

    /**
     * Four nullable day counts stored as final fields; the getters return them as they are, with
     * null when unset.
     */
    public static class RemindNotificationConfig implements Parcelable {
        private final Integer couponListDay;
        private final Integer restaurantCollectionDay;
        private final Integer afterSaleDay;
        private final Integer localLifeDay;

        /**
         * Each count is preceded by a presence byte, in the same order as writeToParcel: coupon
         * list, restaurant collection, after sale, local life.
         */
        protected RemindNotificationConfig(Parcel in) {
            if (in.readByte() == 0) {
                couponListDay = null;
            } else {
                couponListDay = in.readInt();
            }
            if (in.readByte() == 0) {
                restaurantCollectionDay = null;
            } else {
                restaurantCollectionDay = in.readInt();
            }
            if (in.readByte() == 0) {
                afterSaleDay = null;
            } else {
                afterSaleDay = in.readInt();
            }
            if (in.readByte() == 0) {
                localLifeDay = null;
            } else {
                localLifeDay = in.readInt();
            }
        }

        public static final Creator<RemindNotificationConfig> CREATOR = new Creator<RemindNotificationConfig>() {
            @Override
            public RemindNotificationConfig createFromParcel(Parcel in) {
                return new RemindNotificationConfig(in);
            }

            @Override
            public RemindNotificationConfig[] newArray(int size) {
                return new RemindNotificationConfig[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * A null count writes only byte 0, matching the null branch in the reader.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            if (couponListDay == null) {
                parcel.writeByte((byte) 0);
            } else {
                parcel.writeByte((byte) 1);
                parcel.writeInt(couponListDay);
            }
            if (restaurantCollectionDay == null) {
                parcel.writeByte((byte) 0);
            } else {
                parcel.writeByte((byte) 1);
                parcel.writeInt(restaurantCollectionDay);
            }
            if (afterSaleDay == null) {
                parcel.writeByte((byte) 0);
            } else {
                parcel.writeByte((byte) 1);
                parcel.writeInt(afterSaleDay);
            }
            if (localLifeDay == null) {
                parcel.writeByte((byte) 0);
            } else {
                parcel.writeByte((byte) 1);
                parcel.writeInt(localLifeDay);
            }
        }

        public Integer getCouponListDay() {
            return couponListDay;
        }

        public Integer getRestaurantCollectionDay() {
            return restaurantCollectionDay;
        }

        public Integer getAfterSaleDay() {
            return afterSaleDay;
        }

        public Integer getLocalLifeDay() {
            return localLifeDay;
        }
    }

    /**
     * Two strings parceled in the order v then k, and read back in the same order.
     */
    public static class PKVBean implements Parcelable {
        private String v;
        private String k;

        public String getV() {
            return v;
        }

        public String getK() {
            return k;
        }

        protected PKVBean(Parcel in) {
            this.v = in.readString();
            this.k = in.readString();
        }

        public static final Creator<PKVBean> CREATOR = new Creator<PKVBean>() {
            @Override
            public PKVBean createFromParcel(Parcel in) {
                return new PKVBean(in);
            }

            @Override
            public PKVBean[] newArray(int size) {
                return new PKVBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.v);
            dest.writeString(this.k);
        }
    }

    /**
     * Carries one version string through the parcel.
     */
    public static class HuaweiMapViewBean implements Serializable, Parcelable {
        private String version;

        public String getVersion() {
            return version;
        }

        protected HuaweiMapViewBean(Parcel in) {
            version = in.readString();
        }

        public static final Creator<HuaweiMapViewBean> CREATOR = new Creator<HuaweiMapViewBean>() {
            @Override
            public HuaweiMapViewBean createFromParcel(Parcel in) {
                return new HuaweiMapViewBean(in);
            }

            @Override
            public HuaweiMapViewBean[] newArray(int size) {
                return new HuaweiMapViewBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(version);
        }
    }

    /**
     * Both fields are still parceled so the layout keeps its two strings, although the class
     * exposes no getters for them.
     */
    public static class PrivacyBean implements Serializable, Parcelable {
        @Deprecated
        private String privacyPolicy;
        @Deprecated
        private String userAgreement;

        protected PrivacyBean(Parcel in) {
            privacyPolicy = in.readString();
            userAgreement = in.readString();
        }

        public static final Creator<PrivacyBean> CREATOR = new Creator<PrivacyBean>() {
            @Override
            public PrivacyBean createFromParcel(Parcel in) {
                return new PrivacyBean(in);
            }

            @Override
            public PrivacyBean[] newArray(int size) {
                return new PrivacyBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(privacyPolicy);
            parcel.writeString(userAgreement);
        }
    }

    /**
     * Holds the strings and flags that the outer getters delegate to. Its parcel layout places the
     * nullable polling interval between taskCenter and zhLoginMustEmail.
     */
    public static class InterfaceBean implements Serializable, Parcelable {
        /**
         * The lower bound for the polling interval, also used by the outer getter when the section
         * is missing.
         */
        public static final int DEF_ORDER_LIST_POLLING_INTERVAL = 30;
        private String redEnvelope;
        private String integral;
        private String tenants;
        private String job;
        private String recruitment;
        private boolean enLoginMustEmail;
        private DelivererCopywriter delivererCopywriter;
        private String mergeUserRule;
        private String taskCenter;
        private boolean zhLoginMustEmail;
        private String cancelUser;
        private final DineInBean dineIn;
        private final String helpCenterUrl;
        private final String addressFeedbackUrl;

        /**
         * Nullable and not final, unlike the three fields above; the getter folds null into the
         * lower bound.
         */
        private Integer orderListPollingInterval;

        /**
         * The read order must mirror writeToParcel field for field, including the presence byte
         * for the polling interval.
         */
        protected InterfaceBean(Parcel in) {
            redEnvelope = in.readString();
            integral = in.readString();
            tenants = in.readString();
            job = in.readString();
            recruitment = in.readString();
            enLoginMustEmail = in.readByte() != 0;
            delivererCopywriter = in.readParcelable(DelivererCopywriter.class.getClassLoader());
            mergeUserRule = in.readString();
            taskCenter = in.readString();

            if (in.readByte() == 0) {
                orderListPollingInterval = null;
            } else {
                orderListPollingInterval = in.readInt();
            }

            zhLoginMustEmail = in.readByte() != 0;
            cancelUser = in.readString();
            dineIn = in.readParcelable(DineInBean.class.getClassLoader());
            helpCenterUrl = in.readString();
            addressFeedbackUrl = in.readString();
        }

        /**
         * Clamps from below, so the result is never under 30. For example, null becomes 0 and then
         * 30, 10 becomes 30, and 45 stays 45.
         */
        public int getOrderListPollingInterval() {
            int value = orderListPollingInterval == null ? 0 : orderListPollingInterval;
            return Math.max(DEF_ORDER_LIST_POLLING_INTERVAL, value);
        }

        public static final Creator<InterfaceBean> CREATOR = new Creator<InterfaceBean>() {
            @Override
            public InterfaceBean createFromParcel(Parcel in) {
                return new InterfaceBean(in);
            }

            @Override
            public InterfaceBean[] newArray(int size) {
                return new InterfaceBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(redEnvelope);
            parcel.writeString(integral);
            parcel.writeString(tenants);
            parcel.writeString(job);
            parcel.writeString(recruitment);
            parcel.writeByte((byte) (enLoginMustEmail ? 1 : 0));
            parcel.writeParcelable(delivererCopywriter, i);
            parcel.writeString(mergeUserRule);
            parcel.writeString(taskCenter);

            // Presence-byte encoding, so the reader can restore null instead of 0.
            if (this.orderListPollingInterval == null) {
                parcel.writeByte((byte) 0);
            } else {
                parcel.writeByte((byte) 1);
                parcel.writeInt(this.orderListPollingInterval);
            }

            parcel.writeByte((byte) (zhLoginMustEmail ? 1 : 0));
            parcel.writeString(cancelUser);
            parcel.writeParcelable(dineIn, i);
            parcel.writeString(helpCenterUrl);
            parcel.writeString(addressFeedbackUrl);
        }

        public DelivererCopywriter getDelivererCopywriter() {
            return delivererCopywriter;
        }

        public String getRedEnvelope() {
            return redEnvelope;
        }

        /**
         * Changes only this bean; the outer getRedEnvelope reads it on its next call.
         */
        public void setRedEnvelope(String redEnvelope) {
            this.redEnvelope = redEnvelope;
        }

        public String getIntegral() {
            return integral;
        }

        public void setIntegral(String integral) {
            this.integral = integral;
        }

        public String getTenants() {
            return tenants;
        }

        public void setTenants(String tenants) {
            this.tenants = tenants;
        }

        public String getJob() {
            return job;
        }

        public String getRecruitment() {
            return recruitment;
        }

        public String getMergeUserRule() {
            return mergeUserRule;
        }

        public String getTaskCenter() {
            return taskCenter;
        }

        public String getCancelUser() {
            return cancelUser;
        }

        /**
         * "" when there is no dine-in section; otherwise the language-specific URL, which may
         * itself be null.
         */
        public String getDineCouponUrl(boolean isZh) {
            return dineIn == null ? "" : dineIn.getCouponUrl(isZh);
        }

        public String getHelpCenterUrl() {
            return helpCenterUrl;
        }

        public String getAddressFeedbackUrl() {
            return addressFeedbackUrl;
        }

        /**
         * Stores one coupon URL per language and picks between them on each call.
         */
        public static class DineInBean implements Parcelable {
            private final String dineInCouponUrlZh;
            private final String dineInCouponUrlEn;

            /**
             * true selects the Chinese URL and false the English one; nothing falls back to the
             * other language when the chosen one is null.
             */
            public String getCouponUrl(boolean isZh) {
                return isZh ? dineInCouponUrlZh : dineInCouponUrlEn;
            }

            protected DineInBean(Parcel in) {
                dineInCouponUrlZh = in.readString();
                dineInCouponUrlEn = in.readString();
            }

            public static final Creator<DineInBean> CREATOR = new Creator<DineInBean>() {
                @Override
                public DineInBean createFromParcel(Parcel in) {
                    return new DineInBean(in);
                }

                @Override
                public DineInBean[] newArray(int size) {
                    return new DineInBean[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel parcel, int i) {
                parcel.writeString(dineInCouponUrlZh);
                parcel.writeString(dineInCouponUrlEn);
            }
        }

        /**
         * Wraps the single text used by getRecruitDeliveryClerkText; its presence drives
         * isHasRecruitDeliveryClerk.
         */
        public static class DelivererCopywriter implements Parcelable {
            private final String name;

            public String getName() {
                return name;
            }

            protected DelivererCopywriter(Parcel in) {
                name = in.readString();
            }

            public static final Creator<DelivererCopywriter> CREATOR = new Creator<DelivererCopywriter>() {
                @Override
                public DelivererCopywriter createFromParcel(Parcel in) {
                    return new DelivererCopywriter(in);
                }

                @Override
                public DelivererCopywriter[] newArray(int size) {
                    return new DelivererCopywriter[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel parcel, int i) {
                parcel.writeString(name);
            }
        }

    }
}
