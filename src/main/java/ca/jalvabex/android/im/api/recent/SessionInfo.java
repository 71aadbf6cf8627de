package ca.jalvabex.android.im.api.recent;

/**
 * App-level info of an IM session's peer (name and avatar), carried by FTIMSession.
 */
public class SessionInfo {

    private String nickName;
    private String avatarUrl;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }
}
