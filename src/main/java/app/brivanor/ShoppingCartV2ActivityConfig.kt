package app.brivanor

/** What the member zone's small card row hands to BrivaNorAdapter.onItemClick (issue #16 gap). */
class ShoppingCartV2ActivityConfig
