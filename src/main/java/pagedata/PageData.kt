package pagedata

/** For app.cms.SuspendTransformer: one page of data; no file reads a member of it. */
class PageData<K, V>
