package com.torlanix.px.telremex

/** A service page of the PX category page under SalePageTabsBinder's name (issue #17, s20). */
typealias WebService = com.torlanix.px.telremex.data.ServicePageWrapper
