package app.callbacks

import com.torlanix.popupad.PopupAdWrapper

/** A pop-up ad the main screen is to show now. */
class PopupAdEvent(val wrapper: PopupAdWrapper)
