package ca.jalvabex.android.im.api.model.user;

import java.util.List;

/**
 * Notified with the accounts whose user info changed.
 */
public interface UserInfoObserver {
    void onUserInfoChanged(List<String> accounts);
}
