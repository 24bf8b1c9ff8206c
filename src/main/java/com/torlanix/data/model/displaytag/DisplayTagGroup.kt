package com.torlanix.data.model.displaytag

/** A group of display tags shown on a product card (its texts). */
class DisplayTagGroup(val tags: List<String> = emptyList())
