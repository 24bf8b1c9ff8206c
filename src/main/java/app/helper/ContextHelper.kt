package app.helper

import android.content.Context

/** The context that [app.repository.HelperRepository] works with. */
class ContextHelper(val context: Context)
