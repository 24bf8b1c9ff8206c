package callback

/** Told when the main screen's referral check has finished, whatever its result. */
fun interface ReferralCallback {
    fun complete()
}
