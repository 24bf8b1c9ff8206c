/*
 * Pages through a post's child attachments, with one inflated item per attachment showing its
 * picture and name. Callers fill attachments and call notifyDataSetChanged before attaching the
 * adapter. Each page owns its own bitmap target, so a picture that finishes loading late still
 * lands on the page that asked for it. A tap on a page posts a FanpageTextLinkClickEvent with that
 * attachment's link.
 */
package app.fanpage;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import app.callbacks.IdRes2;
import app.callbacks.LayoutRes;
import app.util.ImageLoader;

import com.torlanix.base.facebook.model.FBChildAttachment;
import com.torlanix.fanpage.event.FanpageTextLinkClickEvent;
import com.squareup.picasso.BitmapTarget;

import events.EventCenter;

import java.util.ArrayList;

public final class FanpagePhotoPagerAdapter extends PagerAdapter {

    /**
     * Holds only the most recently instantiated page's image. Each page's load writes its
     * bitmap into that page's own view through a callback created with the page.
     */
    public ImageView imageView;
    public final ArrayList<FBChildAttachment> attachments = new ArrayList<>();
    /**
     * Draws into whatever the imageView field holds at load time; instantiateItem gives the loader
     * its own per-page target instead.
     */
    public final BitmapTarget pictureCallback = new BitmapTarget() {
        public final void onLoadFailed() {
        }

        public final void onLoaded(Bitmap bitmap) {
            FanpagePhotoPagerAdapter.this.imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            FanpagePhotoPagerAdapter.this.imageView.setImageBitmap(bitmap);
        }

        public final void onPrepare() {
        }
    };

    /**
     * The page object is the root view that instantiateItem returned, so it is removed from the
     * container directly.
     */
    public final void destroyItem(ViewGroup viewGroup, int i, Object page) {
        viewGroup.removeView((View) page);
    }

    public final int getCount() {
        return this.attachments.size();
    }

    public final Object instantiateItem(final ViewGroup viewGroup, final int i) {
        // Inflated without a parent, so layout attributes on the item's root are ignored; addView
        // below attaches the view.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutRes.fanpage_photo_adapter_item, null);
        this.imageView = (ImageView) inflate.findViewById(IdRes2.fanpage_photo_adapter_img);
        final ImageView pageImage = this.imageView;
        BitmapTarget pageCallback = new BitmapTarget() {
            public final void onLoadFailed() {
            }

            public final void onLoaded(Bitmap bitmap) {
                pageImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
                pageImage.setImageBitmap(bitmap);
            }

            public final void onPrepare() {
            }
        };
        // Stored as the view's tag, the target stays reachable for as long as the page view is.
        pageImage.setTag(pageCallback);
        ImageLoader.getInstance(viewGroup.getContext()).loadIntoTargetFromUrl(this.attachments.get(i).picture, pageCallback);
        ((TextView) inflate.findViewById(IdRes2.fanpage_photo_adapter_title)).setText(this.attachments.get(i).name);
        inflate.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                // The link is looked up by the captured position at tap time, not when the page
                // was built.
                EventCenter.getDefault().post(new FanpageTextLinkClickEvent(FanpagePhotoPagerAdapter.this.attachments.get(i).link));
            }
        });
        viewGroup.addView(inflate);
        return inflate;
    }

    public final boolean isViewFromObject(View view, Object page) {
        // The identity check works because instantiateItem returns the inflated view as the page
        // key.
        return view == page;
    }
}
