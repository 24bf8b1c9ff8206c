/*
 * Gives Gson the CustomUIPageDataWrapper type through a TypeToken subclass.
 */
package app.shopconfig

import com.google.gson.reflect.TypeToken
import com.torlanix.data.model.customui.CustomUIPageDataWrapper

class CustomUIPageListToken : TypeToken<CustomUIPageDataWrapper>()
