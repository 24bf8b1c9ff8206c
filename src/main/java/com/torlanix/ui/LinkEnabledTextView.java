package com.torlanix.ui;

import android.content.Context;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.Touch;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.torlanix.fanpage.event.FanpageTextLinkClickEvent;

import events.EventCenter;

import java.util.ArrayList;

/**
 * A text view whose URLs (the [hyperlinks] its binder finds and spans) are tappable: a tap on one
 * goes to the [OnTextLinkClickListener]; a tap beside them is left to the views around it.
 */
public class LinkEnabledTextView extends AppCompatTextView {

    /** The links found in the current text, each with its span and position. */
    public ArrayList<Hyperlink> hyperlinks = new ArrayList<>();

    private OnTextLinkClickListener onTextLinkClickListener;

    public LinkEnabledTextView(Context context) {
        super(context);
    }

    public LinkEnabledTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LinkEnabledTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnTextLinkClickListener(OnTextLinkClickListener listener) {
        this.onTextLinkClickListener = listener;
    }

    /** Told of a tap on a link of the text; by default the link is posted for the fan page to open. */
    public interface OnTextLinkClickListener {
        default void onTextLinkClick(View textView, String clickedString) {
            EventCenter.getDefault().post(new FanpageTextLinkClickEvent(clickedString));
        }
    }

    /** One link of the text: what it reads, its span and where it stands. */
    public static class Hyperlink {
        public CharSequence text;
        public InternalUrlSpan span;
        public int start;
        public int end;
    }

    /** The span of one link: a tap hands its URL to this view's listener. */
    public class InternalUrlSpan extends ClickableSpan {
        private final String clickedSpan;

        public InternalUrlSpan(String clickedString) {
            this.clickedSpan = clickedString;
        }

        @Override
        public void onClick(View textView) {
            if (onTextLinkClickListener != null) {
                onTextLinkClickListener.onTextLinkClick(textView, clickedSpan);
            }
        }
    }

    /**
     * Opens a link on the tap that lands on it; a touch anywhere else is not taken, so the row the
     * text sits in still gets its taps.
     */
    public static class LocalLinkMovementMethod extends LinkMovementMethod {
        public static LocalLinkMovementMethod instance;

        @Override
        public boolean onTouchEvent(android.widget.TextView widget, Spannable buffer, MotionEvent event) {
            int action = event.getAction();
            if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_DOWN) {
                return Touch.onTouchEvent(widget, buffer, event);
            }
            int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
            int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int offset = layout.getOffsetForHorizontal(line, x);
            ClickableSpan[] links = buffer.getSpans(offset, offset, ClickableSpan.class);
            if (links.length == 0) {
                Selection.removeSelection(buffer);
                Touch.onTouchEvent(widget, buffer, event);
                return false;
            }
            if (action == MotionEvent.ACTION_UP) {
                links[0].onClick(widget);
            } else {
                Selection.setSelection(buffer, buffer.getSpanStart(links[0]), buffer.getSpanEnd(links[0]));
            }
            return true;
        }
    }
}
