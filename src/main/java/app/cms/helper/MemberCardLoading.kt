package app.cms.helper

/** Whether the member card modules wait for the member's cards. */
class MemberCardLoading {
    private var loading = false

    fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    fun isLoading(): Boolean = loading
}
