/*
 * Shows one package's details and lets the user open a coupon or buy the package. newInstance
 * stores the package id in the arguments. onCreateView binds the views and attaches the presenter
 * to this view, and onViewCreated sets up the coupon list and asks the presenter for details with
 * request code 1. The results come back through the view callbacks: showLoading and hideLoading
 * forward to the host activity set in onAttach, and populateDetails fills the views and caches the
 * id, price and points strings. The coupon taps and the buy button read those cached values, so
 * they depend on populateDetails having run first.
 */
package atw.atw.mazayabonus.package_details.ui.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import atw.atw.mazayabonus.R;
import atw.atw.mazayabonus.app_interfaces.ProgressListner;
import atw.atw.mazayabonus.base.BaseFragment;
import atw.atw.mazayabonus.buy_package.model.dto.BuyRequestBody;
import atw.atw.mazayabonus.buy_package.model.dto.BuyResponse;
import atw.atw.mazayabonus.buy_package.ui.fragments.PayingMethodFragment;
import atw.atw.mazayabonus.coupon_details.ui.activities.CouponDetailsActivity;
import atw.atw.mazayabonus.package_details.model.cloud.PackageDetailsResponse;
import atw.atw.mazayabonus.package_details.model.dtos.Coupons;
import atw.atw.mazayabonus.package_details.model.dtos.Package;
import atw.atw.mazayabonus.package_details.ui.CouponListner;
import atw.atw.mazayabonus.package_details.ui.adapters.CouponAdapter;
import atw.atw.mazayabonus.package_details.ui.presenter.PackageDetailsPresenter;
import atw.atw.mazayabonus.package_details.ui.presenter.impl.PackageDetailsPresenterImpl;
import atw.atw.mazayabonus.package_details.ui.views.PackageDetailsView;
import atw.atw.mazayabonus.shared_preference.SharedPreferenceManagerImpl;
import atw.atw.mazayabonus.utils.AddFragmentUtill;
import atw.atw.mazayabonus.utils.App;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;
import java.util.Locale;

//======================================================================================================================
public class PackageDetailsFragment extends BaseFragment<PackageDetailsPresenter> implements PackageDetailsView, RequestListener<Drawable>, CouponListner {

    @BindView(R.id.packDetails_image)
    ImageView packDetailsImage;
    @BindView(R.id.packDetails_name_txt)
    TextView packDetailsNameTxt;
    @BindView(R.id.packDetails_copoun_recycler)
    RecyclerView packDetailsCopounRecycler;
    @BindView(R.id.packDetails_buy_btn)
    Button packDetailsBuyBtn;
    @BindView(R.id.packDetails_price_txt)
    TextView packDetailsPriceTxt;
    @BindView(R.id.packDetails_points_txt)
    TextView packDetailsPointsTxt;
    @BindView(R.id.packDetails_description_txt)
    TextView packDetailsDescriptionTxt;
    @BindView(R.id.packDetails_expired_txt)
    TextView packDetailsExpiredTxt;
    @BindView(R.id.packDetails_area_txt)
    TextView packDetailsAreaTxt;
    @BindView(R.id.packDetails_free_price_txt)
    TextView packDetailsFreePriceTxt;
    @BindView(R.id.packDetails_location_icon)
    ImageView packDetailsLocationIcon;

    CouponAdapter couponsArrayAdapter;
    ArrayList<Coupons> couponsArrayList;
    /**
     * Argument key under which newInstance stores the package id and getIdString reads it back.
     */
    private static final String COUPON_PACKAGE_ID_KEY ="Id_Key";
    Unbinder unbinder;

    /**
     * Built from App.app at field initialisation, so it does not depend on the fragment being
     * attached.
     */
    SharedPreferenceManagerImpl sharedPreferenceManager = new SharedPreferenceManagerImpl(App.app);
    /**
     * Host activity, cast in onAttach; the loading callbacks use it without a null check.
     */
    ProgressListner progressListner;
    /**
     * Stays null until populateDetails runs, and while it is null the buy button click does
     * nothing.
     */
    Package aPackage;
    /**
     * These four strings are filled by populateDetails and passed on to the coupon details screen
     * and the paying fragment.
     */
    String packageIdString;
    String amountPackageString;
    String myPointsString;
    String paidPointsString;
    /**
     * Request code for the details call; the buy call passes 2 instead.
     */
    private static final int REQ_CODE =  1;

