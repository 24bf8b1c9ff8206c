/*
 * Feeds a two-level area tree to an ExpandableListView, with areas as groups and their sub-areas
 * as children. The constructor rebuilds treeHelper.storeItems from cityData and tags each row with
 * a type: 0 for the header, 1 for an area, 2 for a sub-area and 3 for the oversea footer. items,
 * getGroupCount and both view builders read that list. Selection is an id plus type pair, written
 * by the click listeners bound in the view builders. expandedGroup is written by
 * GroupToggleListener.
 */
package ixdevo

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ExpandableListView
import android.widget.ImageView
import android.widget.TextView

import app.callbacks.AppContextHolder
import app.callbacks.IdRes2
import app.callbacks.LayoutRes
import app.callbacks.StringRes2

import com.torlanix.data.model.newo2o.CityAreaListDataList
import com.torlanix.data.model.newo2o.CityAreaListRoot

import palette.ColorRes
import appcontainer.AppContainer
import storetree.CityAreaManager
import themecolors.AnalyticsTracker
import viewutils.DrawableTint

class StoreTreeAdapter(cityData: CityAreaListRoot, var selectedId: Int, var selectedType: Int, val selectCallback: (id: Int, type: Int) -> Unit) : BaseExpandableListAdapter() {
    /**
     * Must be assigned before the first getGroupView or getChildView call, because both inflate
     * through it when no view is recycled.
     */
    lateinit var inflater: LayoutInflater
    private val treeHelper: CityAreaManager = CityAreaManager.getInstance()

    /**
     * Set by the owner so GroupToggleListener can expand, collapse and scroll the list; while it
     * is null, those calls are skipped.
     */
    var listView: ExpandableListView? = null
    /**
     * True when the id/type pair matched some row; it is recomputed only in notifyDataSetChanged.
     */
    var hasSelectedItem = false
    var expandedGroup = -1

    class GroupViewHolder {
        var title: TextView? = null
        var arrow: ImageView? = null

        /**
         * With updateArrow false, the arrow keeps its previous selected state. The title turns
         * fake-bold while selected, and the row view changes only when one is passed.
         */
        fun setSelected(isSelected: Boolean, updateArrow: Boolean, groupViewConverView: View?) {

            if (updateArrow) {
                arrow?.isSelected = isSelected
            }

            title?.isSelected = isSelected
            title?.paint?.isFakeBoldText = isSelected
            groupViewConverView?.isSelected = isSelected
        }
    }

    class ChildViewHolder {
        var title: TextView? = null
    }

    init {
        val listData = cityData.cityAreaListData
        // The shared list is emptied and then replaced, so each new adapter rebuilds the tree from
        // cityData alone.
        treeHelper.storeItems.clear()

        //L1 items
        val sectorRoot = listData.lists
        treeHelper.storeItems = ArrayList()
        for (parent in sectorRoot) {
            run {
                // Rows can share an id, so every selection check compares id and type together.
                parent.type = 1

                //L2 items
                parent.cityAreaDataAreaLists?.forEach { it.type = 2 }

                treeHelper.storeItems.add(parent)
            }

        }

        //header entry at the top of the list
        val overseaItem = CityAreaListDataList()

        overseaItem.id = 0
        overseaItem.title = AppContextHolder.context.resources.getString(StringRes2.o2o_newlocation_header_left)
        overseaItem.type = 0
        // Inserting at index 0 shifts every area down one group position.
        treeHelper.storeItems.add(0, overseaItem)

        if (listData.isOverseaLocationExist) {
            //oversea entry appended at the end
            val legacyItem = CityAreaListDataList()

            legacyItem.id = 0
            legacyItem.title = AppContextHolder.context.resources.getString(StringRes2.o2o_newlocation_footer_oversea)
            legacyItem.type = 3
            // Appending at size puts the footer last; it shares id 0 with the header and differs
            // only by type 3.
            treeHelper.storeItems.add(treeHelper.storeItems.size, legacyItem)
        }
    }

    override fun notifyDataSetChanged() {
        super.notifyDataSetChanged()

        // Searches each group and then its children for a row matching both selectedId and
        // selectedType, skipping null child lists via continue. For example, selectedId 0 with
        // selectedType 3 matches only the oversea footer.
        var checked = false
        // 檢查有無被選取的
        for (level1 in treeHelper.storeItems) {
            if (level1.id == selectedId && level1.type == selectedType) {
                checked = true
                break
            }

            for (level2 in level1.cityAreaDataAreaLists ?: continue) {
                if (level2.id == selectedId && level2.type == selectedType) {
                    checked = true
                    break
                }
            }

            if (checked) {
                break
            }
        }

        hasSelectedItem = checked
    }

