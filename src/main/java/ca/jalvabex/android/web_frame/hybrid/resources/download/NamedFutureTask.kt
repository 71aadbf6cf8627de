/*
 * A FutureTask that also carries a fixed name, given at construction and readable through
 * getTaskName.
 */
package ca.jalvabex.android.web_frame.hybrid.resources.download

import java.util.concurrent.Callable
import java.util.concurrent.FutureTask

abstract class NamedFutureTask<V> (private val name: String, callable: Callable<V>) :FutureTask<V>(callable){
    fun getTaskName():String{
        return name;
    }
}
