/*
 * Holds only an Android Context given at construction and declares no behaviour.
 */
package app.cms.helper

import android.content.Context

class CateringHelper(val context: Context)
