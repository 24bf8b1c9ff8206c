/*
 * Gson TypeToken for parsing a nullable list of nullable ObreVelItemWrapper items.
 */
package obrevel

import com.google.gson.reflect.TypeToken

class ObreVelItemListType : TypeToken<List<ObreVelItemWrapper?>?>()
