package com.torlanix.px.selectstore.selectarea

/** The PX area choice's steps (SelectAreaFragment.goToStep). */
object AreaSelection {
    enum class Step { City, Area }

    /** The steps under unnamed.ViewClickHandler's name. */
    enum class Level { City, Area }
}
