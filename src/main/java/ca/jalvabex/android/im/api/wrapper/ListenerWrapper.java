/*
 * Holds process-wide references to the callbacks and providers the IM API calls out to, in public
 * static fields. Each setter replaces the stored reference, and the getters or direct field reads
 * return whatever was last stored. onClear drops most of them at once.
 */
package ca.jalvabex.android.im.api.wrapper;

import ca.jalvabex.android.im.api.IActionEventProvider;
import ca.jalvabex.android.im.api.IBuriedPointCallback;
import ca.jalvabex.android.im.api.IDataProvider;
import ca.jalvabex.android.im.api.IIMInitStateListener;
import ca.jalvabex.android.im.api.IMContactActionProvider;
import ca.jalvabex.android.im.api.TrackExceptionListener;
import ca.jalvabex.android.im.api.TrackerReportEventListener;

public class ListenerWrapper {
    //埋点
    public static IBuriedPointCallback iBuriedPointCallback;
    /**
     * Each field starts as null and stays null until its setter runs, so readers must handle null
     * when nothing is registered.
     */
    public static IActionEventProvider actionEventProvider;
    public static IDataProvider dataProvider;
    public static TrackExceptionListener trackExceptionListener;
    public static TrackerReportEventListener trackerReportEventListener;
    public static IIMInitStateListener imInitStateListener;
    public static IMContactActionProvider imContactActionProvider;

    /**
     * A later call overwrites the earlier callback with no check, and passing null unregisters it.
     */
    public static void setBuriedPointCallback(IBuriedPointCallback iBuriedPointCallback) {
        ListenerWrapper.iBuriedPointCallback = iBuriedPointCallback;
    }

    public static IBuriedPointCallback getBuriedPointCallback() {
        return iBuriedPointCallback;
    }

    public static void setIActionEventProvider(IActionEventProvider actionEventProvider) {
        ListenerWrapper.actionEventProvider = actionEventProvider;
    }


    public static void setTrackExceptionListener(TrackExceptionListener trackExceptionListener) {
        ListenerWrapper.trackExceptionListener = trackExceptionListener;
    }

    public static void setTrackerReportEventListener(TrackerReportEventListener trackerReportEventListener) {
        ListenerWrapper.trackerReportEventListener = trackerReportEventListener;
    }

    /**
     * The listener stored here is not reset by onClear, so it survives a clear until it is set
     * again.
     */
    public static void setIMInitListener(IIMInitStateListener imInitStateListener) {
        ListenerWrapper.imInitStateListener = imInitStateListener;
    }

    /**
     * May return null before setIActionEventProvider is called or after onClear.
     */
    public static IActionEventProvider getActionEventProvider() {
        return actionEventProvider;
    }


    public static void setDataProvider(IDataProvider dataProvider) {
        ListenerWrapper.dataProvider = dataProvider;
    }

    public static void setIMContactActionProvider(IMContactActionProvider imContactActionProvider) {
        ListenerWrapper.imContactActionProvider = imContactActionProvider;
    }
    
    public static IMContactActionProvider getIMContactActionProvider() {
        return imContactActionProvider;
    }
    
    /**
     * Resets six of the seven fields to null; imInitStateListener is left unchanged.
     */
    public static void onClear() {
        actionEventProvider = null;
        iBuriedPointCallback = null;
        dataProvider = null;
        trackExceptionListener = null;
        trackerReportEventListener = null;
        imContactActionProvider = null;
    }
}
