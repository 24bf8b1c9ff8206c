package fragments

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction

/**
 * Puts [fragment] in the container [containerId] of an activity, replacing what is there. Set the
 * fields, call [build], then [show].
 */
class FragmentReplacer {
    var fragment: Fragment? = null
    var containerId: Int = 0
    /** Tag of the fragment in the fragment manager; the fragment's class name when not set. */
    var tag: String? = null

    private var built = false

    /** Checks the setup; [show] needs a fragment and a container. */
    fun build(): FragmentReplacer {
        requireNotNull(fragment) { "FragmentReplacer: no fragment" }
        require(containerId != 0) { "FragmentReplacer: no container id" }
        built = true
        return this
    }

    /** Replaces the content of the container with the fragment. */
    fun show(activity: FragmentActivity) {
        check(built) { "FragmentReplacer: build() was not called" }
        val target = fragment!!
        activity.supportFragmentManager.beginTransaction()
            .setTransition(FragmentTransaction.TRANSIT_NONE)
            .replace(containerId, target, tag ?: target.javaClass.name)
            .commit()
    }
}
