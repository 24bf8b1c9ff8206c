package country

import com.torlanix.data.model.login.CountryProfile

/** A country list row that carries the country profile it shows. */
interface CountryProfileHolder {
    val countryProfile: CountryProfile?
}
