package sidebarmenu;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

/**
 * One row of the side menu (the classic navigation page). Its view type picks the row layout and
 * click handling in app.sidebar.SideBarAdapter; rows with a next list are sections that expand to
 * show their entries. The kinds of row are the subclasses (package menu names this type MenuItem).
 */
public abstract class MenuItem2 {

    /** The first row (shop header). */
    public static final int TYPE_TOP = 0;
    /** A section title above a group of entries; not clickable. */
    public static final int TYPE_SECTION_HEADER = 1;
    /** A gap between groups. */
    public static final int TYPE_SPACER = 2;
    /** A message shown in place of an empty group. */
    public static final int TYPE_EMPTY_MESSAGE = 3;
    /** A level-one entry that opens its screen. */
    public static final int TYPE_ITEM = 4;
    /** The "about" entry, which opens the shop's own link. */
    public static final int TYPE_ABOUT = 5;
    /** An entry shown under an expanded section. */
    public static final int TYPE_CHILD = 6;
    /** A shop category; a category with sub categories expands. */
    public static final int TYPE_CATEGORY = 10;
    /** A custom link of the shop's side bar settings; one with sub links expands. */
    public static final int TYPE_CUSTOM_LINK = 18;
    /** A group of the shop's activities; it expands to its activities. */
    public static final int TYPE_ACTIVITY_GROUP = 19;

    /** Badge text shown at the end of the row ("N" for new), or null for none. */
    @Nullable
    private String badge;
    /** True once the row's next list has been inserted below it; null for rows that never expand. */
    @Nullable
    private Boolean expend;

    /** The view type of the row, one of the TYPE_ constants. */
    public abstract int getViewType();

    /** The text of the row. */
    @NonNull
    public abstract String getSideBarTitle();

    /**
     * What a tap opens: a route key or a screen's class name; "NonNavigation" for sections that
     * only expand.
     */
    @Nullable
    public String getNavigateName() {
        return null;
    }

    /** The arguments of the screen the row opens. */
    @Nullable
    public Bundle getBundle() {
        return null;
    }

    /** The entries under this row, or null when it has none. */
    @Nullable
    public List<MenuItem2> getNextList() {
        return null;
    }

    /** The depth of the row in the menu: 1 for top-level rows, 2 and 3 for rows under them. */
    public int getLevel() {
        return 1;
    }

    /** The name the tap is tracked under; empty to track the title. */
    @NonNull
    public String getCustomTrackingName() {
        return "";
    }

    @Nullable
    public String getBadge() {
        return badge;
    }

    public void setBadge(@Nullable String badge) {
        this.badge = badge;
    }

    @Nullable
    public Boolean getExpend() {
        return expend;
    }

    public void setExpend(@Nullable Boolean expend) {
        this.expend = expend;
    }
}
