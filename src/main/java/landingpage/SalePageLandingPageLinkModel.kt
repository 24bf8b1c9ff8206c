package landingpage

/** A sale page's landing page: whether it is a React page and its [images]. */
class SalePageLandingPageLinkModel(val isReactLandingPage: Boolean, val images: List<LandingPageImage>)
