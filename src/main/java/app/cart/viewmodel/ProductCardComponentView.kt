package app.cart.viewmodel

/** The product card as ClickHandler's kind 0 names it: the card view ([ProductCardView]). */
typealias ProductCardComponentView = ProductCardView
