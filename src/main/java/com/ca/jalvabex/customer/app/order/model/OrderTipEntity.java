/*
 * Parcelable model built from a title, image URL and description, a list of TipItemEntity options,
 * an AmountLimit and three ProvinceInfoEntity blocks of title plus DescBean dialog text. Every
 * nested type parcels its own fields, and the outer writeToParcel and Parcel constructor call into
 * them in one fixed sequence that both sides must keep. TipItemEntity holds a numeric category
 * that the is*Tip predicates test, a selection flag, and an optional categoryDesc that replaces
 * the string-resource fallbacks. Instances change only through setters and share no state beyond
 * the static CREATOR constants.
 */
package com.ca.jalvabex.customer.app.order.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import ca.jalvabex.android.widgets.dialog.hintdialog.HintDialog;

import com.ca.jalvabex.customer.R;

import java.util.List;

public class OrderTipEntity implements Parcelable {
    private String title;
    private String image_url;
    private String desc;
    /**
     * Carries every tip option the model offers; nothing in this class checks how many items are
     * selected or their categories.
     */
    private List<TipItemEntity> tips_list;
    private ProvinceInfoEntity province_info;
    private AmountLimit amount_limit;
    private String tips_first;
    private ProvinceInfoEntity tips_second;
    private ProvinceInfoEntity tips_icon_desc;

    /**
     * Leaves every field null, so getters such as getTips_list or getAmount_limit can return null
     * until a setter or the Parcel constructor fills them.
     */
    public OrderTipEntity() {

    }

    public String getTitle() {
        return title;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getDesc() {
        return desc;
    }

    public List<TipItemEntity> getTips_list() {
        return tips_list;
    }

    public ProvinceInfoEntity getProvince_info() {
        return province_info;
    }

    public void setProvince_info(ProvinceInfoEntity province_info) {
        this.province_info = province_info;
    }

    public AmountLimit getAmount_limit() {
        return amount_limit;
    }

    public void setAmount_limit(AmountLimit amount_limit) {
        this.amount_limit = amount_limit;
    }

    public String getTips_first() {
        return tips_first;
    }

    public void setTips_first(String tips_first) {
        this.tips_first = tips_first;
    }

    public ProvinceInfoEntity getTips_second() {
        return tips_second;
    }

    public void setTips_second(ProvinceInfoEntity tips_second) {
        this.tips_second = tips_second;
    }

    public ProvinceInfoEntity getTips_icon_desc() {
        return tips_icon_desc;
    }

    public void setTips_icon_desc(ProvinceInfoEntity tips_icon_desc) {
        this.tips_icon_desc = tips_icon_desc;
    }

    /**
     * Pairs a title string with an optional DescBean. Three fields of the outer class reuse this
     * one type, so changing its parcel layout changes all three of them.
     */
    public static class ProvinceInfoEntity implements Parcelable {
        private String title;
        private DescBean desc;

        /**
         * Must read title first and then desc, the sequence writeToParcel writes them in. A null
         * desc written by writeParcelable reads back as null.
         */
        protected ProvinceInfoEntity(Parcel in) {
            title = in.readString();
            desc = in.readParcelable(DescBean.class.getClassLoader());
        }

        public static final Creator<ProvinceInfoEntity> CREATOR = new Creator<ProvinceInfoEntity>() {
            @Override
            public ProvinceInfoEntity createFromParcel(Parcel in) {
                return new ProvinceInfoEntity(in);
            }

            @Override
            public ProvinceInfoEntity[] newArray(int size) {
                return new ProvinceInfoEntity[size];
            }
        };

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public DescBean getDesc() {
            return desc;
        }

        public void setDesc(DescBean desc) {
            this.desc = desc;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            parcel.writeString(title);
            parcel.writeParcelable(desc, flags);
        }

        /**
         * Holds dialog text as a title, a list of HintDialog.Builder.Item lines and a button
         * label. It has the same fields and parcel layout as PromptDescEntity.
         */
        public static class DescBean implements Parcelable {
            private String title;
            private List<HintDialog.Builder.Item> content;
            private String button;

            protected DescBean(Parcel in) {
                title = in.readString();
                // The list is rebuilt through the Item CREATOR. A null list written by
                // writeTypedList reads back as null rather than as an empty list.
                content = in.createTypedArrayList(HintDialog.Builder.Item.CREATOR);
                button = in.readString();
            }

            public static final Creator<DescBean> CREATOR = new Creator<DescBean>() {
                @Override
                public DescBean createFromParcel(Parcel in) {
                    return new DescBean(in);
                }

                @Override
                public DescBean[] newArray(int size) {
                    return new DescBean[size];
                }
            };

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public List<HintDialog.Builder.Item> getContent() {
                return content;
            }

            public void setContent(List<HintDialog.Builder.Item> content) {
                this.content = content;
            }

            public String getButton() {
                return button;
            }

            public void setButton(String button) {
                this.button = button;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel parcel, int flags) {
                parcel.writeString(title);
                parcel.writeTypedList(content);
                parcel.writeString(button);
            }
        }
    }

    /**
     * Keeps min and max as raw strings; nothing here parses them or checks that min is at most
     * max.
     */
    public static class AmountLimit implements Parcelable {
        private String min;
        private String max;

        public String getMin() {
            return min;
        }

        public void setMin(String min) {
            this.min = min;
        }

        public String getMax() {
            return max;
        }

        public void setMax(String max) {
            this.max = max;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.min);
            dest.writeString(this.max);
        }

        public AmountLimit() {
        }

        /**
         * Reads min before max, matching writeToParcel.
         */
        protected AmountLimit(Parcel in) {
            this.min = in.readString();
            this.max = in.readString();
        }

        public static final Parcelable.Creator<AmountLimit> CREATOR = new Parcelable.Creator<AmountLimit>() {
            @Override
            public AmountLimit createFromParcel(Parcel source) {
                return new AmountLimit(source);
            }

            @Override
            public AmountLimit[] newArray(int size) {
                return new AmountLimit[size];
            }
        };
    }

