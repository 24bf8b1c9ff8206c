package infomodule.detail

/** A detail row that pauses and resumes with the screen (e.g. one holding a web view). */
interface InfoModuleLifecycle {
    fun onResume()
    fun onPause()
}
