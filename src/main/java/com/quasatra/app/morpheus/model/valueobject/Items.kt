/*
 * Represents a list component's items as fixed strings, a collection supplied inside the
 * component, or an unrecognized kind.
 */
package com.quasatra.app.morpheus.model.valueobject

import kotlinx.serialization.Serializable

/**
 * 值对象
 *
 * 列表组件字段值
 *
 */
sealed class Items {
    // 静态值
    @Serializable
    data class Static(val value: List<String>): Items()

    // 组件内部集合（静态集合的一种特殊情况）
    @Serializable
    object Dynamic: Items() {
        /**
         * Same value everywhere, since Dynamic is a singleton object.
         */
        val value = "auto"
    }

    // 未知类型
    @Serializable
    object Unknown: Items()
}
