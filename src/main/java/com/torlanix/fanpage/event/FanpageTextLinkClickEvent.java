package com.torlanix.fanpage.event;

/** A tap on a link inside a fan-page post (a URL in its text or a carousel page): the link to open. */
public final class FanpageTextLinkClickEvent {

    public final String link;

    public FanpageTextLinkClickEvent(String link) {
        this.link = link;
    }
}
