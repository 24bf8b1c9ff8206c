/*
 * Returns a lambda that yields the host activity's ViewModelStore each time it is called.
 */
package com.torlanix.module.login.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

fun ActivityViewModelStoreGetter(fragment: Fragment): () -> ViewModelStore = {
  fragment.requireActivity().viewModelStore
}
