package topbar

/** The page's top-bar setting: the navigation [icon] and the back [action] (absent: the defaults). */
data class ActionState(val icon: TopBarIcon? = null, val action: ActionType? = null)
