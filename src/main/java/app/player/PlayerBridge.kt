package app.player

/**
 * A video player's bridge to its listeners: [callbacks] holds the player [Callbacks.instance] and
 * the listeners told each video id it plays.
 */
class PlayerBridge {
    val callbacks = Callbacks()

    class Callbacks {
        var instance: Any? = null
        val listeners: MutableList<Listener> = ArrayList()
    }

    interface Listener {
        fun onVideoId(instance: Any?, videoId: String)
    }
}
