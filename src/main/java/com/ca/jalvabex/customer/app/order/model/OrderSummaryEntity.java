/*
 * Parcelable order summary holding amount strings, discount and cash-tip descriptions, a currency
 * code, an ext type and two optional QuestionEntity blocks. Besides plain getters it derives three
 * values: showArrowIcon compares discount_action with the constant 1, isWeighingType checks
 * extType for the literal "weight", and getExtra_desc reads through question with an empty-string
 * fallback. The parcel layout mixes strings, one int and nested parcelables, so the constructor
 * must read them in exactly the order writeToParcel writes them.
 */
package com.ca.jalvabex.customer.app.order.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class OrderSummaryEntity implements Parcelable{

    /**
     * Value of discount_action that makes showArrowIcon return true; any other value, including
     * the default 0, makes it return false.
     */
    private static final int SHOW_DISCOUNT_ACTION = 1;

    private String order_amount;
    private String discount_desc;
    private String cash_tips_desc;
    private QuestionEntity question;
    private int discount_action;
    private String order_sub_amount;
    private String moneyCode;
    private String orderAmountPrice;
    private String extType;
    private QuestionEntity weightQuestion;

    public QuestionEntity getWeightQuestion() {
        return weightQuestion;
    }

    /**
     * TextUtils.equals tolerates null, so a missing extType gives false instead of throwing. The
     * match is exact and case-sensitive, so "Weight" also gives false.
     */
    public boolean isWeighingType() {
        return TextUtils.equals(extType, "weight");
    }

    public String getExtType() {
        return extType;
    }

    public void setExtType(String extType) {
        this.extType = extType;
    }

    public String getMoneyCode() {
        return moneyCode;
    }

    public String getOrderAmountPrice() {
        return orderAmountPrice;
    }

    /**
     * True only when discount_action equals SHOW_DISCOUNT_ACTION; for example, 1 gives true, while
     * 0 or 2 give false.
     */
    public boolean showArrowIcon(){
       return SHOW_DISCOUNT_ACTION == discount_action;
    }

    public String getOrder_amount() {
        return order_amount;
    }

    public String getDiscount_desc() {
        return discount_desc;
    }

    public String getCash_tips_desc() {
        return cash_tips_desc;
    }

    public QuestionEntity getQuestion() {
        return question;
    }

    /**
     * Null-safe shortcut into question: it returns "" when question is absent, and otherwise
     * question's extra_desc, which may itself be null.
     */
    public String getExtra_desc() {
        if (question == null) {
            return "";
        }
        return question.getExtra_desc();
    }

    public String getOrder_sub_amount() {
        return order_sub_amount;
    }

    /**
     * Nested text block used both as question and as weightQuestion; its parcel layout is content,
     * desc, extra_desc, with the parcelable between the two strings.
     */
    public static class QuestionEntity implements Parcelable{
        private String content;
        private PromptDescEntity desc;
        private String extra_desc;

        public String getExtra_desc() {
            return extra_desc;
        }

        public String getContent() {
            return content;
        }

        public PromptDescEntity getDesc() {
            return desc;
        }

        protected QuestionEntity(Parcel in) {
            content = in.readString();
            desc = in.readParcelable(PromptDescEntity.class.getClassLoader());
            extra_desc = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(content);
            dest.writeParcelable(desc, flags);
            dest.writeString(extra_desc);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<QuestionEntity> CREATOR = new Creator<QuestionEntity>() {
            @Override
            public QuestionEntity createFromParcel(Parcel in) {
                return new QuestionEntity(in);
            }

            @Override
            public QuestionEntity[] newArray(int size) {
                return new QuestionEntity[size];
            }
        };
    }

    /**
     * Reads order_amount through weightQuestion in the write order. discount_action is the only
     * int and sits between question and order_sub_amount, so moving it would make string data be
     * read as an int.
     */
    protected OrderSummaryEntity(Parcel in) {
        order_amount = in.readString();
        discount_desc = in.readString();
        cash_tips_desc = in.readString();
        question = in.readParcelable(QuestionEntity.class.getClassLoader());
        discount_action = in.readInt();
        order_sub_amount = in.readString();
        moneyCode = in.readString();
        orderAmountPrice = in.readString();
        extType = in.readString();
        weightQuestion = in.readParcelable(QuestionEntity.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(order_amount);
        dest.writeString(discount_desc);
        dest.writeString(cash_tips_desc);
        dest.writeParcelable(question, flags);
        dest.writeInt(discount_action);
        dest.writeString(order_sub_amount);
        dest.writeString(moneyCode);
        dest.writeString(orderAmountPrice);
        dest.writeString(extType);
        dest.writeParcelable(weightQuestion,flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OrderSummaryEntity> CREATOR = new Creator<OrderSummaryEntity>() {
        @Override
        public OrderSummaryEntity createFromParcel(Parcel in) {
            return new OrderSummaryEntity(in);
        }

        @Override
        public OrderSummaryEntity[] newArray(int size) {
            return new OrderSummaryEntity[size];
        }
    };
}
