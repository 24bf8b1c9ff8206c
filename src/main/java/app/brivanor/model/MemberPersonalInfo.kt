package app.brivanor.model

/** The member's avatar, default card and its points, and stamps. */
class MemberPersonalInfo(
    val avatarUrl: String = "",
    val cardSummary: CardSummary? = null,
    val point: Int? = null,
    val pointsToDollars: Int? = null,
    val stampCount: Int? = null,
    val card: Card? = null,
) {
    /** The default card: its design id, code and card image. */
    class CardSummary(val id: Int, val code: String, val logUrl: String)

    /** The codes of all the member's cards. */
    class Card(val cards: List<String>?)

    /** The same info with the avatar [url] (the member photo). */
    fun copy(url: String) = MemberPersonalInfo(url, cardSummary, point, pointsToDollars, stampCount, card)
}
