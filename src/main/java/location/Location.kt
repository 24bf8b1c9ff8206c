package location

/** The store list's chosen place: the title of the city, area or overseas entry picked in the store tree. */
class Location(var title: String? = null)
