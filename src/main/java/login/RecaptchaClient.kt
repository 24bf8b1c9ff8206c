package login

/** The login pages' reCAPTCHA token source (CountrySelectionHandler, CountryLoginResultHandler): the app's token repository. */
typealias RecaptchaClient = recaptcha.TokenRepository
