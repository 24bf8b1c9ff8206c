package productcard

/** How a list's product cards show (none of the settings are read yet). */
class ProductCardAttributes
