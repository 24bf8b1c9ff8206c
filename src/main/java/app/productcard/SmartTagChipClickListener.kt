/*
 * On a chip click, logs a tag-click event with the whitespace-free keyword and the tag view's
 * tracking category and label, then launches TagCategoryFragment with a copy of the tag keys in
 * its bundle.
 */
package app.productcard

import analytics.AnalyticsTracker
import android.os.Bundle
import android.view.View
import com.google.android.material.chip.Chip
import com.torlanix.category.tagcategory.TagCategoryFragment
import com.torlanix.category.ui.SmartTagView
import contextaction.ActivityLauncher
import hr.ListSelection
import resources.StringResources

class SmartTagChipClickListener(
        private val chip: Chip,
        private val keyword: String?,
        private val tagView: SmartTagView,
        private val tagKeys: List<String>?) : View.OnClickListener {

    /**
     * Tracking runs before navigation; e.g. keyword "red shoes" is sent as "redshoes", and a null
     * keyword stays null.
     */
    override fun onClick(v: View) {
        // add event tracking for smart tag
        AnalyticsTracker.getInstance().trackTagClick(chip.context.getString(StringResources.fa_tag_module),
                null,
                keyword?.replace("\\s".toRegex(), ""),
                tagView.trackingCategory,
                tagView.trackingLabel,
                null)

        // jump to shop tag category page
        val stringArray = tagKeys?.let { ListSelection.copy(it) }?.toTypedArray()!!
        val bundle = Bundle()
        bundle.putStringArray(BUNDLE_TAG_CATEGORY_KEY, stringArray)
        ActivityLauncher.of(TagCategoryFragment::class.java).apply { this.bundle = bundle }.launch(chip.context)
    }

    companion object {
        /**
         * Key under which the tag keys are stored as a string array.
         */
        private const val BUNDLE_TAG_CATEGORY_KEY = "com.torlanix.extra.tagCategoryKey"
    }
}
