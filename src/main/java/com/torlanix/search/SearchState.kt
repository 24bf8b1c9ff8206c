package com.torlanix.search

/** What the search page shows: the typed [keyword]'s suggestions, or its results once searched. */
class SearchState(val keyword: String, val searched: Boolean)
