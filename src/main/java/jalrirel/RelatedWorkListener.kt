/*
 * Declares the callback invoked when a related work entry is clicked.
 */
package jalrirel

import staffboard.RelatedWork

interface RelatedWorkListener {
    fun onWorkClick(relatedWork: RelatedWork)
}
