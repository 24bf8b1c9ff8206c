package com.quasatra.app.morpheus.model.aggregate

import kotlinx.serialization.Serializable

/**
 * The mesh layout of a page.
 */
@Serializable
class MeshArea

/**
 * One area of a page layout.
 */
@Serializable
class Area

/**
 * One component placed on a page.
 */
@Serializable
class Component
