package app.uistate

// The member zone view model's LiveData types: plain holders.
class CardListState
class TierState
class ShopState
class VipState
class LoyaltyState
class BalanceState
class EventState
class StampState
class PromotionState
class BindingState

/** What the member zone's event bus carries: loading and other events. */
open class RegisterResult
