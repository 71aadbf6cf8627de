/*
 * Parcelable holder for dialog text: a title, a list of HintDialog.Builder.Item lines and a button
 * label. It is built either directly through the three-argument constructor or from a Parcel
 * through CREATOR, and writeToParcel writes title, content and button in the same sequence the
 * Parcel constructor reads them.
 */
package com.ca.jalvabex.customer.app.order.model;

import android.os.Parcel;
import android.os.Parcelable;

import ca.jalvabex.android.widgets.dialog.hintdialog.HintDialog;

import java.util.List;

public class PromptDescEntity implements Parcelable {
    private String title;
    private List<HintDialog.Builder.Item> content;
    private String button;

    protected PromptDescEntity(Parcel in) {
        title = in.readString();
        // A null content list written by writeTypedList reads back as null.
        content = in.createTypedArrayList(HintDialog.Builder.Item.CREATOR);
        button = in.readString();
    }

    public static final Creator<PromptDescEntity> CREATOR = new Creator<PromptDescEntity>() {
        @Override
        public PromptDescEntity createFromParcel(Parcel in) {
            return new PromptDescEntity(in);
        }

        @Override
        public PromptDescEntity[] newArray(int size) {
            return new PromptDescEntity[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public String getButton() {
        return button;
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

    /**
     * Stores the given list reference as is; later changes to that list show through getContent.
     */
    public PromptDescEntity(String title, List<HintDialog.Builder.Item> content, String button) {
        this.button = button;
        this.content = content;
        this.title = title;
    }
}
