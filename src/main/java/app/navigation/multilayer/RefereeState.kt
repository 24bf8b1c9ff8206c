package app.navigation.multilayer

/**
 * The member's referee state as the server gave it: whether the referee form asks for the
 * employee code, whether the check ran for a logged-in member, and whether the member has a
 * referee (null when the server did not say).
 */
data class RefereeState(
    val employeeCodeRequired: Boolean,
    val loginRequired: Boolean,
    val hasReferee: Boolean?,
)
