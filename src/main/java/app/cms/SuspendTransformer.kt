package app.cms

interface SuspendTransformer {
    /**
     * A suspending step that maps one page data to another.
     */
    suspend fun transform(data: pagedata.PageData<*, *>): pagedata.PageData<*, *>
}
