package com.quasatra.app.morpheus.model.entity

/** A theme's layout value (a plain string one is StringThemeLayout). */
abstract class ThemeLayout
