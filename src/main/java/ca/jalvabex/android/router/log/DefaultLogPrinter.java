/*
 * Writes router log text at verbose level and throwables at warning level, both under the tag
 * JustRouter.
 */
package ca.jalvabex.android.router.log;

import android.util.Log;

/**
 * 日志的默认实现类
 */
public class DefaultLogPrinter implements LogPrinter {
    @Override
    public void print(String msg) {
        Log.v("JustRouter", msg);
    }

    @Override
    public void print(Throwable e) {
        Log.w("JustRouter", e);
    }
}
