package com.torlanix.data.model.brand

/**
 * A member's points held by a partner brand.
 */
class OuterPoint
