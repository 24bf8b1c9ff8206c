/*
 * Holds the views of one fanpage row and fills the two parts that several post kinds share: the
 * preview image and the message text. bindLinkImage chooses between a YouTube thumbnail and the
 * post picture. bindMessage turns every http or https URL in the decoded message into a clickable
 * span stored on the LinkEnabledTextView. Views missing from a layout are looked up as null,
 * except the share button: the constructor tints it, so every layout must contain it.
 */
package app.fanpage;

import android.graphics.Color;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.callbacks.IdRes2;
import app.helper.LinkParser;
import app.util.ImageLoader;
import lu.StringUtils;

import com.torlanix.base.facebook.model.FBData;
import com.torlanix.ui.LinkEnabledTextView;

import drawable.DrawableTint;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import res.ColorRes;

import kotlin.text.StringsKt;

public final class FanpageViewHolder extends RecyclerView.ViewHolder {

    public final ImageView authorImage;
    public final TextView authorName;
    public final TextView time;
    public final RelativeLayout topLayout;
    public final RelativeLayout imageLayout;
    public final ImageView image;
    public final ViewPager linkPager;
    public final TextView nameText;
    public final ImageView playIcon;
    public final LinkEnabledTextView messageText;
    public final ImageButton shareButton;
    public final View middleContainer;

    public FanpageViewHolder(View view) {
        super(view);
        this.topLayout = (RelativeLayout) view.findViewById(IdRes2.fanpage_relativeTop);
        this.authorImage = (ImageView) view.findViewById(IdRes2.fanpage_img_author);
        this.authorName = (TextView) view.findViewById(IdRes2.fanpage_author);
        this.time = (TextView) view.findViewById(IdRes2.fanpage_time);
        this.middleContainer = view.findViewById(IdRes2.fanpage_middle_container);
        this.messageText = (LinkEnabledTextView) view.findViewById(IdRes2.fanpage_title);
        this.image = (ImageView) view.findViewById(IdRes2.fanpage_img);
        this.nameText = (TextView) view.findViewById(IdRes2.fanpage_txt_name);
        this.imageLayout = (RelativeLayout) view.findViewById(IdRes2.imgRelative);
        ImageButton shareButton = (ImageButton) view.findViewById(IdRes2.FBShare);
        this.shareButton = shareButton;
        // Replaces the drawable with a tinted copy, passing the btn_all_share color for both color
        // arguments.
        shareButton.setImageDrawable(DrawableTint.tint(shareButton.getDrawable(), view.getResources().getColor(ColorRes.btn_all_share), view.getResources().getColor(ColorRes.btn_all_share)));
        this.linkPager = (ViewPager) view.findViewById(IdRes2.fanpage_link_viewpager);
        this.playIcon = (ImageView) view.findViewById(IdRes2.fanpage_playimg);
    }

    public final void bindLinkImage(FBData fBData) {
        String imageUrl;
        // A null link reaches the parser as an empty string; the host check below still tests the
        // real link.
        String link = fBData.getLink() == null ? "" : fBData.getLink();
        String thumbnailUrl = new LinkParser(link).getThumbnailUrl();
        String picture = fBData.getPicture();
        ImageView imageView = this.image;
        // A missing picture hides the image, even when a YouTube thumbnail could be derived.
        if (picture != null) {
            if (fBData.getLink() != null) {
                // getHost can return null for a relative or malformed link, which skips the
                // YouTube check; the host match is case-sensitive.
                String host = Uri.parse(link).getHost();
                // YouTube links show the parsed thumbnail instead of the post picture.
                if (host != null && (StringsKt.contains(host, "youtube", false) || StringsKt.contains(host, "youtu.be", false))) {
                    // An empty thumbnail falls through to the post picture. Example: host
                    // "youtu.be" with a parsed thumbnail shows that thumbnail, while host
                    // "example.com" shows getPicture().
                    if (!StringUtils.isEmpty(thumbnailUrl)) {
                        imageUrl = thumbnailUrl;
                        ImageLoader.getInstance(this.itemView.getContext()).showImage(imageView, imageUrl);
                        imageView.setVisibility(View.VISIBLE);
                        return;
                    }
                }
            }
            imageUrl = fBData.getPicture();
            ImageLoader.getInstance(this.itemView.getContext()).showImage(imageView, imageUrl);
            imageView.setVisibility(View.VISIBLE);
            return;
        }
        imageView.setVisibility(View.GONE);
    }

    public final void bindMessage(FBData fBData) {
        // A null message hides the text view; its old text stays in place but is not shown.
        String message = fBData.getMessage();
        LinkEnabledTextView linkEnabledTextView = this.messageText;
        if (message != null) {
            // Percent-escapes are decoded first, so encoded URLs are matched in readable form.
            String text = Uri.decode(fBData.getMessage());
            linkEnabledTextView.setOnTextLinkClickListener(new LinkTextClickListener());
            Pattern compile = Pattern.compile("\\b(https?|http)://[-a-zA-Z0-9一-龥+&@#/%?=~_|!:,.;]*[-a-zA-Z0-9一-龥+&@#/%=~_|]");
            // Each line break becomes a space plus CRLF before matching, so span offsets refer to
            // the rewritten text.
            text = text.replace("\n", " \r\n");
            // A new list on every bind drops links left over from the row's previous post.
            linkEnabledTextView.hyperlinks = new ArrayList<>();
            SpannableString spannable = new SpannableString(text);
            ArrayList<LinkEnabledTextView.Hyperlink> links = linkEnabledTextView.hyperlinks;
            Matcher matcher = compile.matcher(spannable);
            // Collect every URL in the message as a clickable span.
            while (matcher.find()) {
                int start = matcher.start();
                int end = matcher.end();
                LinkEnabledTextView.Hyperlink hyperlink = new LinkEnabledTextView.Hyperlink();
                hyperlink.text = spannable.subSequence(start, end);
                hyperlink.span = linkEnabledTextView.new InternalUrlSpan(hyperlink.text.toString());
                hyperlink.start = start;
                hyperlink.end = end;
                links.add(hyperlink);
            }
            for (int i = 0; i < linkEnabledTextView.hyperlinks.size(); i++) {
                LinkEnabledTextView.Hyperlink hyperlink = linkEnabledTextView.hyperlinks.get(i);
                // Text typed at a span's edges does not extend it.
                spannable.setSpan(hyperlink.span, hyperlink.start, hyperlink.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            linkEnabledTextView.setText(spannable);
            linkEnabledTextView.setTextColor(Color.BLACK);
            linkEnabledTextView.setLinkTextColor(Color.BLUE);
            // The shared LocalLinkMovementMethod is created lazily, once. It is installed only
            // when the current movement method is not a LinkMovementMethod and the view allows
            // link clicks.
            if (!(linkEnabledTextView.getMovementMethod() instanceof LinkMovementMethod) && linkEnabledTextView.getLinksClickable()) {
                if (LinkEnabledTextView.LocalLinkMovementMethod.instance == null) {
                    LinkEnabledTextView.LocalLinkMovementMethod.instance = new LinkEnabledTextView.LocalLinkMovementMethod();
                }
                linkEnabledTextView.setMovementMethod(LinkEnabledTextView.LocalLinkMovementMethod.instance);
            }
            linkEnabledTextView.setVisibility(View.VISIBLE);
            return;
        }
        linkEnabledTextView.setVisibility(View.GONE);
    }
}
