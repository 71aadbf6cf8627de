/*
 * Holds a user profile update as a BaseRequest subclass built through the nested Builder:
 * birthday, nickname, avatar URL, email, ID card number, three push toggles, language and source
 * scene. Build() passes the Builder to the private constructor, which copies all ten fields. After
 * that the public setters can still change the profile and push fields, but lang and scene can
 * only be set through the Builder. The push toggles are Boolean objects, so each can be true,
 * false or null when left unset.
 */
package ca.jalvabex.android.login.request;

import ca.jalvabex.common.base.request.BaseRequest;

/**
 * 更新用户信息请求体
 *
 */
public class UpdateUserInfoRequest extends BaseRequest {


    private String birthday;//生日
    private String nickname;//昵称
    private String headImgUrl;//头像
    private String email;//邮箱
    private String idCard;//身份证

    //  消息推送设置
    /**
     * app端推送设置
     */
    private Boolean enableAppPush;

    /**
     * 微信通知推送设置
     */
    private Boolean enableWeChatPush;

    /**
     * sms短信推送设置
     */
    private Boolean enableSmsPush;

    /**
     * 语言
     */
    private String lang;

    /**
     * 来源
     */
    private String scene;

    /**
     * Private, so build() is the only way in. It copies every Builder field and leaves any the
     * caller skipped as null.
     */
    private UpdateUserInfoRequest(Builder builder) {
        this.birthday = builder.birthday;
        this.nickname = builder.nickname;
        this.headImgUrl = builder.headImgUrl;
        this.email = builder.email;
        this.idCard = builder.idCard;
        this.enableAppPush = builder.enableAppPush;
        this.enableWeChatPush = builder.enableWeChatPush;
        this.enableSmsPush = builder.enableSmsPush;
        this.lang = builder.lang;
        this.scene = builder.scene;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    /**
     * Returns the Boolean object itself, so it yields null when the toggle was never set, and
     * unboxing that result into a boolean would throw.
     */
    public Boolean isEnableAppPush() {
        return enableAppPush;
    }

    public void setEnableAppPush(Boolean enableAppPush) {
        this.enableAppPush = enableAppPush;
    }

    public Boolean isEnableWeChatPush() {
        return enableWeChatPush;
    }

    public void setEnableWeChatPush(Boolean enableWeChatPush) {
        this.enableWeChatPush = enableWeChatPush;
    }

    public Boolean isEnableSmsPush() {
        return enableSmsPush;
    }

    public void setEnableSmsPush(Boolean enableSmsPush) {
        this.enableSmsPush = enableSmsPush;
    }

    /**
     * Collects the update fields. Each setter overwrites the previous value and returns the same
     * Builder for chaining, and none validates its input.
     */
    public static class Builder {
        private String birthday;
        private String nickname;
        private String headImgUrl;
        private String email;
        private String idCard;
        private Boolean enableAppPush;
        private Boolean enableWeChatPush;
        private Boolean enableSmsPush;
        private String lang;
        private String scene;

        public Builder setBirthday(String birthday) {
            this.birthday = birthday;
            return this;
        }

        public Builder setNickname(String nickname) {
            this.nickname = nickname;
            return this;
        }

        public Builder setHeadImgUrl(String headImgUrl) {
            this.headImgUrl = headImgUrl;
            return this;
        }

        public Builder setEmail(String email) {
            this.email = email;
            return this;
        }

        public Builder setIdCard(String idCard) {
            this.idCard = idCard;
            return this;
        }

        public Builder setEnableAppPush(Boolean enableAppPush) {
            this.enableAppPush = enableAppPush;
            return this;
        }

        public Builder setEnableWeChatPush(Boolean enableWeChatPush) {
            this.enableWeChatPush = enableWeChatPush;
            return this;
        }

        public Builder setEnableSmsPush(Boolean enableSmsPush) {
            this.enableSmsPush = enableSmsPush;
            return this;
        }

        public Builder setLang(String lang) {
            this.lang = lang;
            return this;
        }

        public Builder setScene(String scene) {
            this.scene = scene;
            return this;
        }

        /**
         * Each call creates a new request from the Builder's current values, so one Builder can
         * produce several requests.
         */
        public UpdateUserInfoRequest build() {
            return new UpdateUserInfoRequest(this);
        }
    }
}
