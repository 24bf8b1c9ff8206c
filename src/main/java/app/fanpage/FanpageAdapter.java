/*
 * Binds a list of FBData posts to a RecyclerView, using one layout per kind of post.
 * getItemViewType turns each post's type, or for unmatched types its status type, into codes 0 to
 * 4, and onCreateViewHolder maps those codes to layouts. onBindViewHolder fills the
 * FanpageViewHolder fields and passes message and link-image work to the holder. Row listeners do
 * not act on taps themselves: each posts an event carrying the post to EventCenter. The caller
 * must set items, and must set accessTokenHolder before any photo post is bound.
 */
package app.fanpage;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.callbacks.AppContextHolder;
import app.callbacks.DrawableRes2;
import app.callbacks.LayoutRes;
import app.callbacks.StringRes2;
import accessibility.AccessibilityUtils;
import app.text2.TextHolder;
import app.util.ImageLoader;

import applink.AppLinkManager;

import com.torlanix.base.facebook.model.FBChildAttachment;
import com.torlanix.base.facebook.model.FBData;

import util.DimensionUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class FanpageAdapter extends RecyclerView.Adapter {

    /**
     * Read on every count and bind, so it must be non-null before the RecyclerView calls
     * getItemCount.
     */
    public List<FBData> items;
    /**
     * Its text becomes the access token in each photo post's picture URL; if the holder is null,
     * the first photo post fails.
     */
    public TextHolder accessTokenHolder;

    public final int getItemCount() {
        return this.items.size();
    }

    /**
     * Example: type "video" with status type "added_video" gives 3, while type "video" with any
     * other status type, or an unknown type, gives 4.
     */
    public final int getItemViewType(int i) {
        List<FBData> list = this.items;
        if (list.get(i).getType().equals("status")) {
            return 0;
        }
        if (list.get(i).getType().equals("photo")) {
            return 1;
        }
        if (list.get(i).getType().equals("link")) {
            return 2;
        }
        return list.get(i).getStatusType().equals("added_video") ? 3 : 4;
    }

    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        FanpageViewHolder fanpageViewHolder = (FanpageViewHolder) viewHolder;
        FBData fBData = this.items.get(i);
        fanpageViewHolder.authorImage.setImageResource(DrawableRes2.icon_fans_fb);
        fanpageViewHolder.authorName.setText(fBData.getFrom().getName());
        // The pattern comes from a string resource and uses the Taiwan locale; the same formatter
        // both parses the time and prints it.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(AppContextHolder.context.getResources().getString(StringRes2.date_format_yyyy_mm_dd), Locale.TAIWAN);
        String time = "";
        try {
            // Dashes become slashes so the time fits the pattern. parse(String) reads only the
            // leading part that matches, so trailing time text is dropped, and a ParseException
            // leaves the time empty.
            time = simpleDateFormat.format(Long.valueOf(simpleDateFormat.parse(fBData.getCreatedTime().replace("-", "/")).getTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        fanpageViewHolder.time.setText(time);
        // Every row gets the default-tap listener on its top area, whatever its type.
        FanpageDefaultClickListener fanpageDefaultClickListener = new FanpageDefaultClickListener(fBData);
        fanpageViewHolder.topLayout.setOnClickListener(fanpageDefaultClickListener);
        ImageButton FBShare = fanpageViewHolder.shareButton;
        // Kept unfocusable before its own listener is attached; a tap on it posts a header event
        // with type code 1.
        FBShare.setFocusable(false);
        FBShare.setFocusableInTouchMode(false);
        FBShare.setOnClickListener(new FanpageHeaderClickListener(fBData));
        // These branches key on getType, while view type 3 keys on getStatusType, so a post whose
        // type is "added_video" gets only the video tap listener and no message or image.
        if (fBData.getType().equals("status")) {
            fanpageViewHolder.bindMessage(fBData);
        } else if (fBData.getType().equals("photo")) {
            fanpageViewHolder.bindMessage(fBData);
            ImageLoader instance = ImageLoader.getInstance(fanpageViewHolder.itemView.getContext());
            ImageView imgView = fanpageViewHolder.image;
            // The format arguments are the post's object id, then the token text; the Graph API
            // URL asks for that object's picture.
            Object[] objArr = new Object[2];
            objArr[0] = fBData.getObjectId();
            TextHolder textHolder = this.accessTokenHolder;
            textHolder.getClass();
            AppLinkManager.getInstance().getClass();
            AppLinkManager.getInstance().getClass();
            objArr[1] = textHolder.text;
            instance.showImage(imgView, String.format("https://graph.facebook.com/v18.0/%s/picture?access_token=%s", objArr));
            fanpageViewHolder.image.setOnClickListener(new FanpageMediaClickListener(fBData));
        } else if (fBData.getType().equals("link")) {
            FanpageLinkClickListener fanpageLinkClickListener = new FanpageLinkClickListener(fBData);
            fanpageViewHolder.middleContainer.setOnClickListener(fanpageLinkClickListener);
            fanpageViewHolder.bindMessage(fBData);
            fanpageViewHolder.bindLinkImage(fBData);
            TextView txtName = fanpageViewHolder.nameText;
            // Visibility is set on both paths because a recycled holder keeps the previous row's
            // state.
            if (fBData.getName() != null) {
                txtName.setText(fBData.getName());
                txtName.setVisibility(View.VISIBLE);
            } else {
                txtName.setVisibility(View.GONE);
            }
            ArrayList<FBChildAttachment> attachments = fBData.getChildAttachments();
            ViewPager fanpageLinkViewpager = fanpageViewHolder.linkPager;
            if (attachments != null) {
                // Turning off clip-to-padding with a 56 dp right padding lets the next attachment
                // page show inside that padding, with 3 dp between pages.
                fanpageLinkViewpager.setClipToPadding(false);
                fanpageLinkViewpager.setPadding(0, 0, com.google.android.exoplayer2.trackselection.DensityUtils.dpToPx(AppContextHolder.context, 56), 0);
                fanpageLinkViewpager.setPageMargin(DimensionUtils.dpToPx(3.0f, AppContextHolder.context.getResources().getDisplayMetrics()));
                // Each bind creates a new pager adapter and fills it with this post's attachments
                // before attaching it, so a rebind never shows another post's pages.
                FanpagePhotoPagerAdapter fanpagePhotoPagerAdapter = new FanpagePhotoPagerAdapter();
                ArrayList<FBChildAttachment> attachments2 = fBData.getChildAttachments();
                ArrayList<FBChildAttachment> arrayList = fanpagePhotoPagerAdapter.attachments;
                arrayList.clear();
                arrayList.addAll(attachments2);
                fanpagePhotoPagerAdapter.notifyDataSetChanged();
                fanpageLinkViewpager.setAdapter(fanpagePhotoPagerAdapter);
                fanpageLinkViewpager.setVisibility(View.VISIBLE);
                fanpageViewHolder.middleContainer.setVisibility(View.GONE);
            } else {
                fanpageLinkViewpager.setVisibility(View.GONE);
                fanpageViewHolder.middleContainer.setVisibility(View.VISIBLE);
            }
        } else if (fBData.getType().equals("video")) {
            // Video posts split taps: the image layout posts a video event with type code 5, and
            // the image itself posts a media event with type code 3.
            fanpageViewHolder.imageLayout.setOnClickListener(new FanpageVideoClickListener(fBData));
            fanpageViewHolder.bindMessage(fBData);
            TextView txtName2 = fanpageViewHolder.nameText;
            if (fBData.getName() != null) {
                txtName2.setText(fBData.getName());
                txtName2.setVisibility(View.VISIBLE);
            } else {
                txtName2.setVisibility(View.GONE);
            }
            fanpageViewHolder.bindLinkImage(fBData);
            fanpageViewHolder.image.setOnClickListener(new FanpageMediaClickListener(fBData));
        } else if (fBData.getType().equals("added_video")) {
            fanpageViewHolder.imageLayout.setOnClickListener(new FanpageVideoClickListener(fBData));
        }
        ImageView playimg = fanpageViewHolder.playIcon;
        // Only some layouts have a play icon, so a null one is skipped; the icon is hidden while
        // accessibility is enabled.
        if (playimg != null) {
            if (AccessibilityUtils.isAccessibilityEnabled()) {
                playimg.setVisibility(View.GONE);
            } else {
                playimg.setVisibility(View.VISIBLE);
            }
        }
    }

    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view;
        // Codes match getItemViewType: 0 status, 1 photo, 2 link, 3 full video, 4 video link. Each
        // layout is inflated with the parent for layout params but not attached, because
        // RecyclerView attaches it.
        if (i == 0) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutRes.fanpage_status_layout, viewGroup, false);
        } else if (i == 1) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutRes.fanpage_photo_layout, viewGroup, false);
        } else if (i == 2) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutRes.fanpage_link_layout, viewGroup, false);
        } else if (i == 3) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutRes.fanpage_video_full_layout, viewGroup, false);
        } else if (i != 4) {
            view = null;
        } else {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutRes.fanpage_video_videolink, viewGroup, false);
        }
        return new FanpageViewHolder(view);
    }
}
