/*
 * Hands a text item's URL to JaldaBexFragment.openLink, titled with the fragment's pageTitle.
 */
package app.jaldabex;

import android.text.TextUtils;

import com.torlanix.product.secondscreen.JaldaBexFragment;

import productitem.ProductTextItem;

import app.ui.click.ItemClickListener;

/**
 * ClickListener that opens the link of a clicked text item.
 */
public final class SecondScreenItemClickListener implements ItemClickListener<ProductTextItem> {
    public final JaldaBexFragment fragment;

    public SecondScreenItemClickListener(JaldaBexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int pos, ProductTextItem item) {
        String linkUrl = item.url;
        // TextUtils.isEmpty treats null as empty, so a missing URL or a detached fragment turns
        // the click into a no-op.
        if (fragment.getActivity() != null && !TextUtils.isEmpty(linkUrl)) {
            JaldaBexFragment.openLink(fragment, linkUrl, fragment.pageTitle);
        }
    }
}
