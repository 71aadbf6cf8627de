// Stand-in for the NetEase IM UIKit's UserPreferences (not in the tree, not served): the user's chat settings kept
// in the app's preferences; here only whether voice messages play through the earpiece (on until turned off).
package ca.jalvabex.android.im.business.preference;

import android.content.Context;
import android.content.SharedPreferences;

import ca.jalvabex.android.im.impl.FTUIKitImpl;

public class UserPreferences {

    private static final String KEY_EAR_PHONE_MODE = "KEY_EAR_PHONE_MODE";

    public static boolean isEarPhoneModeEnable() {
        return preferences().getBoolean(KEY_EAR_PHONE_MODE, true);
    }

    public static void setEarPhoneModeEnable(boolean enable) {
        preferences().edit().putBoolean(KEY_EAR_PHONE_MODE, enable).apply();
    }

    private static SharedPreferences preferences() {
        return FTUIKitImpl.getContext().getSharedPreferences("ft_uikit_user_preferences", Context.MODE_PRIVATE);
    }
}
