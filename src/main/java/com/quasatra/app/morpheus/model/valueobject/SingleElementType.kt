/*
 * Lists the kinds a single element can take, serialized by constant name, and turns text back into
 * a constant.
 */
package com.quasatra.app.morpheus.model.valueobject

import kotlinx.serialization.Serializable

@Serializable
enum class SingleElementType {
  Box,
  Column,
  Row,
  Button,
  Link,
  Form,
  Grid,
  Tooltip;


  /**
   * Names that match no constant throw a plain Exception; the lookup never returns null.
   */
  companion object {
    // case-insensitive lookup by constant name
    fun from(value: String): SingleElementType = SingleElementType.values().find { it.name.equals(value, true) }
      ?: throw Exception("unsupported singleElementType：$value")
  }
}
