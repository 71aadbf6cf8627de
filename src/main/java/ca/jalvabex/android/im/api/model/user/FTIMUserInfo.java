package ca.jalvabex.android.im.api.model.user;

import java.io.Serializable;

/**
 * A chat user's card as the app sees it: name, avatar and the extension JSON (UserDataExtend).
 */
public class FTIMUserInfo implements Serializable {

    private final String name;

    private final String avatar;

    private final String extension;

    public FTIMUserInfo(String name, String avatar, String extension) {
        this.name = name;
        this.avatar = avatar;
        this.extension = extension;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getExtension() {
        return extension;
    }
}
