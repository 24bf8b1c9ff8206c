package com.quasatra.app.morpheus.model.aggregate

import kotlinx.serialization.Serializable

/**
 * The mesh layout of a page.
 */
@Serializable
class MeshArea(
    val col: MeshDivision? = null,
    val row: MeshDivision? = null,
)

/**
 * How many cells one axis of a mesh has.
 */
@Serializable
class MeshDivision(val division: Int? = null)

/**
 * One area of a page layout.
 */
@Serializable
class Area(
    val component: List<String>? = null,
    val style: String? = null,
)

/**
 * One component placed on a page.
 */
@Serializable
class Component(
    val id: String = "",
    val visible: Boolean = true,
)
