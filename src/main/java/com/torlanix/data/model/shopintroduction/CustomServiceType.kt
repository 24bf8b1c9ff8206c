package com.torlanix.data.model.shopintroduction

/** The kind of a shop's customer-service contact. */
enum class CustomServiceType { Unknown, Phone, Email, Line, Facebook }
