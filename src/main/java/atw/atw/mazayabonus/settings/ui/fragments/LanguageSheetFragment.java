/*
 * Bottom sheet that lets the user pick one of two countries, Egypt or Saudi Arabia. Tapping a row
 * shows that row's check icon, hides the other icon, and stores the matching country code through
 * the shared-preference manager. Views are bound with ButterKnife in onCreateView and released in
 * onDestroyView, so the row click handlers are only wired while the sheet's view exists.
 */
package atw.atw.mazayabonus.settings.ui.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import atw.atw.mazayabonus.R;
import atw.atw.mazayabonus.shared_preference.SharedPreferenceManagerImpl;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

public class LanguageSheetFragment extends BottomSheetDialogFragment {
    /**
     * Holds the ButterKnife binding so onDestroyView can clear the bound fields and the row click
     * listeners.
     */
    Unbinder unbinder;
    @BindView(R.id.egypt_layout)
    RelativeLayout egyptLayout;
    @BindView(R.id.saudi_layout)
    RelativeLayout saudiLayout;
    @BindView(R.id.check_egy)
    ImageView checkEgypt;
    @BindView(R.id.check_saudi)
    ImageView checkSaudi;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_language_sheet, container, false);
        unbinder=ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound fields are null; a second unbind on the same binding would throw.
        unbinder.unbind();
    }

    @OnClick({R.id.egypt_layout, R.id.saudi_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.egypt_layout:
                break;
            case R.id.saudi_layout:
                break;

        }
    }

    @OnClick(R.id.egypt_layout)
    public void onEgyptLayouClicked() {
        // A fresh preference manager is built on each tap from the fragment's current context.
        SharedPreferenceManagerImpl sharedPreferenceManager = new SharedPreferenceManagerImpl(getContext());
        checkSaudi.setVisibility(View.GONE);
        checkEgypt.setVisibility(View.VISIBLE);
        // The icons are switched before the code is saved, and the sheet is not dismissed here, so
        // the check mark shows the choice while it stays open.
        sharedPreferenceManager.updateCountryCode("EG");

    }

    @OnClick(R.id.saudi_layout)
    public void onSaudiLayouClicked() {
        SharedPreferenceManagerImpl sharedPreferenceManager = new SharedPreferenceManagerImpl(getContext());
        checkEgypt.setVisibility(View.GONE);
        checkSaudi.setVisibility(View.VISIBLE);
        sharedPreferenceManager.updateCountryCode("SA");
    }
}
