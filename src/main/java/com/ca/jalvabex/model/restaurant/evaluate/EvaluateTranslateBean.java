/*
 * Carries the translated text of a review and of a comment, and is parceled as two strings written
 * and read in the same order. Both fields can be set in the constructor or replaced later through
 * setters, and either may be null.
 */
package com.ca.jalvabex.model.restaurant.evaluate;

import android.os.Parcel;
import android.os.Parcelable;

public class EvaluateTranslateBean implements Parcelable {
    private String reviewTranslatedText;
    private String commentTranslatedText;

    /**
     * Either argument may be null. The values are stored as given, with no checks.
     */
    public EvaluateTranslateBean(String reviewTranslatedText, String commentTranslatedText) {
        this.reviewTranslatedText = reviewTranslatedText;
        this.commentTranslatedText = commentTranslatedText;
    }

    public String getReviewTranslatedText() {
        return reviewTranslatedText;
    }

    public String getCommentTranslatedText() {
        return commentTranslatedText;
    }

    public void setReviewTranslatedText(String reviewTranslatedText) {
        this.reviewTranslatedText = reviewTranslatedText;
    }

    public void setCommentTranslatedText(String commentTranslatedText) {
        this.commentTranslatedText = commentTranslatedText;
    }

    /**
     * Reads reviewTranslatedText first, then commentTranslatedText, matching writeToParcel.
     * Swapping either side would exchange the two texts.
     */
    protected EvaluateTranslateBean(Parcel in) {
        reviewTranslatedText = in.readString();
        commentTranslatedText = in.readString();
    }

    public static final Creator<EvaluateTranslateBean> CREATOR = new Creator<EvaluateTranslateBean>() {
        @Override
        public EvaluateTranslateBean createFromParcel(Parcel in) {
            return new EvaluateTranslateBean(in);
        }

        @Override
        public EvaluateTranslateBean[] newArray(int size) {
            return new EvaluateTranslateBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written in the order that the Parcel constructor reads them back.
        dest.writeString(reviewTranslatedText);
        dest.writeString(commentTranslatedText);
    }
}
