/*
 * Holds one route entry, filled through the static build factory and read only through getters.
 */
package ca.jalvabex.android.router_annotation.model;

import android.app.Activity;

/**
 * 路由表中的一条路由：类型、目标页面和它的路径（第一个为主路径，其余为别名）
 */
public class RouterMeta {

    public enum Type {
        ACTIVITY
    }

    private Type type;
    private Class<? extends Activity> destination;
    private String[] path;

    /**
     * Leaves every field null until build assigns them.
     */
    public RouterMeta() {
    }

    /**
     * The path array is stored as given, and getPath returns that same array, so a caller's change
     * to it shows in the entry.
     */
    public static RouterMeta build(Type type, Class<? extends Activity> destination, String[] path) {
        RouterMeta meta = new RouterMeta();
        meta.type = type;
        meta.destination = destination;
        meta.path = path;
        return meta;
    }

    public Type getType() {
        return type;
    }

    public Class<? extends Activity> getDestination() {
        return destination;
    }

    public String[] getPath() {
        return path;
    }
}
