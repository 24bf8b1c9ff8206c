package com.torlanix.data.model.customui.type

import com.google.gson.annotations.SerializedName

/**
 * What a tap on a custom UI section opens. [value] is the server's name of the action; it is also
 * what the bottom navigation stores as its chosen icon. An action the app does not know reads as
 * null (no action).
 */
enum class CustomUIActionType(val value: String) {
    @SerializedName("Home") Home("Home"),
    @SerializedName("Category") Category("Category"),
    @SerializedName("HotSale") HotSale("HotSale"),
    @SerializedName("ShoppingCart") ShoppingCart("ShoppingCart"),
    @SerializedName("MemberZone") MemberZone("MemberZone"),
    @SerializedName("Wallet") Wallet("Wallet"),
    @SerializedName("CustomUrl") CustomUrl("CustomUrl"),
    @SerializedName("Favorites") Favorites("Favorites"),
}
