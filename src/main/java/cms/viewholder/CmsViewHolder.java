package cms.viewholder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of every CMS row holder; the adapter hands each holder its module item through bind.
 */
public abstract class CmsViewHolder extends RecyclerView.ViewHolder {

    public CmsViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Shows one module item (a CmsModuleItem) in this row.
     */
    public abstract void bind(Object data);
}
