package backevents

import androidx.fragment.app.FragmentActivity

/**
 * Gives the login screens the running login activity (e.g. to load images with it).
 */
class LoginBackHandler(val activity: FragmentActivity)