    //==================================================================================================================
    public PackageDetailsFragment() {
        // Required empty public constructor
    }
    //==================================================================================================================
    //create a new instance for the fragment with the arguments
    public static Fragment newInstance(String idString) {
        PackageDetailsFragment fragment = new PackageDetailsFragment();
        Bundle args = new Bundle();
        // Keeping the id in the arguments bundle lets it survive the fragment being recreated by
        // the system.
        args.putString(COUPON_PACKAGE_ID_KEY, idString);
        fragment.setArguments(args);
        return fragment;
    }
    //==================================================================================================================
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_package_details, container, false);
        // Kept so onDestroyView can release the bound views.
        unbinder =  ButterKnife.bind(this, view);
        {
            // The presenter must be attached before onViewCreated issues the details request.
            getPresenter().onAttach(this);
        }
        return view;
    }
    //==================================================================================================================
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The list and adapter must exist before the request, because populateDetails appends to
        // couponsArrayList and notifies couponsArrayAdapter.
        initAdapters();

        sharedPreferenceManager.getApiToken();

        checkTheme(sharedPreferenceManager);
        Log.i("asdfg",sharedPreferenceManager.getMembership());
        // The arguments are the request code, device language, package id from the arguments,
        // stored country code and API token.
        getPresenter().getDetails(REQ_CODE,
                Locale.getDefault().getLanguage(),
                getIdString(),
                sharedPreferenceManager.getCountryCode(),
                sharedPreferenceManager.getApiToken()
        );

    }
    //==================================================================================================================
    private void checkTheme(SharedPreferenceManagerImpl sharedPreferenceManager) {
        // Only membership "g" switches the buy button to the gold colour; any other value keeps
        // the layout's background.
        if (sharedPreferenceManager.getMembership().equals("g")){
            packDetailsBuyBtn.setBackgroundResource(R.color.gold_dark);
        }
    }

    //get the id
    private String getIdString() {
        // Assumes the fragment was made through newInstance; otherwise there are no arguments to
        // read.
        return getArguments().getString(COUPON_PACKAGE_ID_KEY);
    }
    //==================================================================================================================
    private void initAdapters() {
        couponsArrayList = new ArrayList<>();

        // A one-span horizontal grid gives a single, horizontally scrolling row of coupons.
        packDetailsCopounRecycler.setLayoutManager(new GridLayoutManager(getContext(), 1,
                GridLayoutManager.HORIZONTAL, false));
        // The adapter shares this list instance, and the fragment is its click listener, so coupon
        // taps reach onCouponClick.
        couponsArrayAdapter = new CouponAdapter(couponsArrayList,this,getContext());
        packDetailsCopounRecycler.setAdapter(couponsArrayAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The bound view fields are nulled first, then the presenter is detached from this view.
        unbinder.unbind();
        getPresenter().onDetach();
    }

    @Override
    protected PackageDetailsPresenter createPresenter() {
        return new PackageDetailsPresenterImpl();
    }
    //==================================================================================================================
    @Override
    public void showLoading(int requestCode) {
        // Relies on progressListner having been set in onAttach.
        progressListner.onShowLoadingprohress();
    }
    //==================================================================================================================
    @Override
    public void hideLoading(int requestCode) {
        progressListner.onHideLoadingProgress();

    }
    //==================================================================================================================
    @Override
    public void populateDetails(PackageDetailsResponse response) {
        // Cached for the buy click, which needs isBuyIfFree and the id.
        aPackage = response.get_package();
        packDetailsNameTxt.setText(response.get_package().getName());
        // Because both listener methods return false, Glide still sets the image or error state on
        // the target itself.
        Glide
                .with(getContext())
                .load(response.get_package().getImage())
                .listener(this)
                .into(packDetailsImage);
        // Appends to whatever the list already holds; it is never cleared here.
        couponsArrayList.addAll(response.get_package().getCoupons());
        couponsArrayAdapter.notifyDataSetChanged();
        packageIdString = String.valueOf(response.get_package().getId());
        amountPackageString = String.valueOf(response.get_package().getPrice());

        // For a price of 10 this shows "10 " followed by the usd string.
        packDetailsPriceTxt.setText(String.valueOf(response.get_package().getPrice())
                .concat(" ")
                .concat(getString(R.string.usd)));

        packDetailsDescriptionTxt.setText(response.get_package().getDescription());
        packDetailsPointsTxt.setText(String.valueOf(response.get_package().getPointsCost())
                .concat(" ")
                .concat(getString(R.string.points)));

        packDetailsExpiredTxt.setText(getString(R.string.expired_date)
                .concat(" ")
                .concat(response.get_package().getEndDate()));

        // A non-null, non-empty area is shown as is, including an all-space value such as "  ".
        // The second branch is reached only for exactly "", which hides the text. For null,
        // neither branch runs and the layout text stays.
        if (response.get_package().getArea() != null && !response.get_package().getArea().equals("")) {
            packDetailsAreaTxt.setText(response.get_package().getArea());

        } else if (response.get_package().getArea() != null && response.get_package().getArea().trim().length()==0){
            packDetailsAreaTxt.setVisibility(View.GONE);

        }

        // The buy button is made visible only for a paid package, membership "g" and a package not
        // owned; otherwise its visibility is left as the layout sets it.
        if (!response.get_package().isFree()&&sharedPreferenceManager.getMembership().equals("g"))
        {
            Log.i("123123","1");
            if (!response.get_package().getOwnIt())
            {
                Log.i("123123","2");
                packDetailsBuyBtn.setVisibility(View.VISIBLE);
            }
        }

        if (response.get_package().isFree()){
            // OR-ing with the current flags adds the strike-through while keeping the other paint
            // flags.
            packDetailsPriceTxt.setPaintFlags(packDetailsPriceTxt.getPaintFlags()| Paint.STRIKE_THRU_TEXT_FLAG);
            packDetailsFreePriceTxt.setVisibility(View.VISIBLE);
        }


        if (response.get_package().getArea() == null){
            // INVISIBLE keeps the icon's space in the layout, unlike the GONE used for the area
            // text.
            packDetailsLocationIcon.setVisibility(View.INVISIBLE);
        }

        // Both values are passed as strings to PayingMethodFragment on the buy click.
        myPointsString =String.valueOf(response.get_package().getMyPoints());
        paidPointsString = String.valueOf(response.get_package().getPointsCost());
    }
    //==================================================================================================================
    @Override
    public void populateBuy(BuyResponse response) {
        Toast.makeText(getContext(), getString(R.string.successful),Toast.LENGTH_LONG).show();
        // Hides the button after a successful purchase so it can't be pressed again on this
        // screen.
        packDetailsBuyBtn.setVisibility(View.GONE);
    }
    //==================================================================================================================
    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // Returning false lets Glide go on with its default failure handling.
        return false;
    }
    //==================================================================================================================
    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // Returning false lets Glide put the loaded drawable into the ImageView.
        return false;
    }
    //==================================================================================================================
    @Override
    public void onCouponClick(Coupons coupons) {
        //start the next coupon details and forward the package ID and the coupon ID
        Intent intent = new Intent(getContext(), CouponDetailsActivity.class);
        // The extra keys come from string resources, so CouponDetailsActivity must read them with
        // the same resources. packageIdString is already set, because coupons only appear after
        // populateDetails.
        intent.putExtra(getString(R.string.package_id_key),packageIdString);
        intent.putExtra(getString(R.string.coupon_id_string),String.valueOf(coupons.getId()));
        startActivity(intent);

    }
    //==================================================================================================================
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // A host activity that doesn't implement ProgressListner fails at attach time instead of
        // at the first loading callback.
        if ( !(context instanceof ProgressListner) )
            throw new RuntimeException(context.toString() + " must implement InteractionListener");

        progressListner = (ProgressListner)context;
    }
    //==================================================================================================================
    @OnClick(R.id.packDetails_buy_btn)
    public void onViewClicked() {
        if(aPackage != null)
        {
            // Packages marked isBuyIfFree are bought directly with request code 2, using token,
            // language and package id. Others open PayingMethodFragment in
            // R.id.replaceWithHomeFrag with the argument id parsed as an int, which throws if it
            // isn't numeric.
            if(aPackage.isBuyIfFree())
            {
                getPresenter().buy(2, new BuyRequestBody(sharedPreferenceManager.getApiToken(),
                        Locale.getDefault().getLanguage(),
                        aPackage.getId()));
            }
            else
            {
                AddFragmentUtill.addFragment(getActivity().getSupportFragmentManager(),
                        PayingMethodFragment.newInstance(Integer.parseInt(getIdString()),
                                amountPackageString,
                                myPointsString,
                                paidPointsString),
                        R.id.replaceWithHomeFrag,
                        true);
            }
        }
    }
}
//======================================================================================================================
