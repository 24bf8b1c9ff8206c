package com.torlanix.data.model.cms.model

import com.torlanix.data.model.cms.CmsModuleEnum

/**
 * One CMS module of a page: its type and the data read for that type.
 */
class CmsModuleWrapper<T>(val moduleType: CmsModuleEnum, val data: T)
