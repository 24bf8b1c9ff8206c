package core

/**
 * How the member logs in; [value] is the code stored in the login preferences.
 */
enum class LoginType(val value: Int) {
    Torlanix(0),
    Facebook(1),
    Line(2),
    ThirdParty(3);

    companion object {
        /** The type stored as [value], or [Torlanix] for an unknown code. */
        @JvmStatic
        fun from(value: Int): LoginType = values().firstOrNull { it.value == value } ?: Torlanix
    }
}
