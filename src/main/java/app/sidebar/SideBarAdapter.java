package app.sidebar;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.torlanix.R;

import sidebarmenu.MenuItem2;

/**
 * The rows of the classic side menu: section titles, entries that open a screen, and sections
 * (categories, custom links, activity groups) that expand to show their entries below them. Taps
 * go to the {@link SideBarTracker}, which tracks them and navigates.
 */
public class SideBarAdapter extends SideBarBaseAdapter<MenuItem2> {

    /** Tracks and carries out the taps on the rows. */
    public interface SideBarTracker {
        /** An analytics event of a tap; categoryId and label may be null. */
        void track(String category, @Nullable String categoryId, String action, @Nullable String label);

        /**
         * Opens what the row at position names; "NonNavigation" expands the row's section instead
         * of opening a screen.
         */
        void navigate(int position, @Nullable String navigateName, @Nullable Bundle bundle);
    }

    /** The position of the last tapped row, kept across the screen's instances. */
    public static int selectedPosition = RecyclerView.NO_POSITION;

    /** The rows shown, in order. */
    @NonNull
    public List<MenuItem2> menuItems = new ArrayList<>();

    /** Positions of the sections that were expanded, in the order they were expanded. */
    @NonNull
    public ArrayList<Integer> expandedPositions = new ArrayList<>();

    @NonNull
    public final SideBarTracker tracker;

    public SideBarAdapter(@NonNull SideBarTracker tracker) {
        this.tracker = tracker;
    }

    /** Shows these rows (the list is used as it is, so later changes to it show on notify). */
    public void setMenuItems(@NonNull List<MenuItem2> items) {
        menuItems = items;
        notifyDataSetChanged();
    }

    /** The rows by their current adapter position. */
    @NonNull
    public Map<Integer, MenuItem2> getItemsByPosition() {
        Map<Integer, MenuItem2> map = new HashMap<>();
        for (int i = 0; i < menuItems.size(); i++) {
            map.put(i, menuItems.get(i));
        }
        return map;
    }

    @Override
    public int getItemCount() {
        return menuItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        return menuItems.get(position).getViewType();
    }

    private static boolean hasChildren(MenuItem2 item) {
        List<MenuItem2> next = item.getNextList();
        return next != null && !next.isEmpty();
    }

