/*
 * Joins gift names into one display string, using the localized punctuation_comma resource as the
 * separator.
 */
package sf

import androidx.fragment.app.FragmentActivity
import ea.StringResources

object GiftListFormatter {

    @JvmStatic
    fun format(activity: FragmentActivity, list: List<String>): String {
        val stringBuilder = StringBuilder()
        list.forEachIndexed { index, gift ->
            when (index) {
                0 -> {
                    stringBuilder.append(gift)
                }
                else -> {
                    stringBuilder.append(
                        "${activity.getString(StringResources.punctuation_comma)}${gift}"
                    )
                }
            }
        }
        return stringBuilder.toString()
    }
}
