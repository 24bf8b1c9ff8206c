/*
 * Gives Gson the full List<SwitchCardItem> type, which type erasure would otherwise lose.
 */
package app.ui.cardlist

import com.google.gson.reflect.TypeToken

import switchcard.SwitchCardItem

class CardItemListTypeToken : TypeToken<List<SwitchCardItem>>()
