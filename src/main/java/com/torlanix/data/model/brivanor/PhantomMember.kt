package com.torlanix.data.model.brivanor

/** Whether the logged-in member is a phantom member (an account the shop no longer has). */
class PhantomMember(
    @JvmField val ReturnCode: String? = null,
    @JvmField val Data: Boolean = false,
)
