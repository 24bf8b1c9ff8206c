/*
 * Declares the suspending, main-thread contract for producing a Size.
 */
package viewsize

import androidx.annotation.MainThread

/** Resolves a [Size]. */
internal interface SizeResolver {

    @MainThread
    suspend fun resolve(): Size
}
