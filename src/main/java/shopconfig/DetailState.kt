package shopconfig

/** The login mode under way, as OnLoginClickListener sets it (a shop-account login). */
enum class DetailState { ThirdParty }