    val items: ArrayList<CityAreaListDataList>
        get() = treeHelper.storeItems

    override fun getChild(groupPosition: Int, childPosition: Int): Any {
        return items[groupPosition].cityAreaDataAreaLists[childPosition]
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup?): View {
        var convertView = convertView
        // A recycled view without a ChildViewHolder tag gets a new holder whose title stays null,
        // so its text and selection are not set.
        val holder = (if (convertView?.tag == null || convertView.tag !is ChildViewHolder) {
            ChildViewHolder()
        } else convertView.tag) as ChildViewHolder

        val child = items[groupPosition].cityAreaDataAreaLists

        if (convertView == null) {
            convertView = inflater.inflate(LayoutRes.category_tree_item_child, null)
            holder.title = convertView!!.findViewById<View>(IdRes2.category_tree_item_title_child) as TextView?
            convertView.tag = holder
        }

        if (holder.title != null) {
            val childName = child[childPosition]
            holder.title!!.text = childName?.title
        }

        val res = AppContainer.mainComponent.context.resources

        // Selected and normal text colours come from AnalyticsTracker, which is given the L2
        // select colour and black.
        DrawableTint.applyTextColors(holder.title, AnalyticsTracker.getInstance().getSelectedColor(res.getColor(ColorRes.font_tree_L2_select)),
            AnalyticsTracker.getInstance().getNormalColor(Color.BLACK)
        )

        val childItem = items[groupPosition].cityAreaDataAreaLists[childPosition]
        // Highlighted only when both id and type equal the stored selection.
        holder.title?.isSelected = selectedId == childItem.id && selectedType == childItem.type
        // A new listener is bound on every bind, so its captured positions match the row now
        // shown.
        convertView.setOnClickListener(ChildAreaSelectListener(this, groupPosition, childPosition))
        return convertView
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        return items[groupPosition].cityAreaDataAreaLists?.size ?: 0
    }

    override fun getGroup(groupPosition: Int): Any {
        return items[groupPosition]
    }

    override fun getGroupCount(): Int {
        return treeHelper.storeItems.size
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup?): View {
        // Keeps the caller's view, which is null for a freshly inflated row, so only recycled rows
        // get their selected state changed below.
        val recycledView = convertView
        var convertView: View? = convertView
        val holder = (if (convertView?.tag == null || convertView.tag !is GroupViewHolder) {
            GroupViewHolder()
        } else convertView.tag) as GroupViewHolder

        if (convertView == null) {
            convertView = inflater.inflate(LayoutRes.category_tree_item, null)
            holder.title = convertView!!.findViewById<View>(IdRes2.category_tree_item_title) as TextView?
            holder.arrow = convertView.findViewById<View>(IdRes2.category_tree_item_dowm_arrow) as ImageView?
            convertView.tag = holder
        }

        if (groupCount > 0) {
            holder.title?.text = items[groupPosition].title
        }

        val res = AppContainer.mainComponent.context.resources

        DrawableTint.applyTextColors(holder.title, AnalyticsTracker.getInstance().getSelectedColor(res.getColor(ColorRes.font_tree_L1_select)),
            AnalyticsTracker.getInstance().getNormalColor(Color.BLACK)
        )

        // INVISIBLE rather than GONE keeps the arrow's layout space reserved.
        if (getChildrenCount(groupPosition) > 0) {
            holder.arrow?.isClickable = true
            holder.arrow?.visibility = View.VISIBLE
        } else {
            holder.arrow?.isClickable = false
            holder.arrow?.visibility = View.INVISIBLE
        }

        // While a group is expanded, only that group is highlighted, whatever the selection; for
        // example, expandedGroup 2 highlights row 2 alone. Otherwise the row matching the id/type
        // pair is highlighted. If nothing matched at the last notifyDataSetChanged, group 0, the
        // header, is highlighted instead.
        if (expandedGroup != -1) {
            if (groupPosition == expandedGroup) {
                holder.setSelected(true, true, null)
            } else {
                holder.setSelected(false, true, null)
            }
        } else if (selectedId == items[groupPosition].id && selectedType == items[groupPosition].type) {
            holder.setSelected(true, false, recycledView)
        } else {
            if (!hasSelectedItem && groupPosition == 0) {
                holder.setSelected(true, false, recycledView)
            } else {
                holder.setSelected(false, true, recycledView)
            }
        }

        // Arrow taps toggle expansion, while taps elsewhere on the row select the group itself.
        holder.arrow?.setOnClickListener(GroupToggleListener(this, groupPosition))
        convertView.setOnClickListener(CityAreaSelectListener(this, groupPosition))

        return convertView
    }

    override fun hasStableIds(): Boolean {
        return true
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }
}
