/*
 * Holds a goods landing page response on top of RecommendGoodsModuleBean: paging state (hasNext,
 * sessionId), a rule text, an optional alert, and a locally set isNewUser flag. Parceling covers
 * only the four final fields, in the order hasNext, sessionId, rule, alertMessage, and neither
 * superclass fields nor isNewUser are written. AlertMessageBean writes a presence byte before its
 * nullable code so that a null survives the round trip.
 */
package com.ca.jalvabex.customer.app.restaurants.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ca.jalvabex.customer.app.restaurants.model.ui.RecommendGoodsModuleBean;

public class GoodsLandingPageBean extends RecommendGoodsModuleBean {
    private final boolean hasNext;
    private final String sessionId;
    private final String rule;
    private final AlertMessageBean alertMessage;
    /**
     * This flag is not parceled, so it reads false on an instance rebuilt by CREATOR until
     * setNewUser is called.
     */
    private boolean isNewUser;

    /**
     * There is no super(in) call here, so the superclass no-argument constructor runs and none of
     * its fields are read, which matches writeToParcel.
     */
    protected GoodsLandingPageBean(Parcel in) {
        hasNext = in.readByte() != 0;
        sessionId = in.readString();
        rule = in.readString();
        // Passing this class's loader lets readParcelable find AlertMessageBean's CREATOR, and a
        // null written by writeParcelable reads back as null.
        alertMessage = in.readParcelable(AlertMessageBean.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (hasNext ? 1 : 0));
        dest.writeString(sessionId);
        dest.writeString(rule);
        dest.writeParcelable(alertMessage, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<GoodsLandingPageBean> CREATOR = new Parcelable.Creator<GoodsLandingPageBean>() {
        @Override
        public GoodsLandingPageBean createFromParcel(Parcel in) {
            return new GoodsLandingPageBean(in);
        }

        @Override
        public GoodsLandingPageBean[] newArray(int size) {
            return new GoodsLandingPageBean[size];
        }
    };

    public boolean isHasNext() {
        return hasNext;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getRule() {
        return rule;
    }

    public AlertMessageBean getAlertMessage() {
        return alertMessage;
    }

    public boolean isNewUser() {
        return isNewUser;
    }

    public void setNewUser(boolean newUser) {
        isNewUser = newUser;
    }

    public static class AlertMessageBean implements Parcelable {
        private final Integer code;
        private final String message;

        public Integer getCode() {
            // An absent code maps to 0, so callers never unbox null, but a code actually sent as 0
            // looks the same.
            return code == null ? 0 : code;
        }

        public String getMessage() {
            return message;
        }

        protected AlertMessageBean(Parcel in) {
            // The leading byte marks whether an int follows: for code 5 the parcel holds 1 then 5,
            // for null it holds only 0, and message comes next in both cases.
            if (in.readByte() == 0) {
                code = null;
            } else {
                code = in.readInt();
            }
            message = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            if (code == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(code);
            }
            dest.writeString(message);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<AlertMessageBean> CREATOR = new Creator<AlertMessageBean>() {
            @Override
            public AlertMessageBean createFromParcel(Parcel in) {
                return new AlertMessageBean(in);
            }

            @Override
            public AlertMessageBean[] newArray(int size) {
                return new AlertMessageBean[size];
            }
        };
    }
}
