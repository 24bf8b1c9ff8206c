/*
 * Holds the message of a failed sale page load, which may be null.
 */
package com.torlanix.product

data class OnSalePageInfoError(val errorDisplayCode: String?)
