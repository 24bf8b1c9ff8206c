package uikit

/** app.ui.TextViewUtils under the name the cart's buy-extra card imports. */
typealias TextViewUtils = app.ui.TextViewUtils
