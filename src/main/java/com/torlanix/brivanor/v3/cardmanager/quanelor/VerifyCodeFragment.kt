/*
 * Verify-code page of the forgotten-card flow. It takes the typed code, offers a resend by SMS or
 * a voice call after countdowns, and turns the view model's answers into page states. Four result
 * streams on the shared activity-scoped ForgetMemberCardViewModel each go to a handler built
 * around this fragment. cardListResult is cleared as soon as it is read, and on success the found
 * cards go into cardsState for the bind page. refreshVerifyMode resets the page and restarts a
 * chain of two countdown timers, kept in timerHolder so onDestroyView can cancel the running one.
 */
package com.torlanix.brivanor.v3.cardmanager.quanelor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.torlanix.R
import com.torlanix.base.views.appcompat.ActionBarFragment
import databinding.VerifyCodeFragmentBinding
import quanelor.CountDownTextLambda
import quanelor.CountdownTextUpdater
import quanelor.ShowErrorMessageHandler
import quanelor.ShowResendButtonsLambda
import quanelor.ShowVoiceButtonLambda
import quanelor.TimerHolder
import quanelor.VerifyCodeCountDownTimer
import quanelor.VerifyCodeTextWatcher

/**
 * The forgotten member card's verify-code page (route VerifyCodeFragment): the code sent by SMS
 * (or, asked for, by a voice call) finds the member's cards, which open the bind page.
 */
class VerifyCodeFragment : ActionBarFragment() {

    enum class VerifyMethod { SMS, Voice }

    /** Asks for the code again by SMS. */
    class VerifyCodePresenter(private val viewModel: ForgetMemberCardViewModel) {
        fun requestResend() = viewModel.sendSmsVerifyCode()
    }

    lateinit var binding: VerifyCodeFragmentBinding
    lateinit var viewModel: ForgetMemberCardViewModel
    /**
     * Lazy, so viewModel is first read at the first resend, after onViewCreated has set it.
     */
    val verifyCodePresenter by lazy { VerifyCodePresenter(viewModel) }
    /**
     * refreshVerifyMode reads this to choose the SMS or voice title.
     */
    var verifyMethod = VerifyMethod.SMS
    var showResendButton = true
    var showVoiceButton = true

    /** True while the SMS (voice) code can still be asked for. */
    var isSmsLimited = true
    var isVoiceLimited = true
    private val timerHolder = TimerHolder()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.verify_code_fragment, container, false)
        binding = VerifyCodeFragmentBinding.bind(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(requireActivity()).get(ForgetMemberCardViewModel::class.java)
        binding.verifyCodeInput.addTextChangedListener(VerifyCodeTextWatcher(this))
        binding.verifyCodeSubmitBtn.setOnClickListener(quanelor.VerifyCodeClickListener(this, 0))
        binding.resendVerifyCodeBtn.setOnClickListener { verifyCodePresenter.requestResend() }
        binding.verifyCodeByVoiceBtn.setOnClickListener { startVoiceVerify() }
        val overLimit = OverVerifyCodeLimitHandler(this)
        // Every SMS answer goes to the over-limit handler first. A sent code (null result) also
        // resets the page and restarts the countdowns.
        viewModel.smsSendResult.observe(viewLifecycleOwner) {
            overLimit(it)
            if (it.result == null) refreshVerifyMode()
        }
        val voiceHandler = VerifyCodeByVoiceHandler(this)
        viewModel.voiceSendResult.observe(viewLifecycleOwner) {
            // VoiceSendState is mapped to VoiceState by name. Both enums hold Success and
            // OverVerifyCodeLimit, so valueOf finds a match for each value.
            voiceHandler(VoiceResultHolder(VerifyCodeResult.VoiceState.valueOf(it.state.name)))
        }
        val stateHandler = VerifyCodeStateHandler(this)
        viewModel.cardListResult.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            // MutableLiveData gives its last value to each new observer. Clearing it here stops a
            // recreated view from handling the same answer twice, and the null this delivers is
            // skipped by the check above.
            viewModel.cardListResult.value = null
            if (it.state == ForgetMemberCardViewModel.CardListState.Success) {
                // Set before stateHandler runs, so the found cards are in place whatever the
                // handler does next. A null item list becomes empty.
                viewModel.cardsState.value = ForgottenCardsState(ForgetMemberCardViewModel.LoadState.Success, it.items.orEmpty())
            }
            val state = when (it.state) {
                ForgetMemberCardViewModel.CardListState.Success -> VerifyCodeResult.State.Success
                ForgetMemberCardViewModel.CardListState.VerifyCodeInvalid -> VerifyCodeResult.State.VerifyCodeInvalid
                ForgetMemberCardViewModel.CardListState.VerifyCodeExpired -> VerifyCodeResult.State.VerifyCodeExpired
            }
            stateHandler(VerifyStateHolder(state))
        }
        viewModel.errorState.observe(viewLifecycleOwner, ShowErrorMessageHandler(this))
        viewModel.dismissEvent.observe(viewLifecycleOwner) { requireActivity().finish() }
        viewModel.backEvent.observe(viewLifecycleOwner) { requireActivity().finish() }
        // Runs on every view creation, so the first countdown starts whenever the page is shown.
        refreshVerifyMode()
    }

    /** Shows the page for the current method and starts the not-received countdowns again. */
    fun refreshVerifyMode() {
        binding.verifyCodeTitle.text = getString(
            if (verifyMethod == VerifyMethod.SMS) R.string.forget_member_card_verify_code_title_sms
            else R.string.forget_member_card_verify_code_title_voice
        )
        binding.notReceiveArea.visibility = View.VISIBLE
        binding.notReceiveCountDownText.visibility = View.VISIBLE
        binding.voiceCodeLayout.visibility = View.GONE
        binding.resendVerifyCodeBtn.visibility = View.GONE
        binding.verifyCodeByVoiceBtn.visibility = View.GONE
        // The running timer is cancelled first, so a resend never leaves two countdowns running.
        timerHolder.timer?.cancel()
        // When the first timer finishes, it shows the voice button and starts a second timer that
        // shows the resend buttons. The second timer replaces the first in timerHolder, so
        // onDestroyView cancels whichever one is live.
        timerHolder.timer = VerifyCodeCountDownTimer(
            onFinishCallback = {
                ShowVoiceButtonLambda(this).invoke()
                timerHolder.timer = VerifyCodeCountDownTimer(ShowResendButtonsLambda(this), CountdownTextUpdater(this)).also { it.start() }
            },
            onTickCallback = CountDownTextLambda(this),
        ).also { it.start() }
    }

    /** Asks for the code by a voice call. */
    fun startVoiceVerify() = viewModel.sendVoiceVerifyCode()

    /** The submit button's click (app.listeners.FragmentClickListener kind 1): sends the typed code. */
    fun handleButtonClick() = quanelor.VerifyCodeClickListener(this, 0).onClick(view)

    override fun onDestroyView() {
        // Cancelled before the view goes, so no tick or finish callback touches the destroyed
        // binding.
        timerHolder.timer?.cancel()
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun showButton(button: View) {
            // Makes the button visible and enabled; disableButton below only disables and leaves
            // the visibility as it was.
            button.visibility = View.VISIBLE
            button.isEnabled = true
        }

        @JvmStatic
        fun disableButton(button: View) {
            button.isEnabled = false
        }
    }
}
