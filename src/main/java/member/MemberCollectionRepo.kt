package member

import app.member.MemberCollectionIdsFetcher

/** The logged-in member's member collections, fetched once and kept for this repo's life. */
class MemberCollectionRepo {
    private var ids: List<String>? = null

    suspend fun getMemberCollectionIds(): List<String> = ids ?: MemberCollectionIdsFetcher().fetch().also { ids = it }
}
