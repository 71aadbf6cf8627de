/*
 * Keeps one open chat session per account in a static map shared by the whole process, with the
 * Activity that shows it and a flag for whether it is in the foreground. Callers register a
 * session with addSession, flip its visibility as the screen comes and goes, and remove it with
 * deleteSession when that same Activity ends. Each lookup goes through getSession, so an account
 * with no entry reads as not visible, and updates to it are ignored.
 */
package ca.jalvabex.android.im.business.uinfo;

import android.app.Activity;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 记录当前打开的会话
 */
public class CurrentSessionManager {

    // 以账号为键保存会话
    private static Map<String, SessionBean> map = new HashMap<>();

    /**
     * Replaces any earlier session stored for the same account, so the newest registration wins.
     */
    public static void addSession(String currentAccount, SessionBean bean) {
        map.put(currentAccount, bean);
    }

    /**
     * Removes the entry only when the stored Activity equals the caller's. For example, if
     * Activity A is closing after Activity B was registered for the same account, A's call leaves
     * B's entry in place.
     */
    public static void deleteSession(String currentAccount, Activity activity) {
        SessionBean sessionBean = getSession(currentAccount);
        if (sessionBean != null && sessionBean.sessionActivity.equals(activity)) {
            map.remove(currentAccount);
        }
    }

    public static boolean inSession(String currentAccount) {
        return map.containsKey(currentAccount);
    }

    /**
     * Only asks the stored Activity to finish; the map entry stays until deleteSession is called
     * with that Activity.
     */
    public static void popSession(String currentAccount) {
        SessionBean sessionBean = getSession(currentAccount);
        if (sessionBean != null && sessionBean.sessionActivity != null) {
            sessionBean.sessionActivity.finish();
        }
    }

    /**
     * Returns false both when the account has no session and when its session is in the
     * background.
     */
    public static boolean inSessionVisibility(String currentAccount) {
        SessionBean sessionBean = getSession(currentAccount);
        if (sessionBean == null) {
            return false;
        } else {
            return sessionBean.visibility;
        }
    }

    public static void updateVisibilitySession(String currentAccount, boolean visibility) {
        SessionBean sessionBean = getSession(currentAccount);
        if (sessionBean != null) {
            sessionBean.setVisibility(visibility);
        }
    }

    public static SessionBean getSession(String currentAccount) {
        return map.get(currentAccount);
    }

    /**
     * Per-account record stored in the map; its fields are protected and mutable, so other code
     * can change a stored bean in place.
     */
    public static class SessionBean implements Serializable {
        protected String currentAccount; //当前用户
        protected String pageFrom;// 打开会话的来源页面
        protected boolean visibility;// 当前是否在前台
        protected Activity sessionActivity;// 当前Session的Activity

        public SessionBean(String currentAccount, String pageFrom,
                           boolean visibility, Activity sessionActivity) {
            this.currentAccount = currentAccount;
            this.pageFrom = pageFrom;
            this.visibility = visibility;
            this.sessionActivity = sessionActivity;
        }

        public Activity getSessionActivity() {
            return sessionActivity;
        }

        public void setSessionActivity(Activity sessionActivity) {
            this.sessionActivity = sessionActivity;
        }

        public String getCurrentAccount() {
            return currentAccount;
        }

        public void setCurrentAccount(String currentAccount) {
            this.currentAccount = currentAccount;
        }

        public String getPageFrom() {
            return pageFrom;
        }

        public void setPageFrom(String pageFrom) {
            this.pageFrom = pageFrom;
        }

        public boolean isVisibility() {
            return visibility;
        }

        public void setVisibility(boolean visibility) {
            this.visibility = visibility;
        }
    }

}
