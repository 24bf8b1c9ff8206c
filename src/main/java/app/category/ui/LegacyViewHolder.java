/*
 * Abstract RecyclerView holder marked deprecated whose constructor passes its item view to the
 * base class.
 */
package app.category.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

@Deprecated
public abstract class LegacyViewHolder extends RecyclerView.ViewHolder {

    public LegacyViewHolder(View itemView) {
        super(itemView);
    }
}
