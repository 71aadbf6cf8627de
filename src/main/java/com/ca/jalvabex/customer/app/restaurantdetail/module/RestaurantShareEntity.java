/*
 * Describes what a restaurant share offers and passes it between screens as a Parcelable. It holds
 * a copy link, allowed channels, title, text, image, QR content, extra mini-program data and a
 * prepared bitmap. Several getters add fallbacks: the QR content falls back to the url, the share
 * type to "webpage", and the dialog title to an app string resource. getShareTypes splits the
 * pipe-separated types string, and isHaveMiniShareType builds on it. The nested MiniProgramData
 * cannot be changed after unparceling and supplies the dialog title, description and bubble text.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.module;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import ca.jalvabex.common.utils.Utils;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.base.FTApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RestaurantShareEntity implements Parcelable {

    protected String url;//复制链接内容
    protected String types;//支持分享的方式
    protected String title;//分享的标题
    protected String message;//分享的描述
    protected String sharePhoto;//分享到好友或者其他APP的图片
    protected String qrCode;//分享生成图片二维码内容
    private MiniProgramData ext;
    private String routePath;
    private Bitmap compositeBitmap;

    /**
     * 分享的类型，为空时默认是 webpage
     */
    private String shareType;
    /**
     * 第一个分享选项，传值是上面的 types 字段里
     */
    private String firstType;
    private String smsContent;//信息使用的描述

    public Bitmap getCompositeBitmap() {
        return compositeBitmap;
    }

    /**
     * Returns this so the call can be chained, e.g. new
     * RestaurantShareEntity().setCompositeBitmap(bitmap). The bitmap is also written into the
     * parcel.
     */
    public RestaurantShareEntity setCompositeBitmap(Bitmap compositeBitmap) {
        this.compositeBitmap = compositeBitmap;
        return this;
    }

    public String getMiniProgramPath() {
        return routePath;
    }

    public MiniProgramData getExtData() {
        return ext;
    }

    /**
     * A null or empty qrCode falls back to url, so a QR image still encodes the copy link. If both
     * are empty, url is returned as it is, possibly null.
     */
    public String getQrCode() {
        if (TextUtils.isEmpty(qrCode)) {
            return url;
        } else {
            return qrCode;
        }
    }

    public String getUrl() {
        return url;
    }

    public String getTypes() {
        return types;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getSmsContent() {
        return smsContent;
    }

    public String getSharePhoto() {
        return sharePhoto;
    }

    public String getFirstType() {
        return firstType;
    }

    /**
     * 分享的类型，types 以 | 分隔
     */
    public List<String> getShareTypes() {
        // A null or empty types string gives null rather than an empty list, so callers must
        // null-check the result.
        if (TextUtils.isEmpty(types)) {
            return null;
        }
        // The pipe is escaped because split takes a regex, and a bare | would split between every
        // character. "wechat|mini|sms" gives three entries. "|" alone gives length 0, because
        // trailing empty strings are dropped, and so the method returns null.
        String[] array = types.split("\\|");
        if (array == null || array.length == 0) {
            return null;
        }
        // Copies into an ArrayList so the caller can add or remove entries; the list from
        // Arrays.asList alone is fixed-size.
        List<String> shareTypeList = new ArrayList<>(Arrays.asList(array));
        return shareTypeList;
    }

    /**
     * Needs an entry exactly equal to "mini". Nothing is trimmed, so "wechat| mini" does not
     * match.
     */
    public boolean isHaveMiniShareType() {
        List<String> shareTypeList = getShareTypes();
        return shareTypeList != null && shareTypeList.contains("mini");
    }

    /**
     * A non-empty ext title wins. Otherwise the ui_share_restaurant_info string is read through
     * FTApplication.getApp().
     */
    public String getShareDialogTitle() {
        String title = FTApplication.getApp().getString(R.string.ui_share_restaurant_info);
        if (ext == null || TextUtils.isEmpty(ext.inviteFloatTitle)) {
            return title;
        }
        return ext.inviteFloatTitle;
    }

    /**
     * Returns "" only when ext is null. An ext with no description returns its null value as it
     * is.
     */
    public String getShareDialogDesc() {
        if (ext == null) {
            return "";
        }
        return ext.inviteFloatDesc;
    }

    public String getShareBubbleContent() {
        if (ext == null) {
            return "";
        }
        return ext.getShareButtonTag();
    }

    /**
     * Pairs with getShareBubbleContent: true only when ext exists and its tag is non-empty.
     * Callers should check this before showing the bubble text, since that getter can return null.
     */
    public boolean isShowShareBubbleContent() {
        return ext != null && !TextUtils.isEmpty(ext.getShareButtonTag());
    }

    /**
     * A null or empty shareType is reported as "webpage".
     */
    public String getShareType() {
        if (TextUtils.isEmpty(shareType)) {
            return "webpage";
        }
        return shareType;
    }

    public RestaurantShareEntity() {

    }

    /**
     * Extra values for the mini-program card and the share dialog. Every field is final and set
     * only by the parcel constructor, so there are no setters.
     */
    public static class MiniProgramData implements Parcelable {
        private final String giftDesc;
        private final String giftAmount;
        private final String discountTag;
        private final String score;
        private final String starts;
        private final String moneyCode;
        private final String inviteFloatTitle;
        private final String inviteFloatDesc;
        private final String shareButtonTag;

        public String getMoneyCode() {
            return moneyCode;
        }

        /**
         * Parses the starts string with Utils.convertToFloat, passing 0 as the fallback value.
         * getScore does the same for score.
         */
        public float getRating() {
            return Utils.convertToFloat(starts, 0.f);
        }

        public String getGiftDesc() {
            return giftDesc;
        }

        public String getGiftAmount() {
            return giftAmount;
        }

        public String getDiscountTag() {
            return discountTag;
        }

        public float getScore() {
            return Utils.convertToFloat(score, 0.f);
        }

        public String getInviteFloatTitle() {
            return inviteFloatTitle;
        }

        public String getInviteFloatDesc() {
            return inviteFloatDesc;
        }

        public String getShareButtonTag() {
            return shareButtonTag;
        }

        /**
         * Reads nine strings in the fixed order that writeToParcel repeats. Changing one side
         * alone assigns each later value to the wrong field.
         */
        protected MiniProgramData(Parcel in) {
            giftDesc = in.readString();
            giftAmount = in.readString();
            discountTag = in.readString();
            score = in.readString();
            starts = in.readString();
            moneyCode = in.readString();
            inviteFloatTitle = in.readString();
            inviteFloatDesc = in.readString();
            shareButtonTag = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(giftDesc);
            dest.writeString(giftAmount);
            dest.writeString(discountTag);
            dest.writeString(score);
            dest.writeString(starts);
            dest.writeString(moneyCode);
            dest.writeString(inviteFloatTitle);
            dest.writeString(inviteFloatDesc);
            dest.writeString(shareButtonTag);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<MiniProgramData> CREATOR = new Creator<MiniProgramData>() {
            @Override
            public MiniProgramData createFromParcel(Parcel in) {
                return new MiniProgramData(in);
            }

            @Override
            public MiniProgramData[] newArray(int size) {
                return new MiniProgramData[size];
            }
        };

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(types);
        dest.writeString(title);
        dest.writeString(message);
        dest.writeString(sharePhoto);
        dest.writeString(qrCode);
        dest.writeParcelable(ext, flags);
        dest.writeString(routePath);
        // The bitmap travels inside the parcel after routePath. The constructor reads it in the
        // same slot with Bitmap's class loader.
        dest.writeParcelable(compositeBitmap, flags);
        dest.writeString(shareType);
        dest.writeString(firstType);
        dest.writeString(smsContent);
    }

    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * Reads the twelve values in writeToParcel's order: url through qrCode, then ext, routePath,
     * bitmap, shareType, firstType and smsContent.
     */
    protected RestaurantShareEntity(Parcel in) {
        url = in.readString();
        types = in.readString();
        title = in.readString();
        message = in.readString();
        sharePhoto = in.readString();
        qrCode = in.readString();
        ext = in.readParcelable(MiniProgramData.class.getClassLoader());
        routePath = in.readString();
        compositeBitmap = in.readParcelable(Bitmap.class.getClassLoader());
        shareType = in.readString();
        firstType = in.readString();
        smsContent = in.readString();
    }

    public static final Creator<RestaurantShareEntity> CREATOR = new Creator<RestaurantShareEntity>() {
        @Override
        public RestaurantShareEntity createFromParcel(Parcel in) {
            return new RestaurantShareEntity(in);
        }

        @Override
        public RestaurantShareEntity[] newArray(int size) {
            return new RestaurantShareEntity[size];
        }
    };
}
