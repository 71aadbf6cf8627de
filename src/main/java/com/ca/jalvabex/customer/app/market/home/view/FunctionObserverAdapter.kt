/*
 * Wraps a lambda as a LiveData Observer whose equality and hash follow the wrapped function, so
 * two adapters around the same lambda count as the same observer.
 */
package com.ca.jalvabex.customer.app.market.home.view

import androidx.lifecycle.Observer

import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

// 把函数包装成 Observer
internal class FunctionObserverAdapter<O>(private val function: (O?) -> Unit) : Observer<O?>,
  FunctionAdapter {
  override fun getFunctionDelegate(): Function<*> = function

  override fun onChanged(t: O?) {
    function(t)
  }

  override fun equals(other: Any?): Boolean {
    if (other is Observer<*> && other is FunctionAdapter) {
      return functionDelegate == other.functionDelegate
    }
    return false
  }

  override fun hashCode(): Int {
    return functionDelegate.hashCode()
  }
}
