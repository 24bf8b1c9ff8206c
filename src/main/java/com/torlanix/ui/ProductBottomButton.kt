package com.torlanix.ui

/** The product page's bottom buttons; [ButtonCallback] takes over an add-to-cart tap. */
class ProductBottomButton private constructor() {
    /** Runs instead of the add when an add-to-cart button is tapped; [isBuyNow] tells the mode. */
    fun interface ButtonCallback {
        fun onClick(isBuyNow: Boolean)
    }

    /** A bottom button's own tap. */
    fun interface ButtonListener {
        fun onButtonClick()
    }

    lateinit var buttonListener: ButtonListener

    /** [buttonListener] under unnamed.ViewClickHandler's name. */
    val listener: ButtonListener get() = buttonListener

    /** The screen the buttons are on (the check-cart button's analytics and finish read it). */
    lateinit var context: android.content.Context
}
