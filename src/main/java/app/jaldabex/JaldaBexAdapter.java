/*
 * Product-page RecyclerView adapter that wires extra dependencies into view holders as the
 * delegate creates them. At creation each holder is checked against several holder types and
 * receives HTML content, this adapter, and the ViewModel and lifecycle owners as they match.
 * Attach and detach events reach lifecycle-aware holders after the base class handles them. The
 * three public fields are read when holders are created, so they must be set before the list first
 * builds holders.
 */
package app.jaldabex;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.torlanix.product.BaseProductAdapter;

import detailholder.AdapterAwareHolder;
import detailholder.HtmlViewHolder;
import detailholder.LifecycleViewHolder;

import itemviewholder.RecommendProductViewHolder;

import app.ui.click.BaseViewHolder;

public final class JaldaBexAdapter extends BaseProductAdapter {

    @Nullable
    public String htmlContent;
    @Nullable
    public ViewModelStoreOwner viewModelOwner;
    @Nullable
    public LifecycleOwner lifecycleOwner;

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Casts to BaseViewHolder, so any other holder type throws ClassCastException here.
        super.onBindViewHolder((BaseViewHolder) holder, position);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = adapterDelegate.onCreateViewHolder(parent, viewType);
        if (holder instanceof HtmlViewHolder) {
            HtmlViewHolder htmlViewHolder = (HtmlViewHolder) holder;
            String content = htmlContent;
            // HTML is loaded once when the holder is created, not on bind. A later change to
            // htmlContent does not reach existing holders, and a null value skips loading.
            if (content != null) {
                htmlViewHolder.webView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
            }
        }
        // These checks are separate ifs, so a holder that implements several of these types
        // receives every matching injection.
        if (holder instanceof AdapterAwareHolder) {
            ((AdapterAwareHolder) holder).adapter = this;
        }
        if (holder instanceof LifecycleViewHolder) {
            LifecycleViewHolder lifecycleViewHolder = (LifecycleViewHolder) holder;
            // Either owner may be null and is passed through unchanged.
            lifecycleViewHolder.setViewModelStoreOwner(viewModelOwner);
            lifecycleViewHolder.setLifecycleOwner(lifecycleOwner);
        }
        if (holder instanceof RecommendProductViewHolder) {
            RecommendProductViewHolder recommendViewHolder = (RecommendProductViewHolder) holder;
            recommendViewHolder.setStoreOwner(viewModelOwner);
        }
        return holder;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow((BaseViewHolder) holder);
        if (holder instanceof LifecycleViewHolder) {
            ((LifecycleViewHolder) holder).onViewAttached();
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow((BaseViewHolder) holder);
        if (holder instanceof LifecycleViewHolder) {
            ((LifecycleViewHolder) holder).onViewDetached();
        }
    }
}
