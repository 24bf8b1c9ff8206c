package com.torlanix.brivanor.v3.cardmanager;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import com.torlanix.R;

/**
 * Binds a card by its code (route MemberBindCardFragment): the code goes to the card manager's
 * MemberCardViewModel (BindMemberCardCoroutine); the card manager reloads the list and closes this screen
 * for a bound card, a refused code shows the error popup.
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
    }
}