    /**
     * One tip option: a rate string, a tips amount string, a category code, a selection flag and
     * an optional categoryDesc override.
     */
    public static class TipItemEntity implements Parcelable {

        public static final Creator<TipItemEntity> CREATOR = new Creator<TipItemEntity>() {
            @Override
            public TipItemEntity createFromParcel(Parcel in) {
                return new TipItemEntity(in);
            }

            @Override
            public TipItemEntity[] newArray(int size) {
                return new TipItemEntity[size];
            }
        };

        /**
         * Category codes compared by the is*Tip predicates. Any value other than 1 to 4 makes all
         * four predicates false.
         */
        static final int TIP_CATEGORY_NORMAL = 1;
        static final int TIP_CATEGORY_TO_PAY = 2;
        static final int TIP_CATEGORY_CUSTOM = 3;
        static final int TIP_CATEGORY_NEXT = 4;

        private String rate;
        private String tips;
        private int category;
        private boolean is_selected;
        private String categoryDesc;

        /**
         * A non-empty categoryDesc wins. When it is null or an empty string, the text comes from a
         * string resource, so the Context must be able to resolve resources.
         */
        public String getToPayDesc(Context context) {
            if (!TextUtils.isEmpty(categoryDesc)) {
                return categoryDesc;
            }
            return context.getString(R.string.order_tip_select_dialog_to_pay);
        }

        /**
         * Works like getToPayDesc but falls back to a different string resource.
         */
        public String getNextDesc(Context context) {
            if (!TextUtils.isEmpty(categoryDesc)) {
                return categoryDesc;
            }
            return context.getString(R.string.confirm_order_zero_tips_cash2);
        }

        public void setTips(String tips) {
            this.tips = tips;
        }

        public void setIs_selected(boolean is_selected) {
            this.is_selected = is_selected;
        }

        public String getRate() {
            return rate;
        }

        public String getTips() {
            return tips;
        }

        public int getCategory() {
            return category;
        }

        public boolean isNormalTip() {
            return category == TIP_CATEGORY_NORMAL;
        }

        public boolean isToPayTip() {
            return category == TIP_CATEGORY_TO_PAY;
        }

        public boolean isCustomTip() {
            return category == TIP_CATEGORY_CUSTOM;
        }

        public boolean isNextTip() {
            return category == TIP_CATEGORY_NEXT;
        }

        public boolean isSelected() {
            return is_selected;
        }

        /**
         * Field sequence must match writeToParcel: rate, tips, category, selection byte,
         * categoryDesc. Any nonzero byte reads as selected.
         */
        protected TipItemEntity(Parcel in) {
            rate = in.readString();
            tips = in.readString();
            category = in.readInt();
            is_selected = in.readByte() != 0;
            categoryDesc = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(rate);
            dest.writeString(tips);
            dest.writeInt(category);
            // Parcel has no boolean writer used here, so the flag travels as one byte, 1 for true
            // and 0 for false.
            dest.writeByte((byte) (is_selected ? 1 : 0));
            dest.writeString(categoryDesc);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.image_url);
        dest.writeString(this.desc);
        dest.writeTypedList(this.tips_list);
        dest.writeParcelable(this.province_info, flags);
        dest.writeParcelable(this.amount_limit, flags);
        dest.writeString(this.tips_first);
        dest.writeParcelable(this.tips_second, flags);
        dest.writeParcelable(this.tips_icon_desc, flags);
    }

    protected OrderTipEntity(Parcel in) {
        this.title = in.readString();
        this.image_url = in.readString();
        this.desc = in.readString();
        // A null tips_list reads back as null, not as an empty list.
        this.tips_list = in.createTypedArrayList(TipItemEntity.CREATOR);
        // Each nested parcelable is loaded with its own class loader. Null values written by
        // writeParcelable come back as null.
        this.province_info = in.readParcelable(ProvinceInfoEntity.class.getClassLoader());
        this.amount_limit = in.readParcelable(AmountLimit.class.getClassLoader());
        this.tips_first = in.readString();
        this.tips_second = in.readParcelable(ProvinceInfoEntity.class.getClassLoader());
        this.tips_icon_desc = in.readParcelable(ProvinceInfoEntity.class.getClassLoader());
    }

    public static final Parcelable.Creator<OrderTipEntity> CREATOR = new Parcelable.Creator<OrderTipEntity>() {
        @Override
        public OrderTipEntity createFromParcel(Parcel source) {
            return new OrderTipEntity(source);
        }

        @Override
        public OrderTipEntity[] newArray(int size) {
            return new OrderTipEntity[size];
        }
    };
}
