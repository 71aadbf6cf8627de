/*
 * Serializable hook for a recent contact's default digest; this base version always returns null.
 */
package ca.jalvabex.android.im.api.model.recent;

import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.io.Serializable;

public class RecentCustomization implements Serializable {
    public String getDefaultDigest(RecentContact recent) {
        return null;
    }
}
