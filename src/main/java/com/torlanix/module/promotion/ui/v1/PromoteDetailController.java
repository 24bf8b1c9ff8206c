package com.torlanix.module.promotion.ui.v1;

/** Holds the detail fragment for the detail's listeners. */
public final class PromoteDetailController {

    public final PromoteActivityDetailFragmentV2 fragment;

    public PromoteDetailController(PromoteActivityDetailFragmentV2 fragment) {
        this.fragment = fragment;
    }
}
