// Stand-in for io.github.idisfkj:android-startup (not served): runs AndroidStartup tasks after the
// tasks they depend on, on the calling thread or in the background as each task asks.
package com.rousetime.android_startup

import android.content.Context
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors

class StartupManager private constructor(
    private val context: Context,
    private val startups: List<AndroidStartup<*>>,
) {

    private val done = startups.associate { it.javaClass.name to CountDownLatch(1) }

    fun start(): StartupManager {
        for (startup in sorted()) {
            if (startup.callCreateOnMainThread()) {
                run(startup)
            } else {
                executor.execute { run(startup) }
            }
        }
        return this
    }

    /** Blocks until every task that asks the main thread to wait has finished. */
    fun await() {
        startups.filter { it.waitOnMainThread() }.forEach { done.getValue(it.javaClass.name).await() }
    }

    private fun run(startup: AndroidStartup<*>) {
        try {
            dependencies(startup).forEach { it.await() }
            startup.create(context)
        } finally {
            done.getValue(startup.javaClass.name).countDown()
        }
    }

    // Dependencies that this manager does not run count as done (they ran in an earlier stage).
    private fun dependencies(startup: AndroidStartup<*>): List<CountDownLatch> =
        startup.dependenciesByName().orEmpty().mapNotNull { done[it] }

    /** Orders the tasks so that each comes after its dependencies. */
    private fun sorted(): List<AndroidStartup<*>> {
        val byName = startups.associateBy { it.javaClass.name }
        val result = LinkedHashMap<String, AndroidStartup<*>>()
        val visiting = HashSet<String>()
        fun visit(startup: AndroidStartup<*>) {
            val name = startup.javaClass.name
            if (name in result) return
            check(visiting.add(name)) { "startup dependency cycle at $name" }
            startup.dependenciesByName().orEmpty().mapNotNull { byName[it] }.forEach { visit(it) }
            result[name] = startup
        }
        startups.forEach { visit(it) }
        return result.values.toList()
    }

    class Builder {
        private val startups = mutableListOf<AndroidStartup<*>>()

        fun addStartup(startup: AndroidStartup<*>): Builder = apply { startups.add(startup) }

        fun build(context: Context): StartupManager = StartupManager(context, startups.toList())
    }

    private companion object {
        val executor = Executors.newCachedThreadPool { runnable ->
            Thread(runnable, "startup").apply { isDaemon = true }
        }
    }
}
