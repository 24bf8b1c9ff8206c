package z2

/**
 * The ids of the member on this device, as the login screen reports them.
 */
interface IdManager {
    fun getMemberId(): String
    fun getUserId(): String
}
