/*
 * Base class a module overrides to supply its route table XML, interceptors and argument configs.
 * By default it supplies none.
 */
package app.router

import androidx.annotation.XmlRes

import app.router.interceptor.RouteInterceptor

open class RouteModule {
    /**
     * 获取该 module 下的路由配置。
     */
    @XmlRes
    open fun getXmlResId(): Int? {
        // Null means the module has no route table XML.
        return null
    }

    /**
     * 获取该 module 下定义的拦截器。
     */
    open fun getInterceptors(): List<RouteInterceptor<*>> {
        return listOf()
    }

    /**
     * 获取该 module 下定义的数据参数。
     */
    open fun getArguments(): List<MemberCardPrivacyPolicyFragmentConfig> {
        return listOf()
    }
}
