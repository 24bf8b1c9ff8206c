package com.torlanix.px.telremex

/** A service page of the PX category page under SalePageTabsBinder's name. */
typealias WebService = com.torlanix.px.telremex.data.ServicePageWrapper
