package ca.jalvabex.android.im.api.recent;

/**
 * Holds one lazily created IRecentSessionManager. Nothing here is synchronized, so calling create
 * at the same time from two threads can build two managers.
 */
public class RecentSessionFactory {
    private static IRecentSessionManager recentSessionManager;

    public static IRecentSessionManager create(){
        if(recentSessionManager == null){
            recentSessionManager = new RecentSessionManager();
        }
        return recentSessionManager;
    }

    /**
     * After this, the next create() builds a new manager, so any old references point to a manager
     * that has been cleared.
     */
    public static void onClear(){
        if(null != recentSessionManager){
            recentSessionManager.onClear();
            recentSessionManager = null;
        }
    }
}
