package com.torlanix.data.model.cms.model.data

/** One choice of a CMS picker field (com.torlanix.cms.views.CmsPickerView). */
class CmsPickItem(val id: String = "", val name: String = "")
