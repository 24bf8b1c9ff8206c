package com.torlanix.data.model.brivanor

/** The member profile's column names. */
class VipMemberItemCommon {
    enum class TYPE { BIRTHDAY }
}
