/*
 * Narrows ShareClickListener to the type that ProductShareMenu accepts for its share provider.
 */
package menu

import listener.ShareClickListener

interface ProductShareListener : ShareClickListener
