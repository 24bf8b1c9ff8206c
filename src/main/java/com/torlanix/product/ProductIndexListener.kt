/*
 * Callback interface that reports a changed index as an Int.
 */
package com.torlanix.product

interface ProductIndexListener {
    fun onIndexChanged(index: Int)
}
