package com.torlanix.search.listener

/** The history header's clear action. */
fun interface SearchHeaderListener {
    fun onClearHistory()
}
