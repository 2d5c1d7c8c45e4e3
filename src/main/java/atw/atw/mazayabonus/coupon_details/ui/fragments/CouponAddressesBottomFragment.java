/*
 * Bottom sheet that lists the addresses passed in when it was created. newInstance stores the list
 * in the arguments bundle under ADDRESS_KEY. onCreateView inflates the layout and binds the
 * recycler. onViewCreated then reads the list back from the arguments and gives it to a new
 * AdressesAdapter behind a vertical LinearLayoutManager. The binding is released in onDestroyView.
 */
package atw.atw.mazayabonus.coupon_details.ui.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import atw.atw.mazayabonus.R;
import atw.atw.mazayabonus.coupon_details.model.dto.Address;
import atw.atw.mazayabonus.coupon_details.ui.adapters.AdressesAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.ArrayList;

public class CouponAddressesBottomFragment extends BottomSheetDialogFragment {
    public final static String ADDRESS_KEY = "Address";
    @BindView(R.id.coupon_address_recycler)
    RecyclerView couponAddressRecycler;
    LinearLayoutManager linearLayoutManager;
    ArrayList<Address> addressArrayList;
    AdressesAdapter adressesAdapter;
    Unbinder unbinder;

    /**
     * Keeping the list in the arguments rather than in a field lets it be read back when the
     * system recreates the fragment.
     */
    public static Fragment newInstance(ArrayList<Address> addressArrayList) {
        CouponAddressesBottomFragment couponAddressesBottomFragment = new CouponAddressesBottomFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList(ADDRESS_KEY, addressArrayList);
        couponAddressesBottomFragment.setArguments(args);
        return couponAddressesBottomFragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_coupon_addresses_bottom, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initAdapter();
    }


    private ArrayList<Address> getAddressArrayList() {
        // Expects the fragment to have been built by newInstance; without arguments,
        // getArguments() returns null and this call throws.
        return getArguments().getParcelableArrayList(ADDRESS_KEY);
    }


    private void initAdapter() {
        addressArrayList = new ArrayList<>();
        addressArrayList = getAddressArrayList();
        linearLayoutManager = new LinearLayoutManager(getContext());
        // Runs from onViewCreated, after onCreateView has bound couponAddressRecycler, so the view
        // is set here.
        couponAddressRecycler.setLayoutManager(linearLayoutManager);
        adressesAdapter = new AdressesAdapter(addressArrayList);
        couponAddressRecycler.setAdapter(adressesAdapter);
        adressesAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the recycler field bound in onCreateView; unbinding a second time throws.
        unbinder.unbind();
    }
}
