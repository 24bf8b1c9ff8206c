/*
 * Moshi adapter that converts a bundle between a JSON map and BundleData, using its own
 * WalletMoshi with reflection-based Kotlin support for the details object. Reading picks the
 * details type from the bundle type and never throws. Writing serializes details only for
 * membership cards, into an in-memory value tree whose root is then copied into a plain map.
 */
package com.garravio.sdk.wallet.data.bundles

import app.wallet.ui.WalletFeatureState
import com.garravio.sdk.wallet.BundleData
import com.garravio.sdk.wallet.MembershipCardBundleData
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import org.json.JSONException
import org.json.JSONObject
import uq.ValueTreeWriter
import uq.WalletMoshi
import wq.KotlinReflectAdapterFactory
import java.io.IOException

class UserBundlesAdapter {

    private val moshi = WalletMoshi(WalletMoshi.Builder().apply {
        addFactory(KotlinReflectAdapterFactory())
    })

    @FromJson
    fun fromJson(json: Map<String, Any>): BundleData {
        return try {
            val type = json["type"] as? String ?: ""
            val value = json["value"] as? String ?: ""
            val detailsJson = json["details"]
            
            // Type matching ignores case, so "membershipcard" selects MemberShipCard while the
            // original spelling is kept in BundleData; unknown types get the WalletFeatureState
            // placeholder as details.
            when (BundleType.values().find { it.name.equals(type, ignoreCase = true) }) {
                BundleType.MemberShipCard -> {
                    val details = moshi.adapterFor(MembershipCardBundleData::class.java)
                        .fromJsonValue(detailsJson) as MembershipCardBundleData?
                    BundleData(type, value, details ?: WalletFeatureState.instance)
                }
                else -> {
                    BundleData(type, value, WalletFeatureState.instance)
                }
            }
        } catch (e: Exception) {
            // A failure anywhere, including a details object that cannot be parsed, yields a
            // bundle with empty type and value.
            BundleData("", "", WalletFeatureState.instance)
        }
    }

    @ToJson
    @Throws(JSONException::class)
    fun toJson(bundleData: BundleData): Map<String, Any> {
        // Here the type must equal "MemberShipCard" exactly; any other type, including another
        // casing, leaves details null and later writes an empty map.
        val detailsMap = when (bundleData.type) {
            "MemberShipCard" -> {
                val adapter = moshi.adapterFor(MembershipCardBundleData::class.java)
                val details = bundleData.details as MembershipCardBundleData
                // Write the details into an in-memory value tree and take its root
                val writer = ValueTreeWriter()
                try {
                    adapter.writeTo(writer, details)
                    val stackSize = writer.stackSize
                    // Passes only if the writer's stack is empty or holds one scope whose value is
                    // 7; otherwise throws IllegalStateException.
                    if (stackSize > 1 || stackSize == 1 && writer.scopes[stackSize - 1] != 7) {
                        throw IllegalStateException("Incomplete document")
                    }
                    writer.values[0]
                } catch (e: IOException) {
                    throw AssertionError(e)
                }
            }
            else -> null
        }
        return mapOf(
            "type" to bundleData.type,
            "value" to bundleData.value,
            "details" to (detailsMap?.let { 
                // A JSONObject or map root is copied key by key; any other root, or none, becomes an
                // empty map.
                if (it is JSONObject) {
                    val map = mutableMapOf<String, Any>()
                    it.keys().forEach { key -> map[key] = it[key] }
                    map
                } else if (it is Map<*, *>) {
                    val map = mutableMapOf<String, Any>()
                    // Entries with non-String keys or null values are dropped.
                    it.forEach { (key, v) -> if (key is String && v != null) map[key] = v }
                    map
                } else {
                    emptyMap<String, Any>()
                }
            } ?: emptyMap<String, Any>())
        )
    }
}
