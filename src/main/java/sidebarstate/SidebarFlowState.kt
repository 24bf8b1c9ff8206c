package sidebarstate

/** The last sidebar content a SidebarRepo's flow produced. */
typealias SidebarFlowState = app.sidebar.SidebarData
