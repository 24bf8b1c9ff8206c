/*
 * Event that tells the screen to show or hide its progress bar.
 */
package quanelor

data class ShowProgressbar(val shouldShow: Boolean)