    @NonNull
    @Override
    public SideBarViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case MenuItem2.TYPE_TOP:
                return new HeaderHolder(inflater.inflate(R.layout.sidebar_row_item, parent, false), this);
            case MenuItem2.TYPE_SECTION_HEADER:
            case MenuItem2.TYPE_EMPTY_MESSAGE:
                return new TextHolder(inflater.inflate(R.layout.sidebar_row_section, parent, false));
            case MenuItem2.TYPE_SPACER:
                return new TextHolder(inflater.inflate(R.layout.sidebar_row_spacer, parent, false));
            case MenuItem2.TYPE_CATEGORY:
            case MenuItem2.TYPE_ACTIVITY_GROUP:
                return new CategoryHolder(inflater.inflate(R.layout.sidebar_row_item, parent, false), this);
            case MenuItem2.TYPE_CUSTOM_LINK:
                return new CustomMenuHolder(inflater.inflate(R.layout.sidebar_row_item, parent, false), this);
            case MenuItem2.TYPE_ABOUT:
                return new ShortcutHolder(inflater.inflate(R.layout.sidebar_row_item, parent, false), this);
            case MenuItem2.TYPE_CHILD:
                return new ChildHolder(inflater.inflate(R.layout.sidebar_row_item, parent, false), this);
            default:
                return new LevelOneHolder(inflater.inflate(R.layout.sidebar_row_item, parent, false), this);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull SideBarViewHolder holder, int position) {
        MenuItem2 item = menuItems.get(position);
        if (holder instanceof TextHolder) {
            ((TextHolder) holder).bind(item);
            return;
        }
        RowHolder row = (RowHolder) holder;
        row.menuItems = menuItems;
        row.position = position;
        row.bind(item);
        View view = holder.itemView;
        view.setOnTouchListener(new SideBarTouchListener(this, position, holder));
        if (holder instanceof HeaderHolder) {
            view.setOnClickListener(new HeaderClickListener((HeaderHolder) holder));
        } else if (holder instanceof CategoryHolder) {
            // A category with sub categories (and an activity group) expands; a plain category opens.
            if (hasChildren(item)) {
                view.setOnClickListener(new NonNavigationClickListener((CategoryHolder) holder, view));
            } else {
                view.setOnClickListener(new CategoryItemClickListener((CategoryHolder) holder, row.tracker, view));
            }
        } else if (holder instanceof CustomMenuHolder) {
            view.setOnClickListener(new CustomMenuClickListener((CustomMenuHolder) holder, item.getLevel(), hasChildren(item), view));
        } else if (holder instanceof ShortcutHolder) {
            view.setOnClickListener(new CustomLinkClickListener((ShortcutHolder) holder, item, position));
        } else if (holder instanceof ChildHolder) {
            view.setOnClickListener(new SubItemClickListener((ChildHolder) holder, row.tracker, view));
        } else {
            view.setOnClickListener(new ShortcutClickListener((LevelOneHolder) holder, row.tracker, view));
        }
    }

    /** A row that shows only text (section title, message) or nothing (spacer). */
    public static class TextHolder extends SideBarViewHolder {
        public TextHolder(@NonNull View itemView) {
            super(itemView);
        }

        void bind(MenuItem2 item) {
            TextView title = itemView.findViewById(R.id.sidebar_title);
            if (title != null) {
                title.setText(item.getSideBarTitle());
            }
        }

        @Override
        public void setHighlighted(boolean highlighted) {
        }

        @Override
        public void onItemSelected(int position) {
        }
    }

    /** A tappable row: the rows it was bound from, its position, and the tracker taps go to. */
    public abstract static class RowHolder extends SideBarViewHolder {
        public List<MenuItem2> menuItems = new ArrayList<>();
        public int position = RecyclerView.NO_POSITION;
        public final SideBarTracker tracker;

        RowHolder(@NonNull View itemView, SideBarAdapter adapter) {
            super(itemView);
            this.tracker = new SelectingTracker(adapter.tracker, this);
        }

        void bind(MenuItem2 item) {
            TextView title = itemView.findViewById(R.id.sidebar_title);
            title.setText(item.getSideBarTitle());
            TextView badge = itemView.findViewById(R.id.sidebar_badge);
            String badgeText = item.getBadge();
            badge.setText(badgeText);
            badge.setVisibility(badgeText == null || badgeText.isEmpty() ? View.GONE : View.VISIBLE);
            TextView expand = itemView.findViewById(R.id.sidebar_expand);
            if (hasChildren(item)) {
                expand.setVisibility(View.VISIBLE);
                expand.setText(Boolean.TRUE.equals(item.getExpend()) ? R.string.sidemenu_collapse : R.string.sidemenu_expand);
            } else {
                expand.setVisibility(View.GONE);
            }
            setHighlighted(position == selectedPosition && !hasChildren(item));
        }

        @Override
        public void setHighlighted(boolean highlighted) {
            if (highlighted) {
                itemView.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.sidebar_row_highlight));
            } else {
                itemView.setBackground(null);
            }
        }

        @Override
        public void onItemSelected(int position) {
            selectedPosition = position;
        }
    }

    /** Marks the tapped row as selected before passing a navigation on. */
    private static final class SelectingTracker implements SideBarTracker {
        private final SideBarTracker target;
        private final SelectionListener listener;

        SelectingTracker(SideBarTracker target, SelectionListener listener) {
            this.target = target;
            this.listener = listener;
        }

        @Override
        public void track(String category, @Nullable String categoryId, String action, @Nullable String label) {
            target.track(category, categoryId, action, label);
        }

        @Override
        public void navigate(int position, @Nullable String navigateName, @Nullable Bundle bundle) {
            listener.onItemSelected(position);
            target.navigate(position, navigateName, bundle);
        }
    }

    /** The first row (the shop header). */
    public static class HeaderHolder extends RowHolder {
        public HeaderHolder(@NonNull View itemView, SideBarAdapter adapter) {
            super(itemView, adapter);
        }
    }

    /** A level-one entry that opens its screen. */
    public static class LevelOneHolder extends RowHolder {
        public LevelOneHolder(@NonNull View itemView, SideBarAdapter adapter) {
            super(itemView, adapter);
        }
    }

    /** A category or activity group; one without sub entries opens like an entry. */
    public static class CategoryHolder extends SubItemHolder {
        public CategoryHolder(@NonNull View itemView, SideBarAdapter adapter) {
            super(itemView, adapter);
        }
    }

    /** An entry that opens a category. */
    public static class SubItemHolder extends RowHolder {
        public SubItemHolder(@NonNull View itemView, SideBarAdapter adapter) {
            super(itemView, adapter);
        }
    }

    /** A custom link of the shop's side bar settings. */
    public static class CustomMenuHolder extends RowHolder {
        public CustomMenuHolder(@NonNull View itemView, SideBarAdapter adapter) {
            super(itemView, adapter);
        }
    }

    /** The "about" entry. */
    public static class ShortcutHolder extends RowHolder {
        public ShortcutHolder(@NonNull View itemView, SideBarAdapter adapter) {
            super(itemView, adapter);
        }
    }

    /** An entry under an expanded section, shown indented. */
    public static class ChildHolder extends RowHolder {
        public ChildHolder(@NonNull View itemView, SideBarAdapter adapter) {
            super(itemView, adapter);
            itemView.setPaddingRelative(itemView.getPaddingStart() * 2, itemView.getPaddingTop(),
                    itemView.getPaddingEnd(), itemView.getPaddingBottom());
        }
    }

    /** A row whose tap also posts a SideBarViewItemClickEvnet (app.sidebar.ItemClickListener). */
    public static class ItemHolder extends RowHolder {
        public ItemHolder(@NonNull View itemView, SideBarAdapter adapter) {
            super(itemView, adapter);
        }
    }
}
