/*
 * Builds fixed-size thread pools sized from a task count and the CPU count.
 */
package ca.jalvabex.android.router.utils;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 路由表扫描用的线程池
 */
public class DefaultPoolExecutor {

    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();

    /**
     * 线程数为任务数，但不超过CPU核数加一；空闲线程30秒后回收
     */
    public static ThreadPoolExecutor newDefaultPoolExecutor(int taskCount) {
        // Example: 10 tasks on 4 cores give min(10, 5) = 5 threads, and 0 tasks still give 1.
        int size = Math.max(1, Math.min(taskCount, CPU_COUNT + 1));
        // Core and maximum size match and the queue is unbounded, so extra tasks wait in the queue
        // instead of adding threads.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(size, size, 30L, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>());
        // Lets even the core threads end after 30 idle seconds.
        executor.allowCoreThreadTimeOut(true);
        return executor;
    }
}
