package com.torlanix.data.model.brivanor

/** Whether a present (open-card, birthday) can be taken now. */
class PresentStatus(
    @JvmField val ReturnCode: String? = null,
    @JvmField val Message: String? = null,
    @JvmField val Data: PresentData? = null,
) {
    class PresentData(@JvmField val EnablePresentBtn: Boolean = false, @JvmField val PresentTitle: String? = null)
}
