package onboard

/** Why the phone is verified: a new member's registration or a cell-phone check of a member. */
enum class OnBoardType(val value: String) {
    Register("Register"), CellPhoneVerify("CellPhoneVerify");

    companion object {
        /** The type named [value] (a LoginRegisterType value); Register for any other. */
        @JvmStatic
        fun from(value: String?): OnBoardType = values().firstOrNull { it.value == value } ?: Register
    }
}
