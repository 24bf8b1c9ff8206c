package com.torlanix.brivanor.v3.cardmanager;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import app.brivanor.cardmanager.BindCardBackPressAction;
import app.brivanor.cardmanager.BindCardErrorHandler;
import app.brivanor.cardmanager.BindCardFailurePopupAction;
import app.brivanor.cardmanager.CardManagerLoadingLambda;
import app.brivanor.cardmanager.ShowProgressbarEvent;
import com.torlanix.R;

/**
 * Binds a card by its code (route MemberBindCardFragment, in content_frame over the card list): the code goes
 * to the card manager's MemberCardViewModel (BindMemberCardCoroutine). The route replaces the card list, so
 * this screen takes the bind's events itself: a refused code shows its error popup (BindCardErrorHandler), a
 * code the shop refuses to bind its failure popup (BindCardFailurePopupAction), a bound card the message and
 * back to the card list (BindCardBackPressAction), whose view, made again, loads the cards again.
 */
public class MemberBindCardFragment extends Fragment {

    private MemberCardViewModel viewModel;

    public MemberCardViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.member_bind_card_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(requireActivity()).get(MemberCardViewModel.class);
        EditText code = view.findViewById(R.id.member_bind_card_code);
        view.findViewById(R.id.member_bind_card_submit).setOnClickListener(v -> viewModel.bindMemberCard(code.getText().toString().trim()));
        view.findViewById(R.id.member_bind_card_forgot).setOnClickListener(new app.brivanor.cardmanager.CardClickListener(this, 0));
        viewModel.getRefreshEvent().observe(getViewLifecycleOwner(), state -> new BindCardErrorHandler(this).invoke(state));
        viewModel.getSetDefaultEvent().getValue().observe(getViewLifecycleOwner(), unit -> new BindCardFailurePopupAction(this).invoke(unit));
        viewModel.getLoadingEvent().getValue().observe(getViewLifecycleOwner(), unit -> {
            Toast.makeText(requireContext(), R.string.member_card_manager_bind_card_success_message, Toast.LENGTH_SHORT).show();
            new BindCardBackPressAction(this).invoke(unit);
        });
        viewModel.getCardEvent().observe(getViewLifecycleOwner(), event -> {
            if (event instanceof ShowProgressbarEvent) new CardManagerLoadingLambda((MemberCardManagerActivity) requireActivity()).invoke((ShowProgressbarEvent) event);
        });
    }
}
