package qo

import android.content.Context
import android.content.Intent
import android.os.Bundle

/**
 * Starts the activity [target] with [args] as its extras: `ActivityLauncher.of(cls).apply { args = b }.start(ctx)`.
 */
class ActivityLauncher private constructor(private val target: Class<*>) {
    var args: Bundle? = null

    fun start(context: Context) {
        val intent = Intent(context, target)
        args?.let { intent.putExtras(it) }
        context.startActivity(intent)
    }

    companion object {
        @JvmStatic
        fun of(target: Class<*>): ActivityLauncher = ActivityLauncher(target)
    }
}
