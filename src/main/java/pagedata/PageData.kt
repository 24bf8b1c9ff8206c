package pagedata

/** Issue #22 (gap for app.cms.SuspendTransformer): one page of data; no file reads a member of it. */
class PageData<K, V>
