package sidebarstate

/** The sidebar content SidebarStatus keeps as the current one. */
typealias SidebarSnapshot = app.sidebar.SidebarData
