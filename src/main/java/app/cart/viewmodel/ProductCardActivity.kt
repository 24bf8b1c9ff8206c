package app.cart.viewmodel

import androidx.appcompat.app.AppCompatActivity

/**
 * A screen that shows only product cards: when one of its cards opens its product page, the
 * screen closes so it does not stay under the product page.
 */
abstract class ProductCardActivity : AppCompatActivity()
