package app.membersetting

/** The member's VIP status as the server names it (StatusTypeDef). */
enum class VipStatusType {
    Normal, Vip, LocationVip;

    fun getName(): String = name

    companion object {
        @JvmStatic
        fun from(name: String?): VipStatusType = values().firstOrNull { it.name.equals(name, true) } ?: Normal
    }
}
