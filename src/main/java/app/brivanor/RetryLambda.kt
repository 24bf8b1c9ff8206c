/*
 * Retry callback that reloads the fragment's network data on every invocation.
 */
package app.brivanor

import com.torlanix.brivanor.v3.BrivaNorFragmentV3

class RetryLambda(private val fragment: BrivaNorFragmentV3) : () -> Unit {
    override fun invoke() {
        fragment.loadNetworkData()
    }

}
