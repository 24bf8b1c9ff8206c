package com.torlanix.module.login.router

/**
 * Interceptor Determiners 集中註冊表。
 */
internal object LoginDeterminerRegistry {
    /**
     * 登入模組的 [LoginDeterminer] 集合
     */
    val determiners: List<LoginDeterminer> = listOf(
        LoginDeterminer,
    )
}
