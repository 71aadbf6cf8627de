/*
 * Three constant string tags that name servers: default, gateway and userCenter.
 */
package ca.jalvabex.common.net

/**
 * <p>
 * 可以理解为服务器标签的标识
 */
object DomainTag {
    const val DEFAULT = "default"
    const val GATEWAY = "gateway"
    const val USER_CENTER = "userCenter"
}
