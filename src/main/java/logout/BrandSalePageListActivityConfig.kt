package logout

import android.content.Context

/**
 * What a forced logout runs on: the screen ([context]) that shows its dialog and restarts.
 */
class BrandSalePageListActivityConfig(@JvmField val context: Context)
