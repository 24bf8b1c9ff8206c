/*
 * Keeps the member-settings screen's state in LiveData. load() raises the loading flag, reads the
 * profile through the repository into state and lowers the flag at the end. save() raises the flag
 * and runs UpdateVipMemberCoroutine. The companion's helpers take the view model as a parameter.
 */
package app.brivanor.listener

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.membersetting.VipStatusType
import app.present.PresentState
import app.routing.extras.RegisterMustFillPageInfo
import app.rx.ErrorHandler
import com.torlanix.data.model.brivanor.VipMemberPostData
import com.torlanix.views.OptionsCheckGroup
import kotlinx.coroutines.launch

/** The member settings' state: the member's profile from the server, loading and present. */
class BrivaNorSettingViewModel(val repository: BrivaNorSettingRepository) : ViewModel() {

    /**
     * Rebuilt whole on each refresh; name, birthday and gender stay null when the server returns
     * no profile.
     */
    class State(
        val vipStatus: VipStatusType,
        val registerInfo: RegisterMustFillPageInfo?,
        val fullName: String?,
        val birthday: String?,
        val gender: String?,
    )

    val state = MutableLiveData<State>()
    val loading = MutableLiveData(false)
    val presentState = MutableLiveData<PresentState>()

    /**
     * Until a load has set state, this returns a Normal status with the repository's register info
     * and no profile fields.
     */
    fun currentState(): State = state.value ?: State(VipStatusType.Normal, repository.registerInfo, null, null, null)

    fun load() {
        loading.value = true
        viewModelScope.launch {
            try {
                refreshSettings(false, this@BrivaNorSettingViewModel)
            } catch (t: Throwable) {
                ErrorHandler.handleError(t)
            } finally {
                // Sitting in finally, the flag drops after both success and failure.
                loading.value = false
            }
        }
    }

    fun save(postData: VipMemberPostData, checkState: OptionsCheckGroup.CheckState) {
        // Unlike load, nothing in this method lowers the flag again.
        loading.value = true
        viewModelScope.launch {
            UpdateVipMemberCoroutine(this@BrivaNorSettingViewModel, postData, checkState, 0, false, false, true).execute()
        }
    }

    companion object {
        /** Runs [block]; a failure runs [fallback] instead. */
        suspend fun runWithFallback(viewModel: BrivaNorSettingViewModel, block: suspend () -> Unit, fallback: suspend () -> Unit) {
            // Any Throwable from block, coroutine cancellation included, is caught and fallback
            // runs instead; a failure inside fallback propagates to the caller.
            try {
                block()
            } catch (t: Throwable) {
                fallback()
            }
        }

        /** Reads the member's profile again into the state. */
        suspend fun refreshSettings(refreshFlag: Boolean, viewModel: BrivaNorSettingViewModel) {
            // A null body or null datum leaves the three profile fields null.
            val datum = viewModel.repository.getVipInfo()?.datum
            // This sets value rather than calling postValue, so it must run on the main thread, as
            // it does inside load's viewModelScope launch.
            viewModel.state.value = State(
                VipStatusType.from(datum?.vipMember?.statusTypeDef),
                viewModel.repository.registerInfo,
                datum?.vipMemberInfo?.fullName,
                datum?.vipMemberInfo?.birthday,
                datum?.vipMemberInfo?.gender,
            )
        }
    }
}
