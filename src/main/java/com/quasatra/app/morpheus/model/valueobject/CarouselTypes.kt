package com.quasatra.app.morpheus.model.valueobject

import kotlinx.serialization.Serializable

/** A carousel's previous/next buttons: arrows, or none. */
@Serializable
enum class PreNextType { arrow, none }

/** A carousel's thumbnails (none built). */
@Serializable
enum class ThumbnailType { none }

/** Where a carousel's thumbnails sit. */
@Serializable
enum class ThumbnailPosition { bottom }

/** A carousel's "n / total" count (none built). */
@Serializable
enum class CountInfoType { none }
