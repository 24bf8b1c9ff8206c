package com.torlanix.switchemaillang

import androidx.fragment.app.Fragment

/**
 * The e-mail language switch page: only its back button is named (the barcode
 * MultiClickListener's op 4 leaves it); nothing opens it yet.
 */
class SwitchEmailLangFragment : Fragment()
