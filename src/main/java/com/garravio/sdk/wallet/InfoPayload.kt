/*
 * Holds one Moshi-mapped event type with hand-written value equality: two payloads are equal when
 * their eventType values match, including when both are null.
 */
package com.garravio.sdk.wallet

import com.squareup.moshi.Json

class InfoPayload(
  @Json(name = "eventType")
  var eventType: String? = null
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is InfoPayload) return false

    if (eventType != other.eventType) return false

    return true
  }

  override fun hashCode(): Int {
    // A null eventType hashes to 0 through Kotlin's nullable hashCode, matching equals.
    return eventType.hashCode()
  }

  override fun toString(): String {
    return "InfoPayload(eventType=$eventType)"
  }
}
