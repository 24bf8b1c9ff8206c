package zonedata

/** Member zone helpers. */
object MemberZoneUtils {
    /** Status types whose VIP record is not saved as the member's profile (an unbound member). */
    @JvmStatic
    fun isExcludedStatusType(statusTypeDef: String): Boolean = statusTypeDef.equals("None", ignoreCase = true)
}
