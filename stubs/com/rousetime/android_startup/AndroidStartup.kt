// Stand-in for io.github.idisfkj:android-startup (not served): a startup task, run by StartupManager.
package com.rousetime.android_startup

import android.content.Context

abstract class AndroidStartup<T> {

    /** Does the task's work; the result is not used by the app. */
    abstract fun create(context: Context): T?

    /** true: create runs on the thread that starts the manager; false: on a background thread. */
    abstract fun callCreateOnMainThread(): Boolean

    /** true: StartupManager.await() returns only after this task has finished. */
    abstract fun waitOnMainThread(): Boolean

    /** Class names of the tasks that must finish first (those run by the same manager). */
    open fun dependenciesByName(): List<String>? = null
}
