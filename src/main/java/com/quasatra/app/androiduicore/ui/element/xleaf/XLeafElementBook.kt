package com.quasatra.app.androiduicore.ui.element.xleaf

enum class XLeafElementBook {
  Box,

  Button,

  Link,

  Column,

  Row,

  Grid;

  companion object {
    /**
     * Determines what type of [XLeafElementBook] element the input string is, or null if none matches.
     */
    fun from(type: String?): XLeafElementBook? {
      // Matching ignores case, so "row" and "ROW" both give Row; null or an unknown name gives
      // null.
      return entries.firstOrNull { it.name.equals(type, ignoreCase = true) }
    }
  }
}
