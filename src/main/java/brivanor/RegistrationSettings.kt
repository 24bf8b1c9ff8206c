package brivanor

import android.content.Context
import app.callbacks.AppContextHolder
import com.torlanix.data.model.brivanor.RegistrationSettingMember

/** A setting the server sent (not null). */
fun isRegisterSettingValid(setting: RegistrationSettingMember?): Boolean = setting != null

fun isMemberRegisterEnabled(setting: RegistrationSettingMember?): Boolean = setting?.isEnableMemberRegister == true

fun isOpenCardEnabled(setting: RegistrationSettingMember?): Boolean = setting?.isEnableOpenCard == true

/** Keeps member-zone data the member pages read again, as strings by key. */
class DataCacheWriter {
    fun save(key: String, value: String) {
        AppContextHolder.context.getSharedPreferences("com.torlanix.brivanor.cache", Context.MODE_PRIVATE)
            .edit().putString(key, value).apply()
    }
}
