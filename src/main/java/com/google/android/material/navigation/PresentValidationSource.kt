/*
 * Bridges a coroutine to a Flowable: each subscription starts OpenCardValidationCoroutine on the
 * main thread, and that coroutine gets the emitter for the member's present validation.
 */
package com.google.android.material.navigation

import app.memberbinding.MemberBindingRepoHolder
import app.memberbinding.OpenCardValidationCoroutine
import com.torlanix.data.model.brivanor.presentvalidation.MemberPresentValidation
import io.reactivex.FlowableEmitter
import io.reactivex.FlowableOnSubscribe
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/** Emits the member's open-card present validation, asked when the Flowable is subscribed. */
class PresentValidationSource(private val repo: MemberBindingRepoHolder) : FlowableOnSubscribe<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun subscribe(emitter: FlowableEmitter<Any?>) {
        // The same emitter, cast to the validation type, fills both of the coroutine's last two
        // arguments.
        val validations = emitter as FlowableEmitter<MemberPresentValidation>
        MainScope().launch { OpenCardValidationCoroutine(false, repo, validations, validations).execute() }
    }
}
