/*
 * Builds a plain layout with a centred progress bar and starts the token login as soon as the view
 * exists. refresh reads the token, shows the bar, marks a third-party login as started, sets the
 * activity's login type and calls the ViewModel. The loginResult observer hands each result to
 * AfterLoginHelper with this screen's session id. Server messages and the failure callback both go
 * to showError, whose retry button calls refresh again.
 */
package com.torlanix.module.login.fragments

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.fragment.app.viewModels
import app.auth.request.AuthRequestBuilder
import app.rx.CompositeDisposableHelper
import com.torlanix.R
import com.torlanix.module.login.LoginMainActivity
import core.LoginType
import dialog.DialogHelper
import login.thirdparty.ThirdPartyLoginRepository
import login.viewmodels.ThirdPartyLoginFlowViewModel
import login.viewmodels.ThirdPartyLoginViewModelFactory
import loginargs.AuthTokenRouteArgs
import login.afterlogin.AfterLoginHelper

/**
 * Route `routingAuthTokenLoginFragment`: the login page of a ThirdPartyAuth link, which logs in
 * with the link's access token ([AuthTokenRouteArgs]). A refusal shows the server's message, a
 * failed call the retry dialog ([AuthTokenLoginRefreshAction]).
 */
class AuthTokenLoginFragment : AbstractLoginFragment() {

    private var progress: View? = null
    /**
     * One random id for each fragment instance, sent with every successful login from this screen;
     * a recreated fragment gets a new id.
     */
    private val sessionId = java.util.UUID.randomUUID().toString()

    /**
     * The factory casts the host to LoginMainActivity, so any other host throws ClassCastException
     * when the ViewModel is first used.
     */
    private val thirdPartyLoginViewModel: ThirdPartyLoginFlowViewModel by viewModels {
        ThirdPartyLoginViewModelFactory(
            ThirdPartyLoginRepository(
                app.shopconfig.AppConfig.getShopId(),
                (requireActivity() as LoginMainActivity).mVersionName,
            ),
            CompositeDisposableHelper(),
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = FrameLayout(inflater.context)
        val bar = ProgressBar(inflater.context)
        root.addView(bar, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        progress = bar
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = requireActivity() as LoginMainActivity
        thirdPartyLoginViewModel.loginResult.observe(viewLifecycleOwner) {
            AfterLoginHelper(activity).onLoginSuccess(it.authRequestBuilder, it.type, sessionId)
        }
        thirdPartyLoginViewModel.errorMessage.observe(viewLifecycleOwner) { showError(it) }
        refresh()
    }

    /** (Re)sends the link's token to the server. */
    fun refresh() {
        // A missing token argument becomes an empty string and is still sent.
        val token = requireArguments().getString(AuthTokenRouteArgs.KEY_AUTH_TOKEN) ?: ""
        progress?.visibility = View.VISIBLE
        // prepareLogin returns without doing anything when the context is null, so a detached
        // screen skips the start marks.
        IndependentThirdPartyLoginWebFragment.prepareLogin(context)
        (requireActivity() as LoginMainActivity).viewModel.setLoginType(LoginType.ThirdParty)
        // The failure callback passes null, so a call that fails shows the generic system-error
        // text instead of a server message.
        thirdPartyLoginViewModel.doThirdPartyLogin(token, AuthRequestBuilder(requireContext()).build()) { showError(null) }
    }

    private fun showError(message: String?) {
        // A detached fragment has no context, so the error is dropped and no dialog is shown.
        val context = context ?: return
        progress?.visibility = View.GONE
        val retry = AuthTokenLoginRefreshAction(this)
        DialogHelper.showDialog(
            context,
            "",
            if (message.isNullOrEmpty()) context.getString(R.string.login_third_party_system_error) else message,
            context.getString(R.string.login_third_party_retry),
            { _, _ -> retry() },
            context.getString(android.R.string.cancel),
            null,
            false,
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so that callbacks arriving after the view is gone hold no view; progress?. then
        // does nothing.
        progress = null
    }
}
