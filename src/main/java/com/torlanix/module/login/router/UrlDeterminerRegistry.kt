package com.torlanix.module.login.router

import com.torlanix.nineyirouter.service.UrlDeterminer
import ni.RouteDeterminer

/**
 * Interceptor Determiners 集中註冊表
 */
internal object UrlDeterminerRegistry {
    /**
     * 登入模組的 [UrlDeterminer] 集合
     */
    val urlDeterminers: List<RouteDeterminer<*>> = listOf<UrlDeterminer>(
        ThirdPartyAuthUrlDeterminer,
        LoginRtDeterminer,
        LoginUrlDeterminer,
    )
}
