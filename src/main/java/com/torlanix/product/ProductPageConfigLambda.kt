/*
 * Reads the repository's stored config preferences each time it is invoked.
 */
package com.torlanix.product

class ProductPageConfigLambda(private val repo: ProductPageRecommendARepo) : () -> Any? {
    override fun invoke(): Any? {
        return repo.configPrefs.read()
    }
}
