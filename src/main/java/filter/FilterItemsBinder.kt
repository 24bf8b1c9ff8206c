/*
 * Builds the filter sheet's rows as plain views made in code. create makes an empty vertical
 * LinearLayout for a row, and bind clears that layout and adds the widgets for one FilterListItem.
 * Edits are written back into the item objects themselves: the price fields store their text in
 * the PriceRange, and each check box sets its Option's isSelected. Anyone holding the same list
 * therefore sees the member's choices without a callback. ProgressVisibilityFunction is a separate
 * function object that shows or hides a progress bar.
 */
package filter

import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.torlanix.R
import filterlist.FilterListItem

/** Makes and fills the filter sheet's rows: price range as two number fields, tags as check boxes. */
class FilterItemsBinder(val root: View, val fragment: Fragment) {

    fun create(parent: ViewGroup): View = LinearLayout(parent.context).apply {
        orientation = LinearLayout.VERTICAL
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // setPadding takes raw pixels, so this 24 and 12 spacing does not scale with screen
        // density.
        setPadding(24, 12, 24, 12)
    }

    fun bind(row: LinearLayout, item: FilterListItem) {
        // The adapter reuses rows, so the widgets of the item the row showed before are removed
        // first; without this step, a reused row would stack old and new views.
        row.removeAllViews()
        val context = row.context
        when (item) {
            is FilterListItem.PriceRange -> {
                // The lowest price is stored in sortType and the highest in sortOrder; each lambda
                // writes the edited text back into the item.
                row.addView(field(row, R.string.category_filter_min, item.sortType) { item.sortType = it })
                row.addView(field(row, R.string.category_filter_max, item.sortOrder) { item.sortOrder = it })
            }
            is FilterListItem.TagList -> options(row, item.key, item.items)
            is FilterListItem.SelectedTags -> options(row, item.title, item.items)
            is FilterListItem.Divider -> row.addView(View(context).apply { minimumHeight = 2 })
        }
    }

    /**
     * Adds a title line, with empty text when the title is null, and then one check box per
     * option; an empty list leaves only the title.
     */
    private fun options(row: LinearLayout, title: String?, items: List<FilterListItem.Option>) {
        row.addView(TextView(row.context).apply { text = title.orEmpty() })
        items.forEach { option ->
            row.addView(CheckBox(row.context).apply {
                text = option.name
                isChecked = option.isSelected
                // The listener is attached after isChecked is set, so setting the starting state
                // does not write back into the option.
                setOnCheckedChangeListener { _, checked -> option.isSelected = checked }
            })
        }
    }

    /**
     * setText runs before the watcher is added, so filling in the stored value does not call
     * onChange. After that, each edit passes the whole text to onChange, or an empty string when
     * it is null. TYPE_CLASS_NUMBER brings up a digit keyboard.
     */
    private fun field(row: LinearLayout, hint: Int, value: String, onChange: (String) -> Unit) = EditText(row.context).apply {
        setHint(hint)
        inputType = InputType.TYPE_CLASS_NUMBER
        setText(value)
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) = onChange(s?.toString().orEmpty())
        })
    }
}

/** Shows [progressBar] while loading. */
class ProgressVisibilityFunction(private val progressBar: ProgressBar) : (Boolean) -> Unit {
    override fun invoke(loading: Boolean) {
        // GONE hides the bar and also removes the space it takes in the layout.
        progressBar.visibility = if (loading) View.VISIBLE else View.GONE
    }
}
