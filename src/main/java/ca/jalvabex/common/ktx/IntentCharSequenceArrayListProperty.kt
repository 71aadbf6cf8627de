/*
 * Reads an ArrayList of CharSequence by key, returning null when the bundle is null or the key
 * holds no such list.
 */
package ca.jalvabex.common.ktx

import android.os.Bundle

/**
 * 注意如果获取的是非基本类型泛型参数注意传入可空类型。否则可能导致转型失败的异常
 */
class IntentCharSequenceArrayListProperty<V>(key: String? = null) :
    IntentProperty<V, ArrayList<CharSequence>>(key) {

    override fun getValueFromIntent(intent: Bundle?, key: String): ArrayList<CharSequence>? {
        return intent?.getCharSequenceArrayList(key)
    }
}
