/*
 * Builds a NetConfig by running the DSL block on a fresh instance.
 */
@file:JvmName("NetConfigKt")

package ca.jalvabex.lib_net.v3.configuration

@Suppress("unused")
inline fun createNetConfig(block: NetConfigDsl.() -> Unit): NetConfig {
    val netConfig = NetConfig()
    block.invoke(netConfig)
    return netConfig
}
