package ca.jalvabex.android.im.business.utils;

import ca.jalvabex.android.im.api.model.TrackExceptionBean;
import ca.jalvabex.android.im.api.wrapper.ListenerWrapper;

/**
 * Hands IM error reports to the app's exception listener (set through FTIMSDKManager); without a
 * listener the report is dropped.
 */
public class TrackExceptionUploadUtils {

    public static void uploadTrackException(TrackExceptionBean trackExceptionBean) {
        if (ListenerWrapper.trackExceptionListener != null && trackExceptionBean != null) {
            ListenerWrapper.trackExceptionListener.trackException(trackExceptionBean.getKeyEvent(),
                    trackExceptionBean.getError(), trackExceptionBean.toMap());
        }
    }
}
