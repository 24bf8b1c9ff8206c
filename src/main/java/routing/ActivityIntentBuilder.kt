package routing

/**
 * How an activity route starts its activity: intent flags, transition animations and, when set,
 * a request code for a result.
 */
class ActivityIntentBuilder {

    /** Intent flags; 0 keeps the intent's default flags. Setting them replaces all set so far. */
    var flags: Int = 0

    /** -1 means no animation was set. */
    var enterAnimRes: Int = -1

    var exitAnimRes: Int = -1

    /** -1 starts the activity without asking for a result. */
    var requestCode: Int = -1

    fun addFlags(flags: Int) {
        this.flags = this.flags or flags
    }

    /** The page a paged list screen opens on and its page size (RouteExtrasConfigurer); 0 when unset. */
    var pageIndex: Int = 0

    var pageSize: Int = 0
}
