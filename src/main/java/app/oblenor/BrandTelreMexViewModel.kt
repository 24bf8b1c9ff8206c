package app.oblenor

/** The brand sale page's view model under the name app/oblenor's actions use (issue #17, s20). */
typealias BrandTelreMexViewModel = productbrand.category.ProductBrandViewModel
