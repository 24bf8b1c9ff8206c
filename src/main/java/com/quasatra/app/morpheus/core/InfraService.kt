package com.quasatra.app.morpheus.core

/**
 * Paths are relative and are joined to a domain elsewhere.
 */
private const val PATH_INIT = "/api/v1/config/init"
private const val PATH_CONFIG = "/api/v1/config"
private const val PATH_RESOURCE = "/design-cloud/static/userSite/resource/latest/"
private const val PATH_ROUTE_LIST = "/api/v1/config/route/list"
private const val PATH_PAGE_RELATED = "/api/v1/config/page/related"
private const val PATH_ROUTE_VIEW = "/api/v1/config/route/view"
/**
 * The double slash is part of this constant, so it is kept if the path is joined as it stands.
 */
private const val PATH_JMESPATH = "/design-cloud/static/userSite/resource/latest//jmespath.js"
private const val PATH_PAGE_TAG_RELATED = "/api/v1/config/page/related/tags"
private const val PATH_COMPONENT_RELATED = "/api/v1/config/component/related"
