/*
 * Runs the Alipay PayTask.payV2 call through reflection on the IO dispatcher, so the host app
 * builds without the Alipay SDK on its classpath. payV2 gets the host activity, loads the class,
 * builds a PayTask and invokes the method, turning each failure into an AlipayInvokeOutcome.
 * normalize then reduces the raw result map to string pairs.
 */
package com.obdefen.billpay.android

import android.app.Activity

import com.obdefen.billpay.AlipayInvokeOutcome
import com.obdefen.billpay.AlipayInvoker

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 反射版支付宝 PayTask 调用。
 *
 * 不依赖支付宝 SDK 的编译期类型，运行时通过反射加载并调用 PayTask.payV2；
 * 宿主未集成支付宝 SDK 时返回 SdkUnavailable。
 */
internal class AlipayPayTaskInvoker(
    private val activityProvider: () -> Activity?,
) : AlipayInvoker {

    override suspend fun payV2(orderInfo: String): AlipayInvokeOutcome {
        return withContext(Dispatchers.IO) {
            // A missing activity fails before any class loading is tried.
            val activity = activityProvider() ?: return@withContext AlipayInvokeOutcome.Failed("NO_HOST_ACTIVITY")
            // Both a missing class and a class that fails to link count as an absent SDK.
            val clazz = try {
                Class.forName(PAY_TASK_CLASS)
            } catch (_: ClassNotFoundException) {
                return@withContext AlipayInvokeOutcome.SdkUnavailable
            } catch (_: NoClassDefFoundError) {
                return@withContext AlipayInvokeOutcome.SdkUnavailable
            }
            try {
                val payTask = clazz.getConstructor(Activity::class.java).newInstance(activity)
                val method = clazz.getMethod("payV2", String::class.java, Boolean::class.javaPrimitiveType)
                // The boolean argument is passed as true.
                val raw = method.invoke(payTask, orderInfo, true)
                // Any non-Map return, null included, is reported as NULL_RESULT.
                if (raw !is Map<*, *>) {
                    AlipayInvokeOutcome.Failed("NULL_RESULT")
                } else {
                    AlipayInvokeOutcome.Completed(normalize(raw))
                }
            } catch (error: Throwable) {
                // A missing constructor or method, or an exception thrown inside payV2, lands
                // here. Reflection wraps the last case, so the code is then
                // InvocationTargetException.
                AlipayInvokeOutcome.Failed(error.javaClass.simpleName)
            }
        }
    }

    /**
     * 将支付宝 SDK 返回值收敛成 Map<String, String>。
     * 这里不解析结果语义，只负责类型归一化：key 为空的条目丢弃，value 为空记为空串。
     */
    private fun normalize(raw: Map<*, *>): Map<String, String> {
        // Keys pass through toString, so keys 1 and "1" collide, and toMap keeps the later entry.
        return raw.entries.mapNotNull { entry ->
            val key = entry.key?.toString() ?: return@mapNotNull null
            key to (entry.value?.toString() ?: "")
        }.toMap()
    }

    private companion object {
        const val PAY_TASK_CLASS = "com.alipay.sdk.app.PayTask"
    }
}
