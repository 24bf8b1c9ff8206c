package com.torlanix.event

import com.torlanix.data.model.layout.LayoutTemplateData

/** A sale page's header banner was tapped (SalePageClickListener's branch 0). */
class SalePageHeadClickEvent(val data: LayoutTemplateData)
