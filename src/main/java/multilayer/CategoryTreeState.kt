package multilayer

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.clickable
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.category.tree.CategoryTreeItem as TreeNode

/** A category the tree sheet shows or has picked. */
data class CategoryTreeItem(val id: Int, val title: String, val node: TreeNode?)

/**
 * The tree sheet's state: the categories shown (the children of the level open now) and the one
 * picked. Picking a category with sub-categories opens them; "up" goes back a level; "all" picks
 * the open level's own category.
 */
class CategoryTreeState : ViewModel() {
    val displayItems = MutableLiveData<List<CategoryTreeItem>>(emptyList())
    val selectedItem = MutableLiveData<CategoryTreeItem?>(null)
    private var roots: List<TreeNode> = emptyList()
    private val path = ArrayList<TreeNode>()

    fun initTree(categories: List<TreeNode>, selectedId: Int) {
        roots = categories
        path.clear()
        show()
        selectedItem.value = find(categories, selectedId)?.let { CategoryTreeItem(it.categoryId, it.name, it) }
    }

    fun selectCategory(item: CategoryTreeItem) {
        selectedItem.value = item
        val node = item.node ?: return
        if (node.childList.isNotEmpty()) {
            path.add(node)
            show()
        }
    }

    fun selectParentCategory() {
        if (path.isNotEmpty()) path.removeAt(path.size - 1)
        show()
    }

    fun selectAllCategory() {
        path.lastOrNull()?.let { selectedItem.value = CategoryTreeItem(it.categoryId, it.name, it) }
    }

    private fun show() {
        displayItems.value = (path.lastOrNull()?.childList ?: roots).map { CategoryTreeItem(it.categoryId, it.name, it) }
    }

    /** The id [setSectionCategories] picks in the tree it builds. */
    var selectedId = 0
    private val sections = sortedMapOf<Int, List<TreeNode>>()

    /** Shows [categories] as the tree's section [sectionIndex] (the sections one after another). */
    fun setSectionCategories(sectionIndex: Int, categories: List<TreeNode>) {
        sections[sectionIndex] = categories
        initTree(sections.values.flatten(), selectedId)
    }

    private fun find(list: List<TreeNode>, id: Int): TreeNode? {
        list.forEach { node -> if (node.categoryId == id) return node; find(node.childList, id)?.let { return it } }
        return null
    }
}

/** The tree's rows: "all" and "up" for the open level, then its categories. */
@Composable
fun CategoryTreeContent(
    state: State<List<CategoryTreeItem>?>,
    modifier: Modifier,
    title: String,
    onSelectAll: () -> Unit,
    onSelectParent: () -> Unit,
    onSelectCategory: (CategoryTreeItem) -> Unit,
) {
    Column(modifier.verticalScroll(rememberScrollState())) {
        Text(title, Modifier.fillMaxWidth().padding(16.dp).clickable { onSelectAll() })
        Text("‹", Modifier.fillMaxWidth().padding(16.dp).clickable { onSelectParent() })
        state.value.orEmpty().forEach { item ->
            Text(item.title, Modifier.fillMaxWidth().padding(16.dp).clickable { onSelectCategory(item) })
        }
    }
}

/**
 * The LiveData's value as Compose state (what compose runtime-livedata's observeAsState gives;
 * that library is not in the build).
 */
@Composable
fun <T> androidx.lifecycle.LiveData<T>.observeAsState(): State<T?> {
    val owner = androidx.compose.ui.platform.LocalLifecycleOwner.current
    val state = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(value) }
    androidx.compose.runtime.DisposableEffect(this, owner) {
        val observer = androidx.lifecycle.Observer<T> { state.value = it }
        observe(owner, observer)
        onDispose { removeObserver(observer) }
    }
    return state
}
