/*
 * Implements OnTextLinkClickListener with no members of its own; bindMessage attaches a new
 * instance on every bind.
 */
package app.fanpage;

import com.torlanix.ui.LinkEnabledTextView;

public final class LinkTextClickListener implements LinkEnabledTextView.OnTextLinkClickListener {

}
