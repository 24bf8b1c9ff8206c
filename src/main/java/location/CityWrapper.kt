package location

/** A city and its areas in the PX area choice (SalePageClickListener's city branch). */
class CityWrapper(val cityName: String, val areas: List<String>)
