package uikit

/** app.ui.TextViewUtils under the name the cart's buy-extra card imports (issue #12 gap). */
typealias TextViewUtils = app.ui.TextViewUtils
