/*
 * Fetches the app's configuration from the backend over HTTP GET and decodes each JSON response
 * with kotlinx.serialization into raw model types. Each call builds its URL from the "/dc" host
 * plus an endpoint path. It then adds query parameters from the constructor's domain and default
 * language and the fixed "MobileWeb" channel. The class keeps no mutable state, so the calls can
 * run in any order. The one exception is the JMESPath script, which is fetched from the CDN host
 * and returned as plain text.
 */
package com.quasatra.app.morpheus.core

import com.quasatra.app.morpheus.ServerType
import com.quasatra.app.morpheus.httpclient.ktorClient
import com.quasatra.app.morpheus.misc.serializetion.json
import com.quasatra.app.morpheus.model.aggregate.DCReadComponentRelatedTypeRaw
import com.quasatra.app.morpheus.model.aggregate.DCReadInitConfigTypeRaw
import com.quasatra.app.morpheus.model.aggregate.DCReadPageRelatedTypeRaw
import com.quasatra.app.morpheus.model.aggregate.DCReadRouteRelatedTypeRaw
import com.quasatra.app.morpheus.model.aggregate.DCReadTagRelatedTypeRaw
import com.quasatra.app.morpheus.model.aggregate.DCReadTagRelatedTypeRawData
import com.quasatra.app.morpheus.model.aggregate.DCRouteListTypeRaw
import com.quasatra.app.morpheus.model.aggregate.RouteData
import config.AppConfig
import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsText
import io.ktor.client.utils.buildHeaders
import io.ktor.http.HttpHeaders
import io.ktor.http.appendPathSegments

/**
 * These paths are appended to host, which already ends in "/dc", giving URLs such as
 * "<domain>/dc/api/v1/config/init".
 */
private const val PATH_INIT = "/api/v1/config/init"
private const val PATH_CONFIG = "/api/v1/config"
private const val PATH_RESOURCE = "/design-cloud/static/userSite/resource/latest/"
private const val PATH_ROUTE_LIST = "/api/v1/config/route/list"
private const val PATH_PAGE_RELATED = "/api/v1/config/page/related"
private const val PATH_ROUTE_VIEW = "/api/v1/config/route/view"
private const val PATH_JMESPATH = "/design-cloud/static/userSite/resource/latest//jmespath.js"
private const val PATH_PAGE_TAG_RELATED = "/api/v1/config/page/related/tags"
private const val PATH_COMPONENT_RELATED = "/api/v1/config/component/related"

/**
 * httpClient defaults to a fresh ktorClient() for each InfraService, so instances do not share a
 * client unless one is passed in.
 */
class InfraService(private val appGlobal: AppGlobal, private val httpClient: HttpClient = ktorClient(), private val serverType: ServerType,
                   val domain: String = "", private val defaultLang: String = "", val mockDomain: String = "", private val authCookie: String?) {

    init {
        httpClient.config {
            buildHeaders {
                append("${HttpHeaders.Authorization}", "$authCookie")
            }
        }
    }

    /**
     * The config API lives under "/dc" on the app's backend host (AppConfig), whatever the
     * serverType; a mockDomain (the callers' ".example" design-api hosts) is kept but not called.
     */
    private val host = "${AppConfig.instance.domain()}/dc"
    /**
     * Unlike host, this ignores mockDomain: static files come from the app's CDN host.
     */
    private val staticDomain = AppConfig.instance.getCdnHost().trimEnd('/')

    /**
     * Sent as the channel query parameter by the route list, route view, page related and
     * component related calls.
     */
    private val channel = "MobileWeb"

    /**
     * Indexes the decoded routes by path through toMap, so a duplicate path keeps the last route:
     * two routes for "/home" leave only the second in the map.
     */
    suspend fun getRoutingMap(): Map<String, RouteData> {
        return httpClient.get {
            url("${this@InfraService.host}$PATH_ROUTE_LIST")
            parameter("channel", channel)
            parameter("domain", domain)
        }.bodyAsText()
             .let { json.decodeFromString(DCRouteListTypeRaw.serializer(), it)}
             .routes.map{ it.path to it}.toMap()
    }

    /**
     * Only the domain is sent here; no channel or language parameter is added.
     */
    suspend fun getInitConfig(): DCReadInitConfigTypeRaw {
        return httpClient.get {
            url("${this@InfraService.host}$PATH_INIT")
            parameter("domain", domain)
        }.bodyAsText()
            .let { json.decodeFromString(DCReadInitConfigTypeRaw.serializer(), it)}
    }

    //region Routing
    suspend fun getRouteRelatedConfig(path: String, lang: String?): DCReadRouteRelatedTypeRaw {
        // A null lang falls back to defaultLang, so getRouteRelatedConfig("/home", null) sends
        // lang=<defaultLang>.
        return httpClient.get {
            url("${this@InfraService.host}$PATH_ROUTE_VIEW")
            parameter("path", path)
            parameter("lang", lang?: defaultLang)
            parameter("channel", channel)
            parameter("domain", domain)
        }.bodyAsText()
            .let { json.decodeFromString(DCReadRouteRelatedTypeRaw.serializer(), it)}
    }
    //endregion

    //region Page
    suspend fun getPageByTag(tag: String): DCReadTagRelatedTypeRawData {
        // Always uses defaultLang, then returns only the first element of data; an empty data list
        // throws IndexOutOfBoundsException instead of returning nothing.
        return httpClient.get {
            url("${this@InfraService.host}$PATH_PAGE_TAG_RELATED")
            parameter("tags", tag)
            parameter("lang", defaultLang)
            parameter("domain", domain)
        }.bodyAsText()
            .let { json.decodeFromString(DCReadTagRelatedTypeRaw.serializer(), it)}
            .data[0]
    }

    suspend fun getPageRelatedConfig(pageId: String): DCReadPageRelatedTypeRaw {
        return httpClient.get {
            url("${this@InfraService.host}$PATH_PAGE_RELATED")
            // pageId is added as an encoded path segment rather than a query parameter, and no
            // domain is sent: pageId "p1" gives ".../config/page/related/p1?channel=MobileWeb".
            url {
                appendPathSegments(pageId)
                parameter("channel", channel)
            }
        }.bodyAsText()
            .let { json.decodeFromString(DCReadPageRelatedTypeRaw.serializer(), it)}
    }
    //endregion

    //region Component
    suspend fun getComponentRelatedConfig(componentId: String): DCReadComponentRelatedTypeRaw {
        return httpClient.get {
            url("${this@InfraService.host}$PATH_COMPONENT_RELATED")
            // componentId is added as a path segment in the same way as the page call, with only
            // the channel as a query parameter.
            url {
                appendPathSegments(componentId)
                parameter("channel", channel)
            }
        }.bodyAsText()
            .let { json.decodeFromString(DCReadComponentRelatedTypeRaw.serializer(), it)}
    }
    //endregion

    suspend fun getJmesPathScript(): String {
        // Returns the script as raw text without parsing; this URL is on the app's CDN host and
        // does not depend on host or serverType.
        return httpClient.get {
            // getCdnHost() is used untrimmed and joined with no separator, unlike staticDomain, so
            // the host value must end in '/' for the path to form correctly.
            url("${AppConfig.instance.getCdnHost()}ConfigFile/jmespath/jmespath-app.js")
        }.bodyAsText()
    }
}
