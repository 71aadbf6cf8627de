// Stand-in for the Maticoo ads SDK (io.github.maticooads:maticoo-android-sdk), which no registry here serves and
// whose ad servers can't be reached: init answers that ads are not available.
package com.maticoo.sdk.core;

import com.maticoo.sdk.InitConfiguration;
import com.maticoo.sdk.utils.error.InternalError;

public class MaticooAds {
    public static void setGDPRConsent(boolean consent) {
    }

    public static void init(InitConfiguration configuration, InitCallback callback) {
        if (callback != null) {
            callback.onError(new InternalError(InternalError.NOT_AVAILABLE, "ads not available"));
        }
    }
}
