/*
 * Turns each image item into an absolute URL and appends it to a caller-owned list, so it can be
 * passed to forEach-style iteration over image items.
 */
package app.product.listeners;

import java.util.ArrayList;
import java.util.function.Consumer;

import images.ImageItem;

public final class ImageUrlCollector implements Consumer<ImageItem> {

    /**
     * Shared with the caller, who reads the collected URLs afterwards; they appear in visit order.
     */
    public final ArrayList<String> urls;

    public ImageUrlCollector(ArrayList<String> urls) {
        this.urls = urls;
    }

    @Override
    public void accept(ImageItem item) {
        // Item urls are scheme-relative; prepend the scheme only
        String url = "https:" + item.url;
        urls.add(url);
    }
}
