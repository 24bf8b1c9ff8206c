package app.repository

import android.content.Context

/** A repository over the app's context (built by `app.di.ContextProviderFactory`). */
class ContextRepository(val context: Context)
