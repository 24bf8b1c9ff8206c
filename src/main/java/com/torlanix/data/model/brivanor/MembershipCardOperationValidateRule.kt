package com.torlanix.data.model.brivanor

/** How a card operation checks what the member types (a bind asks for the card code's suffix). */
enum class MembershipCardOperationValidateRule { Unknown, SuffixMembershipCardCode }
