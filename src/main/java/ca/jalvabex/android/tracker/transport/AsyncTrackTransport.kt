package ca.jalvabex.android.tracker.transport

import java.util.concurrent.ThreadPoolExecutor

/**
 * 执行块
 */
internal val rejectedBlock: (Runnable, ThreadPoolExecutor) -> Unit = { _, _ ->

}
