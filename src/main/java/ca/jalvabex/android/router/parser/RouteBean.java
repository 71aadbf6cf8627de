/*
 * Serializable, read-only record of one route: path, activity class name, preload flag and
 * priority; nothing in this class assigns these fields.
 */
package ca.jalvabex.android.router.parser;

import java.io.Serializable;

public class RouteBean implements Serializable {
    private String path;
    private String activityClass;
    private boolean isPreLoad;

    private int priority;

    public String getPath() {
        return this.path;
    }

    public String getActivityClass() {
        return this.activityClass;
    }

    public boolean isPreLoad() {
        return this.isPreLoad;
    }

    public int getPriority() {
        return this.priority;
    }
}
