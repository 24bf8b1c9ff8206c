package app.floatingtoolbox

import com.torlanix.floatingtoolbox.view.FloatingToolbox

/**
 * The floating toolbox's rules: the first entry is the primary one (its own button);
 * the toolbox button lists all entries; an entry's click opens its link.
 */
class FloatingToolboxPresenter(private val view: FloatingToolbox) {
    var entries: List<ToolboxEntry> = emptyList()

    fun getPrimaryEntry(): ToolboxEntry? = entries.firstOrNull()

    fun onPrimaryEntryClick() {
        getPrimaryEntry()?.let { view.openLink(it.link) }
    }

    fun onEntryClick(position: Int) {
        entries.getOrNull(position)?.let { view.openLink(it.link) }
    }

    fun onToolboxButtonClick() = view.showEntries(entries)
}
