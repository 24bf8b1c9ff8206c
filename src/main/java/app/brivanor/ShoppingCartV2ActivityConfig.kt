package app.brivanor

/** What the member zone's small card row hands to BrivaNorAdapter.onItemClick. */
class ShoppingCartV2ActivityConfig
