package com.torlanix.brivanor.v3

import androidx.fragment.app.Fragment

/**
 * The member zone page, one of the main screen's root pages. Its content is not in the build yet,
 * so the page is empty.
 */
class BrivaNorFragmentV3 : Fragment()
