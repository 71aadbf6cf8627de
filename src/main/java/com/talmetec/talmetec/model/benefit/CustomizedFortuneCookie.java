/*
 * Holds a customized fortune cookie description whose fields are filled from snake_case JSON keys
 * through Gson's SerializedName annotations: three image URLs, a message background URL, a list of
 * messages, a share-image title and two tap titles. The no-argument constructor lets an instance
 * be created before the fields are filled. Apart from plain accessors, getDisplayName chooses
 * between the two tap titles using the locale reported by LocaleManager.
 */
package com.talmetec.talmetec.model.benefit;

import android.text.TextUtils;

import com.talmetec.talmetec.service.LocaleManager;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class CustomizedFortuneCookie {
    @SerializedName("image1_url")
    private String image1Url;
    @SerializedName("image2_url")
    private String image2Url;
    @SerializedName("image3_url")
    private String image3Url;
    @SerializedName("message_bg_url")
    private String messageBgUrl;
    /**
     * No default is assigned, so this stays null unless it is set or present in the parsed JSON.
     */
    @SerializedName("messages")
    private ArrayList<String> messages;
    @SerializedName("share_image_title")
    private String shareImageTitle;
    @SerializedName("tap_foreign_title")
    private String tapForeignTitle;
    @SerializedName("tap_title")
    private String tapTitle;

    public CustomizedFortuneCookie(){}

    public String getImage1Url() {
        return image1Url;
    }

    public String getImage2Url() {
        return image2Url;
    }

    public String getImage3Url() {
        return image3Url;
    }

    public String getMessageBgUrl() {
        return messageBgUrl;
    }

    public ArrayList<String> getMessages() {
        return messages;
    }

    public String getShareImageTitle() {
        return shareImageTitle;
    }

    public String getTapForeignTitle() {
        return tapForeignTitle;
    }

    public String getTapTitle() {
        return tapTitle;
    }

    public void setImage1Url(String image1Url) {
        this.image1Url = image1Url;
    }

    public void setImage2Url(String image2Url) {
        this.image2Url = image2Url;
    }

    public void setImage3Url(String image3Url) {
        this.image3Url = image3Url;
    }

    public void setMessageBgUrl(String messageBgUrl) {
        this.messageBgUrl = messageBgUrl;
    }

    public void setMessages(ArrayList<String> messages) {
        this.messages = messages;
    }

    public void setShareImageTitle(String shareImageTitle) {
        this.shareImageTitle = shareImageTitle;
    }

    public void setTapForeignTitle(String tapForeignTitle) {
        this.tapForeignTitle = tapForeignTitle;
    }

    public void setTapTitle(String tapTitle) {
        this.tapTitle = tapTitle;
    }

    /**
     * Returns tapForeignTitle only when LocaleManager reports a foreign locale and that title is
     * neither null nor empty; otherwise it falls back to tapTitle, which may itself be null. For
     * example, a foreign locale with an empty tapForeignTitle yields tapTitle.
     */
    public String getDisplayName() {
        if (LocaleManager.isForeignLocale() && !TextUtils.isEmpty(tapForeignTitle)) {
            return tapForeignTitle;
        }
        return tapTitle;
    }
}
