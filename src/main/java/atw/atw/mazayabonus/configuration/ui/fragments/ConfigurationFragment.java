/*
 * Screen where the user switches subcategories on or off for notifications and saves the choice.
 * onViewCreated builds the adapter over an empty list, then asks the presenter for subcategories
 * with request code 1. populateSubcategories refills that list, stores the membership string and
 * recounts the enabled items. Each switch toggle moves totalSubscriptionCountInt up or down
 * through onTurnOnNotification. Saving sends the ids of the enabled items, or a single "0" when
 * none are on, with request code 2; for "Gold Membership" the save goes out only when at most 5
 * items are on, otherwise a toast is shown.
 */
package atw.atw.mazayabonus.configuration.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import atw.atw.mazayabonus.R;
import atw.atw.mazayabonus.app_interfaces.ProgressListner;
import atw.atw.mazayabonus.base.BaseFragment;
import atw.atw.mazayabonus.configuration.model.dto.Subcategory;
import atw.atw.mazayabonus.configuration.ui.adapters.ConfigurationAdapter;
import atw.atw.mazayabonus.configuration.ui.interfaces.ConfigurationListner;
import atw.atw.mazayabonus.configuration.ui.presenter.SubCategoriesPresenter;
import atw.atw.mazayabonus.configuration.ui.presenter.SubCategoriesPresenterImpl;
import atw.atw.mazayabonus.configuration.ui.view.SubcategoryView;
import atw.atw.mazayabonus.utils.VerticalDividerItemDecoration;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import java.util.ArrayList;

public class ConfigurationFragment extends BaseFragment<SubCategoriesPresenter> implements SubcategoryView,
        ConfigurationListner {


    @BindView(R.id.config_txt1)
    TextView configTxt1;
    @BindView(R.id.config_switch_all)
    Switch configSwitchAll;
    @BindView(R.id.config_linear1)
    LinearLayout configLinear1;
    @BindView(R.id.config_recycler)
    RecyclerView configRecycler;
    @BindView(R.id.config_save_btn)
    Button configSaveBtn;
    Unbinder unbinder;

    ArrayList<Subcategory> subcategoryArrayList;
    ConfigurationAdapter adapter;
    /**
     * The number of enabled items: it is recounted in populateSubcategories and changes by one on
     * each toggle.
     */
    int totalSubscriptionCountInt = 0;
    /**
     * Rebuilt on every save, so ids from an earlier save never carry over.
     */
    ArrayList<String> notificationItemsId;
    ProgressListner progressListner;
    /**
     * The last toast is kept so it can be cancelled before a new one is shown.
     */
    Toast toast;
    /**
     * Stays null until the first populateSubcategories call, so a save click before data arrives
     * does nothing.
     */
    String memberShip;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_configuration, container, false);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The list and the adapter must exist before the request, because populateSubcategories
        // writes into both.
        setAdapter();
        getPresenter().getSubcategories(1);


    }

    private void setAdapter() {
        subcategoryArrayList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        configRecycler.setLayoutManager(layoutManager);
        // With nested scrolling off, an enclosing scrolling parent moves the list instead of the
        // RecyclerView scrolling on its own.
        configRecycler.setNestedScrollingEnabled(false);
        // The adapter gets this exact list object, which populateSubcategories clears and refills
        // in place.
        adapter = new ConfigurationAdapter(subcategoryArrayList, this);
        configRecycler.addItemDecoration(new VerticalDividerItemDecoration(10, false));
        configRecycler.setAdapter(adapter);
    }

    @Override
    protected SubCategoriesPresenter createPresenter() {
        return new SubCategoriesPresenterImpl();
    }

    @Override
    public void showLoading(int requestCode) {
        // The request code is ignored, so loads and saves share one progress indicator on the
        // host.
        progressListner.onShowLoadingprohress();
    }

    @Override
    public void hideLoading(int requestCode) {
        progressListner.onHideLoadingProgress();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement ProgressListner; attaching this fragment to any other context
        // fails at once.
        if (context instanceof ProgressListner) {
            progressListner = (ProgressListner) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement InteractionListener");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Bound view fields become null here, so nothing after this may touch them.
        unbinder.unbind();
        getPresenter().onDetach();
    }

    @OnClick(R.id.config_save_btn)
    public void onViewClicked() {
        if (memberShip == null) {
            return;
        }

        // Any membership other than "Gold Membership" has no cap: with three items on, the ids of
        // those three are sent.
        if (!memberShip.equals("Gold Membership")) {
            Log.i("asd", "plat");
            notificationItemsId = new ArrayList<>();
            // When no item is on, a list holding only "0" is sent instead of an empty list.
            if (totalSubscriptionCountInt != 0) {
                for (Subcategory subcategory : subcategoryArrayList) {
                    if (subcategory.isSubscription()) {
                        notificationItemsId.add(String.valueOf(subcategory.getId()));
                    }
                }
                getPresenter().getSubscripes(2, notificationItemsId);
            } else {
                notificationItemsId = new ArrayList<>();
                notificationItemsId.add("0");
                getPresenter().getSubscripes(2, notificationItemsId);
            }
        } else {
            Log.i("asd", "gold");
            // gold members may subscribe to at most 5 items
            if (totalSubscriptionCountInt <= 5) {

                notificationItemsId = new ArrayList<>();
                if (totalSubscriptionCountInt != 0) {
                    for (Subcategory subcategory : subcategoryArrayList) {
                        if (subcategory.isSubscription()) {
                            notificationItemsId.add(String.valueOf(subcategory.getId()));
                        }
                    }
                    getPresenter().getSubscripes(2, notificationItemsId);
                } else {
                    notificationItemsId = new ArrayList<>();
                    notificationItemsId.add("0");
                    getPresenter().getSubscripes(2, notificationItemsId);
                }
            } else {
                // Cancelling the previous toast stops repeated taps from queuing several messages.
                if (toast != null) {
                    toast.cancel();
                }
                toast = Toast.makeText(getContext(), R.string.maximum_choose_5_items, Toast.LENGTH_LONG);
                toast.show();
            }
        }
    }


    @Override
    public void populateSubcategories(ArrayList<Subcategory> subcategories, String memberShip) {
        this.memberShip = memberShip;
        // The count restarts at zero and is rebuilt from the incoming flags, e.g. 2 flagged out of
        // 7 gives 2.
        totalSubscriptionCountInt = 0;

        // The list is cleared in place rather than replaced, because the adapter holds this
        // reference.
        if (subcategoryArrayList.size() != 0) {
            subcategoryArrayList.clear();
        }

        for (int i = 0; i < subcategories.size(); i++) {

            if (subcategories.get(i).isSubscription()) {
                totalSubscriptionCountInt++;
            }
            subcategoryArrayList.add(subcategories.get(i));
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    public void showSubcategoriesError(String message) {
        Snackbar.make(getView(), message, Snackbar.LENGTH_SHORT).show();
    }


    @Override
    public void onSuccessSubscripes(String message) {
        Snackbar.make(getView(), message, Snackbar.LENGTH_SHORT).show();

    }

    @Override
    public void onErrorSubscripes(String error) {
        Snackbar.make(getView(), error, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void onTurnOnNotification(boolean isChecked) {
        if (isChecked) {
            totalSubscriptionCountInt++;
            // Going over 5 only cancels a toast already on screen; the limit itself is checked
            // when saving.
            if (totalSubscriptionCountInt > 5) {
                if (toast != null) {
                    toast.cancel();
                }
            }
        } else {
            totalSubscriptionCountInt--;

        }
    }


}
