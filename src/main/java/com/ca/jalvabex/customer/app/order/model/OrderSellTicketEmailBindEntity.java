/*
 * Parcelable model holding two EmailBindInfo blocks, email and name, each with three text fields
 * and an optional PromptDescEntity. The outer class writes email and then name as nested
 * parcelables. Each EmailBindInfo writes its three strings before its desc. Reading must follow
 * exactly the same sequence, or the fields shift into one another. Only rightTitle can be changed
 * after construction.
 */
package com.ca.jalvabex.customer.app.order.model;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderSellTicketEmailBindEntity implements Parcelable {
    private EmailBindInfo email;
    private EmailBindInfo name;

    public EmailBindInfo getEmail() {
        return email;
    }

    public EmailBindInfo getName() {
        return name;
    }

    /**
     * Restores email and then name in the order writeToParcel wrote them; a null block written by
     * writeParcelable comes back as null.
     */
    protected OrderSellTicketEmailBindEntity(Parcel in) {
        email = in.readParcelable(EmailBindInfo.class.getClassLoader());
        name = in.readParcelable(EmailBindInfo.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(email, flags);
        dest.writeParcelable(name, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OrderSellTicketEmailBindEntity> CREATOR = new Creator<OrderSellTicketEmailBindEntity>() {
        @Override
        public OrderSellTicketEmailBindEntity createFromParcel(Parcel in) {
            return new OrderSellTicketEmailBindEntity(in);
        }

        @Override
        public OrderSellTicketEmailBindEntity[] newArray(int size) {
            return new OrderSellTicketEmailBindEntity[size];
        }
    };

    /**
     * Nested block used for both the email entry and the name entry; its parcel layout is title,
     * subTitle, rightTitle, then desc.
     */
    public static class EmailBindInfo implements Parcelable{
        private String title;
        private String subTitle;
        private String rightTitle;
        private PromptDescEntity desc;

        public String getTitle() {
            return title;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public String getRightTitle() {
            return rightTitle;
        }

        /**
         * The only setter in this file, so a caller can replace the right-side text after the
         * object is built or unparceled.
         */
        public void setRightTitle(String rightTitle) {
            this.rightTitle = rightTitle;
        }

        public PromptDescEntity getDesc() {
            return desc;
        }

        /**
         * Reads the three strings before desc, matching writeToParcel below; a new field has to be
         * added at the same position in both methods.
         */
        protected EmailBindInfo(Parcel in) {
            title = in.readString();
            subTitle = in.readString();
            rightTitle = in.readString();
            desc = in.readParcelable(PromptDescEntity.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(title);
            dest.writeString(subTitle);
            dest.writeString(rightTitle);
            dest.writeParcelable(desc, flags);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<EmailBindInfo> CREATOR = new Creator<EmailBindInfo>() {
            @Override
            public EmailBindInfo createFromParcel(Parcel in) {
                return new EmailBindInfo(in);
            }

            @Override
            public EmailBindInfo[] newArray(int size) {
                return new EmailBindInfo[size];
            }
        };
    }
}
