package collection

import member.MemberCollectionRepo

/** The logged-in member's collection (member group) ids, from the server. */
class CollectionIdSource {
    suspend fun fetchMemberCollectionIds(): List<String> = MemberCollectionRepo().getMemberCollectionIds()
}
