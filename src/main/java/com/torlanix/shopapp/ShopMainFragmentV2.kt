package com.torlanix.shopapp

import androidx.fragment.app.Fragment

/**
 * The shop's main page: the main screen's first root page, which back from any other page
 * returns to. Its content is not in the build yet, so the page is empty.
 */
class ShopMainFragmentV2 : Fragment()
