/*
 * Holds a link's path, login flag string and data map.
 */
package ca.jalvabex.common.entity

data class FlutterLinkQueryData(
    val path: String?,
    val needLogin: String?,
    val data: Map<String, String>?
) {
    /**
     * Only the exact string "1" returns true; null or any other value returns false.
     */
    fun needLogin(): Boolean {
        return needLogin == "1"
    }
}
