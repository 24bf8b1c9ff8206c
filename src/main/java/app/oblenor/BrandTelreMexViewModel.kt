package app.oblenor

/** The brand sale page's view model under the name app/oblenor's actions use. */
typealias BrandTelreMexViewModel = productbrand.category.ProductBrandViewModel
