/*
 * Wraps a Kotlin function as a LiveData Observer. Equality and hash code follow the wrapped
 * function, so two wrappers around equal functions count as the same observer.
 */
package com.torlanix.module.login.fragments

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
  override fun onChanged(value: T) = function(value)

  override fun getFunctionDelegate(): Function<*> = function
  override fun equals(other: Any?): Boolean = when {
    other is Observer<*> && other is FunctionAdapter -> function == other.getFunctionDelegate()
    else -> false
  }

  override fun hashCode(): Int = function.hashCode()
}
