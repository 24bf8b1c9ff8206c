package com.torlanix.data.model.brilaza

/** The body of a Brilaza recommendation request; its kind picks the recommendation endpoint. */
sealed class BrilazaRequestBody
