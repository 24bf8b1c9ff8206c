package landingpage

/** One image of a sale page's landing page ([url]). */
class LandingPageImage(val url: String)
