package app.router.args

/**
 * Where and how a fragment route shows its fragment: the container view in the current activity,
 * the fragment tag and whether the transaction goes on the back stack.
 */
class FragmentArgsBuilder {

    enum class TransitType {
        /** Replaces the container's fragment without a back stack entry. */
        Replace,

        /** Replaces the container's fragment and adds the transaction to the back stack. */
        AddStack,
    }

    /** The container view id; 0 opens the fragment in the generic host activity. */
    var containerId: Int = 0

    /** Same value as [containerId], under the name some route setters use. */
    var fragmentType: Int
        get() = containerId
        set(value) {
            containerId = value
        }

    /** Same value as [containerId], under the name the FragmentCode setters use. */
    var code: Int
        get() = containerId
        set(value) {
            containerId = value
        }

    var tag: String? = null

    var transitType: TransitType = TransitType.Replace

    /** How the login pages stack (LoginContentFrameConfigurator): PopStackAndReplace replaces without a back stack entry. */
    enum class StackMode { PopStackAndReplace }

    var stackMode: StackMode
        get() = StackMode.PopStackAndReplace
        set(value) {
            transitType = TransitType.Replace
        }
}
