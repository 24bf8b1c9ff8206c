package com.quasatra.app.morpheus.model.aggregate

import kotlinx.serialization.Serializable

/**
 * One named action of a processor config.
 */
@Serializable
class DCActionRaw
