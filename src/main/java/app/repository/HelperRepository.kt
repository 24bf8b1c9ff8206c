package app.repository

import android.content.Context
import app.helper.ContextHelper

/** A repository over the app's context and its [ContextHelper] (built by `app.di.ModuleProvider`). */
class HelperRepository(val helper: ContextHelper, val context: Context)
