/*
 * Click handler for product link items. It parses the item's link and opens the URL in the
 * fragment's activity only when the fragment is attached, the URL is non-empty and the shared
 * ClickGuard does not block.
 */
package app.jaldabex;

import androidx.fragment.app.FragmentActivity;

import sp.ActivityUtils;

import com.torlanix.product.secondscreen.JaldaBexFragment;

import link.ClickGuard;
import link.LinkParser;

import productitem.ProductLinkItem;

import app.ui.click.ItemClickListener;

import lu.StringUtils;

/**
 * ClickListener used to deal with something like web url.
 */
public final class LinkClickListener implements ItemClickListener<ProductLinkItem> {
    public final JaldaBexFragment fragment;

    public LinkClickListener(JaldaBexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int pos, ProductLinkItem item) {
        LinkParser link = new LinkParser(item.link);
        String linkUrl = link.getUrl();

        FragmentActivity activity = fragment.getActivity();
        if (activity != null && !StringUtils.isEmpty(linkUrl)) {
            if (!ClickGuard.instance.isBlocked()) {
                String tag = JaldaBexFragment.TAG;
                // If any of the checks above fails, the click is ignored with no feedback.
                ActivityUtils.openUrl(activity, linkUrl, false);
            }
        }
    }
}
