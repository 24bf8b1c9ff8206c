package com.torlanix.graphql.api

import com.google.gson.JsonElement

/**
 * The shop's CMS theme header: the image path prefix and the header entries, whose attributes
 * carry the pop-up ad configuration as raw JSON.
 */
class GetCmsHeaderQuery(val shopId: Int) : GraphQuery<GetCmsHeaderQuery.Data> {

    override fun operationName() = "GetCmsHeader"
    override fun queryDocument() = """query GetCmsHeader(${'$'}shopId: Int!) {
  cmsTheme(shopId: ${'$'}shopId) { imageRoutePath header { data { attributes { raw } } } }
}"""
    override fun variables(): Map<String, Any?> = mapOf("shopId" to shopId)
    override fun dataType() = Data::class.java

    class Data(val cmsTheme: CmsTheme?)
    class CmsTheme(val imageRoutePath: String?, val header: Header?)
    class Header(val data: List<HeaderData>?)
    class HeaderData(val attributes: Attributes?)
    class Attributes(val raw: JsonElement?)
}
