/*
 * Shows the member's bound cards in a list and passes each card action and view-model event to a
 * handler object built around this fragment. The view model comes from the activity's
 * ViewModelProvider with a factory over a repo on the context's prefs. The bind and privacy policy
 * screens ask the same activity-scoped provider, so they share this instance and its events.
 * onViewCreated sets the adapter callbacks first, then observes every event stream with the view
 * lifecycle, and only then loads the cards. The activity is cast to MemberCardManagerActivity for
 * the progress bar and the privacy policy.
 */
package com.torlanix.brivanor.v3.cardmanager;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import app.brivanor.cardmanager.CardManagerViewModelFactory;
import app.brivanor.cardmanager.CardSelectDismissAction;
import app.brivanor.cardmanager.DismissCustomPopupLambdaAlt;
import app.brivanor.cardmanager.MemberCardManagerRepo;
import app.brivanor.cardmanager.SetDefaultCardAction;
import app.brivanor.cardmanager.TransferPointSetupAction;
import app.brivanor.cardmanager.TransferSuccessPopupLambda;
import app.brivanor.cardmanager.UnbindCardAction;
import app.brivanor.cardmanager.CardManagerLoadingLambda;
import app.brivanor.cardmanager.ShowProgressbarEvent;
import app.brivanor.cardmanager.UnbindSuccessPopupLambda;
import app.brivanor.cardmanager.TransferPointFailPopupLambda;
import app.brivanor.cardmanager.BindCardSuccessLambda;
import app.brivanor.cardmanager.MaintenancePopupHandler;
import app.brivanor.cardmanager.MemberCardErrorHandler;
import app.brivanor.cardmanager.MemberCardListUpdater;
import app.brivanor.cardmanager.SetDefaultCardSuccessHandler;
import app.brivanor.cardmanager.SetDefaultResult;
import app.brivanor.cardmanager.StabilityHolderOne;
import com.torlanix.data.model.brivanor.MembershipCardOperationType;
import app.prefs.ContextPrefs;
import com.torlanix.R;
import com.torlanix.brivanor.v3.dialog.NormalCustomPopup;
import kotlin.Unit;

/**
 * The card list: joins MemberCardViewModel (cards, operations), MemberCardManagerAdapter and its
 * holders; a card tap sets the default card (SetDefaultCardAction), Unbind asks and unbinds
 * (CardSelectDismissAction), "Bind a card" opens MemberBindCardFragment.
 */
public class MemberCardManagerFragment extends Fragment {

    /**
     * Set in onCreate, before any view exists, so getViewModel returns null if it is read earlier.
     */
    private MemberCardViewModel viewModel;
    /**
     * Made once per fragment instance, so it outlives each view; every onViewCreated attaches it
     * to the new RecyclerView.
     */
    private final MemberCardManagerAdapter adapter = new MemberCardManagerAdapter();

