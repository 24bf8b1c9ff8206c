package app.card

/** A member's collected card of the coupon products screen. */
class CardState
