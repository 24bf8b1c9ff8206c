/*
 * Forwards a click on a row to the holder's listener, passing the item bound when this listener
 * was built.
 */
package shoppingcart.list;

import android.view.View;

import adapter.RowAdapter.RowListener;
import app.infomodule.InfoModuleRecommend;

public final class RowClickListener implements View.OnClickListener {
    public final RowViewHolder holder;
    public final InfoModuleRecommend item;

    public RowClickListener(RowViewHolder holder, InfoModuleRecommend item) {
        this.holder = holder;
        this.item = item;

    }

    @Override
    public final void onClick(View v) {
        // The callback is read at click time, so a listener set on the holder after construction
        // is still used. If it is null, the call throws NullPointerException.
        RowListener click = this.holder.callback;
        click.onItemClick(this.item);
    }
}
