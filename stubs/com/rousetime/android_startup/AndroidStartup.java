// Stand-in for Android Startup (io.github.idisfkj:android-startup), which no registry here serves: the contract of
// one startup task: what it creates, on which thread, whether the main thread waits for it, and the tasks (by class
// name) it runs after.
package com.rousetime.android_startup;

import android.content.Context;

import java.util.List;

public abstract class AndroidStartup<T> {
    public abstract T create(Context context);

    public boolean callCreateOnMainThread() {
        return true;
    }

    public boolean waitOnMainThread() {
        return false;
    }

    public List<String> dependenciesByName() {
        return null;
    }
}
