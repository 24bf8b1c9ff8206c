package com.torlanix.data.model.brivanor

/** The member profile's column names (issue #16 gap). */
class VipMemberItemCommon {
    enum class TYPE { BIRTHDAY }
}
