package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.infomodule.InfoModuleRecommend;
import app.util.ImageLoader;
import shoppingcart.list.RowClickListener;
import shoppingcart.list.RowViewHolder;

/**
 * The rows of an info-module list (articles, albums or videos): image, title and subtitle; a tap
 * reports the row's item to the listener.
 */
public final class RowAdapter extends RecyclerView.Adapter<RowViewHolder> {

    /** Hears taps on list rows. */
    public interface RowListener {
        void onItemClick(InfoModuleRecommend item);
    }

    private final List<InfoModuleRecommend> items = new ArrayList<>();
    private final RowListener listener;

    public RowAdapter(RowListener listener) {
        this.listener = listener;
    }

    /** Replaces the shown items. */
    public void setItems(List<? extends InfoModuleRecommend> newItems) {
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RowViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(com.torlanix.R.layout.infomodule_list_row, parent, false);
        RowViewHolder holder = new RowViewHolder(view);
        holder.container = view;
        holder.icon = view.findViewById(com.torlanix.R.id.infomodule_row_image);
        holder.title = view.findViewById(com.torlanix.R.id.infomodule_row_title);
        holder.subtitle = view.findViewById(com.torlanix.R.id.infomodule_row_subtitle);
        holder.callback = listener;
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RowViewHolder holder, int position) {
        InfoModuleRecommend item = items.get(position);
        holder.title.setText(item.getTitle());
        holder.subtitle.setText(item.getSubtitle());
        // Videos have no image of their own (an empty url), so their row shows the placeholder; a
        // load still pending for the row's earlier item is cancelled first.
        if (!item.getImageUrl().isEmpty()) {
            ImageLoader.Companion.getInstance(holder.icon.getContext()).showImage(holder.icon, item.getImageUrl());
        } else {
            ImageLoader.Companion.getInstance(holder.icon.getContext()).displayImage(holder.icon, null);
            holder.icon.setImageResource(com.torlanix.R.drawable.infomodule_row_placeholder);
        }
        holder.container.setOnClickListener(new RowClickListener(holder, item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