    public MemberCardViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MemberCardManagerRepo repo = new MemberCardManagerRepo(new ContextPrefs(requireContext()));
        // The instance is activity-scoped, so it survives this fragment's view being replaced by
        // the bind screen. The factory is only used when no instance exists yet.
        viewModel = new ViewModelProvider(requireActivity(), new CardManagerViewModelFactory(repo)).get(MemberCardViewModel.class);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.member_card_manager_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        RecyclerView list = view.findViewById(R.id.member_card_list);
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        list.setAdapter(adapter);
        adapter.setOnSelect(new SetDefaultCardAction(this));
        adapter.setOnUnbind(card -> {
            // Unbinding goes through performOperation with the Remove type, with an
            // UnbindCardAction holding the tapped card. The lambda returns Unit.INSTANCE because
            // the callback is a Kotlin function type.
            MemberCardViewModel.performOperation(viewModel, MembershipCardOperationType.Remove, new UnbindCardAction(this, card));
            return Unit.INSTANCE;
        });
        adapter.setOnSetDefault(new TransferPointSetupAction(this));
        view.findViewById(R.id.member_card_bind_btn).setOnClickListener(new app.listeners2.VerifyActionClickListener(this, 1));
        // Most streams are reached through getValue() on a holder; getRefreshEvent and
        // getCardEvent are observed directly. Every observer uses the view lifecycle, so a view
        // destroyed under the bind screen stops receiving and the next view registers afresh.
        viewModel.getCardListLiveData().getValue().observe(getViewLifecycleOwner(), items -> new MemberCardListUpdater(this).invoke(items));
        viewModel.getDefaultCardEvent().getValue().observe(getViewLifecycleOwner(), unit -> new SetDefaultCardSuccessHandler(this).invoke(SetDefaultResult.INSTANCE));
        viewModel.getRefreshEvent().observe(getViewLifecycleOwner(), state -> new MemberCardErrorHandler(this).invoke(state));
        viewModel.getValidationErrorEvent().getValue().observe(getViewLifecycleOwner(), unit -> new MaintenancePopupHandler(this).invoke(Unit.INSTANCE));
        // BindMemberCardCoroutine re-emits loadingEvent for a bound card: the message, the list again, the bind page closed.
        viewModel.getLoadingEvent().getValue().observe(getViewLifecycleOwner(), unit -> {
            // The order is the message, then a reload, then popping the bind screen.
            // POP_BACK_STACK_INCLUSIVE also removes the MemberBindCardFragment entry itself, not
            // only the entries above it.
            new BindCardSuccessLambda(this).invoke(new StabilityHolderOne());
            MemberCardViewModel.loadCards(viewModel);
            getParentFragmentManager().popBackStack("MemberBindCardFragment", androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE);
        });
        // A point transfer and a card delete both end in the same success popup handler.
        viewModel.getTransferEvent().getValue().observe(getViewLifecycleOwner(), state -> new TransferSuccessPopupLambda(this).invoke(state));
        viewModel.getCardDeleteEvent().getValue().observe(getViewLifecycleOwner(), state -> new TransferSuccessPopupLambda(this).invoke(state));
        viewModel.getUnbindSuccessEvent().getValue().observe(getViewLifecycleOwner(), event -> new UnbindSuccessPopupLambda(this).invoke(event));
        viewModel.getTransferFailEvent().getValue().observe(getViewLifecycleOwner(), body -> new TransferPointFailPopupLambda(this).invoke(body));
        viewModel.getCardEvent().observe(getViewLifecycleOwner(), event -> {
            // Only ShowProgressbarEvent is acted on; other card events are ignored here.
            if (event instanceof ShowProgressbarEvent) new CardManagerLoadingLambda((MemberCardManagerActivity) requireActivity()).invoke((ShowProgressbarEvent) event);
        });
        view.findViewById(R.id.member_card_privacy_policy).setOnClickListener(v -> ((MemberCardManagerActivity) requireActivity()).openPrivacyPolicy());
        // Runs last, after every observer is registered. It runs on each new view, so returning
        // from the bind screen reloads the list.
        MemberCardViewModel.loadCards(viewModel);
    }

    public MemberCardManagerAdapter getAdapter() {
        return adapter;
    }

    /** A short message (BindCardSuccessLambda, TransferPointSuccessLambda). */
    public void showMessage(int textRes) {
        Toast.makeText(requireContext(), textRes, Toast.LENGTH_SHORT).show();
    }

    /** A one-button popup with [titleRes] as its title (UnbindSuccessPopupAction). */
    public static void showPopupTitle(MemberCardManagerFragment fragment, int titleRes) {
        // Only the title is set; the message and both button texts are passed empty. The primary
        // action dismisses the popup, which is shown on the parent fragment manager under the tag
        // NormalCustomDialog.
        NormalCustomPopup popup = NormalCustomPopup.Companion.newInstance(fragment.getString(titleRes), "", "", "");
        popup.setOnPrimaryAction(new DismissCustomPopupLambdaAlt(popup));
        popup.show(fragment.getParentFragmentManager(), "NormalCustomDialog");
    }
}
