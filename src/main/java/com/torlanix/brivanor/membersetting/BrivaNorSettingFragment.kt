package com.torlanix.brivanor.membersetting

import androidx.fragment.app.Fragment

/**
 * The member settings screen. Its content is not in the build yet; this declares the type that
 * DialogActionListener closes the screen's activity for.
 */
abstract class BrivaNorSettingFragment : Fragment()
