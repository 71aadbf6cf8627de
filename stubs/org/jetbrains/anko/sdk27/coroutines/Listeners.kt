// Stand-in for Anko's coroutine listeners (org.jetbrains.anko:anko-sdk27-coroutines), which no registry here serves:
// each event starts the handler as a coroutine on the given context (the main thread by default).
@file:JvmName("AnkoCoroutineListeners")
package org.jetbrains.anko.sdk27.coroutines

import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

@OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
fun View.onClick(context: CoroutineContext = Dispatchers.Main, handler: suspend CoroutineScope.(v: View?) -> Unit) {
    setOnClickListener { v -> GlobalScope.launch(context, CoroutineStart.DEFAULT) { handler(v) } }
}

@OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
fun View.onLongClick(
    context: CoroutineContext = Dispatchers.Main,
    returnValue: Boolean = false,
    handler: suspend CoroutineScope.(v: View?) -> Unit
) {
    setOnLongClickListener { v ->
        GlobalScope.launch(context, CoroutineStart.DEFAULT) { handler(v) }
        returnValue
    }
}

@OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
fun TextView.onEditorAction(
    context: CoroutineContext = Dispatchers.Main,
    returnValue: Boolean = false,
    handler: suspend CoroutineScope.(v: TextView?, actionId: Int, event: KeyEvent?) -> Unit
) {
    setOnEditorActionListener { v, actionId, event ->
        GlobalScope.launch(context, CoroutineStart.DEFAULT) { handler(v, actionId, event) }
        returnValue
    }
}
