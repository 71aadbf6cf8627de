/*
 * An immutable carrier of a refresh event's level, key and optional bundle, created only through
 * the of factory.
 */
package ca.jalvabex.common.base.view.auto_v2

import android.os.Bundle

/*
* 刷新事件包裹内容
* */
class RefreshEventData private constructor(
    val level: RefreshEventLevel,
    val eventKey: String,
    val bundle: Bundle? = null
) {
    companion object {
        fun of(level: RefreshEventLevel, eventKey: String, bundle: Bundle? = null) =
            RefreshEventData(level, eventKey, bundle)
    }

}
