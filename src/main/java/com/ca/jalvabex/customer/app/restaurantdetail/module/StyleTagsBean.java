/*
 * Holds the display style of one tag (colors as strings, title, icon, an optional alert and type
 * keys) and turns it into values for Android views. The boolean checks compare the tagType or key
 * string against values from GoodTagsStyle, GoodPhotoTagStyle and RestaurantListStyleTagsType.
 * Color strings are parsed by getColor on each getter call, and getTagBackgroundDrawable combines
 * those colors into a rounded background. The object moves between components as a Parcelable, and
 * its write order and read order must stay in step.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.module;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.ca.jalvabex.model.common.RestaurantRankTagType;
import com.ca.jalvabex.model.restaurant.detail.GoodPhotoTagStyle;
import com.ca.jalvabex.model.restaurant.detail.GoodTagsStyle;

public class StyleTagsBean implements Parcelable {

    /**
     * Colors are kept as the raw strings from the data and only parsed into ints by the getters
     * below, so an invalid string is stored as is and shows up as 0 when read.
     */
    protected String bgColor;
    protected String textColor;
    protected String borderColor;
    protected String title;
    protected String icon;
    private String marketTagType;
    private TagAlertBean alertText;
    private String key;
    private String styleType;
    /**
     * Jump flag read by isSkipToRankingList; only the value 1 counts as true, so 0 and every other
     * number mean no jump.
     */
    private int canJump;
    private String alertTitle;
    private String alertContent;

    private String tagType;
    /**
     * Boxed so that a missing limit stays null; it is parcelled with writeValue and readValue
     * because writeInt could not carry null.
     */
    private Integer maxLines;

    /**
     * Not written to the parcel, so an instance rebuilt by createFromParcel gets this
     * initializer's NORMAL_RANKING rather than the sender's value; transient also keeps it out of
     * Java serialization.
     */
    private transient RestaurantRankTagType rankTagType = RestaurantRankTagType.NORMAL_RANKING;

    public static final Creator<StyleTagsBean> CREATOR = new Creator<StyleTagsBean>() {
        @Override
        public StyleTagsBean createFromParcel(Parcel in) {
            return new StyleTagsBean(in);
        }

        @Override
        public StyleTagsBean[] newArray(int size) {
            return new StyleTagsBean[size];
        }
    };

    public StyleTagsBean() {

    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding, removing or reordering
     * a field on one side without the other shifts every later read onto the wrong value.
     */
    protected StyleTagsBean(Parcel in) {
        bgColor = in.readString();
        textColor = in.readString();
        borderColor = in.readString();
        title = in.readString();
        icon = in.readString();
        // The nested alert may be null; readParcelable needs TagAlertBean's class loader to find
        // its CREATOR.
        alertText = in.readParcelable(TagAlertBean.class.getClassLoader());
        key = in.readString();
        styleType = in.readString();
        alertTitle = in.readString();
        alertContent = in.readString();
        canJump = in.readInt();
        maxLines = (Integer) in.readValue(Integer.class.getClassLoader());
        tagType = in.readString();
    }

    public boolean isMarketPromotionTag() {
        return TextUtils.equals(marketTagType, "PROMOTION");
    }

    public boolean isMarketDataTag() {
        return TextUtils.equals(marketTagType, "DATA");
    }

    public RestaurantRankTagType getRankTagType() {
        return rankTagType;
    }

    public void setRankTagType(RestaurantRankTagType rankTagType) {
        this.rankTagType = rankTagType;
    }

    public Integer getMaxLines() {
        return maxLines;
    }

    public boolean isSkipToRankingList() {
        return canJump == 1;
    }

    public boolean isRankingListTag() {
        // True for either of two rank styles, sales or repurchase; any other tagType, null
        // included, gives false.
        return TextUtils.equals(tagType, GoodTagsStyle.SALES_RANK.getType()) ||
                TextUtils.equals(tagType, GoodTagsStyle.REPURCHASE_RANK.getType());
    }

    public boolean isRedeemPointsGoodsTag() {
        return TextUtils.equals(tagType, GoodTagsStyle.POINTS.getType());
    }

    public boolean isDecribeTag() {
        return TextUtils.equals(tagType, GoodTagsStyle.DESCRIBE.getType());
    }

    public boolean isPhotoFanDealsTag() {
        return TextUtils.equals(tagType, GoodPhotoTagStyle.FAN_DEALS.getType());
    }

    public boolean isVipDiscountTag() {
        return TextUtils.equals(tagType, GoodTagsStyle.DISCOUNT_VIP.getType());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bgColor);
        dest.writeString(textColor);
        dest.writeString(borderColor);
        dest.writeString(title);
        dest.writeString(icon);
        dest.writeParcelable(alertText, flags);
        dest.writeString(key);
        dest.writeString(styleType);
        dest.writeString(alertTitle);
        dest.writeString(alertContent);
        dest.writeInt(canJump);
        // writeValue tags the value with its type, which lets a null maxLines survive the round
        // trip.
        dest.writeValue(maxLines);
        dest.writeString(tagType);
    }

    public String getTagType() {
        return tagType;
    }

    public String getStyleType() {
        return styleType;
    }

    public void setStyleType(String styleType) {
        this.styleType = styleType;
    }

    public String getAlertTitle() {
        return alertTitle;
    }

    public String getAlertContent() {
        return alertContent;
    }

    public boolean isDayLimitTag() {
        return TextUtils.equals(tagType, GoodTagsStyle.DAY_LIMIT.getType());
    }

    /**
     * Builds a new drawable on each call with a 4dp corner radius, a 0.5dp border only when the
     * border color is non-zero, and the background fill color. At density 2.0 that gives 4 × 2 +
     * 0.5 = 8px radius and 0.5 × 2 + 0.5 = 1px stroke after truncation.
     */
    public Drawable getTagBackgroundDrawable(Context context) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(dip2px(context, 4));
        // getColor returns 0 for a missing or unparseable string, so the stroke is skipped in
        // those cases; a border given as fully transparent black also parses to 0 and draws no
        // stroke.
        if (getBorderColor() != 0) {
            drawable.setStroke(dip2px(context, 0.5f), getBorderColor());
        }
        // With no valid bgColor the fill is 0, a fully transparent color.
        drawable.setColor(getBgColor());

        return drawable;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean isNormalTag() {
        return TextUtils.equals(key, RestaurantListStyleTagsType.PUBLICIZE.getStyle());
    }

    public boolean isPointTag() {
        return TextUtils.equals(key, RestaurantListStyleTagsType.SHOP_POINTS_NUMBER.getStyle());
    }

    public boolean isRedBookRankTag() {
        return TextUtils.equals(key, RestaurantListStyleTagsType.RED_BOOK_RANK.getStyle());
    }

    public boolean isMustEatRankTag() {
        return TextUtils.equals(key, RestaurantListStyleTagsType.MUST_EAT_RANK.getStyle());
    }

    /**
     * Stores the enum's style string, which the key-based checks above compare against with
     * TextUtils.equals.
     */
    public void setKey(RestaurantListStyleTagsType tagsType) {
        key = tagsType.getStyle();
    }

    /**
     * Empty and null icons both count as no icon.
     */
    public boolean isHasLeftIcon() {
        return !TextUtils.isEmpty(icon);
    }

    public boolean isHasAlert() {
        return alertText != null;
    }

    public TagAlertBean getAlertText() {
        return alertText;
    }

    public void setAlertText(TagAlertBean alertText) {
        this.alertText = alertText;
    }

    /**
     * Title and content pair shown in a tag's alert; it is parcelled as title then content and
     * read back in the same order.
     */
    public static class TagAlertBean implements Parcelable {
        private String alertTitle;
        private String alertContent;

        protected TagAlertBean(Parcel in) {
            alertTitle = in.readString();
            alertContent = in.readString();
        }

        public static final Creator<TagAlertBean> CREATOR = new Creator<TagAlertBean>() {
            @Override
            public TagAlertBean createFromParcel(Parcel in) {
                return new TagAlertBean(in);
            }

            @Override
            public TagAlertBean[] newArray(int size) {
                return new TagAlertBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(alertTitle);
            dest.writeString(alertContent);
        }

        public String getAlertTitle() {
            return alertTitle;
        }

        public String getAlertContent() {
            return alertContent;
        }

        public TagAlertBean(String alertTitle, String alertContent) {
            this.alertTitle = alertTitle;
            this.alertContent = alertContent;
        }
    }

    public int getBgColor() {
        return getColor(bgColor);
    }

    public int getTextColor() {
        return getColor(textColor);
    }

    public int getBorderColor() {
        return getColor(borderColor);
    }

    /**
     * Returns 0 when the string is null or empty, and also when Color.parseColor throws for an
     * unknown format, so callers cannot tell a bad color from a missing one or from transparent.
     */
    private int getColor(String color) {
        if (!TextUtils.isEmpty(color)) {
            try {
                return Color.parseColor(color);
            } catch (Exception e) {
                return 0;
            }
        } else {
            return 0;
        }
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    /**
     * Checks the raw string, not the parsed value, so an unparseable bgColor still counts as
     * present while getBgColor returns 0.
     */
    public boolean isHaveBgColor() {
        return !TextUtils.isEmpty(bgColor);
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public void setBorderColor(String borderColor) {
        this.borderColor = borderColor;
    }

    public String getTitle() {
        return title;
    }

    public String getLeftIcon() {
        return icon;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Converts dp to px by multiplying by the screen density and adding 0.5 before truncating,
     * which rounds to nearest for positive values; 0.5dp at density 3.0 gives 1.5 + 0.5 = 2px.
     */
    private int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
