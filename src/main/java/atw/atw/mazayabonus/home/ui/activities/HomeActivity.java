package atw.atw.mazayabonus.home.ui.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import atw.atw.mazayabonus.R;
import atw.atw.mazayabonus.app_interfaces.ProgressListner;
import atw.atw.mazayabonus.discounts.ui.fragments.DiscountsFragment;
import atw.atw.mazayabonus.filter_offer_finder.ui.fragments.FilterOfferFinderFragment;
import atw.atw.mazayabonus.history.ui.fragments.HistoryFragment;
import atw.atw.mazayabonus.home.ui.interfaces.OfferFinderListner;
import atw.atw.mazayabonus.location_service.ui.classes.LocationService;
import atw.atw.mazayabonus.login.model.dto.User;
import atw.atw.mazayabonus.login.ui.interfaces.DetectFragmentListener;
import atw.atw.mazayabonus.my_card.fragments.MyCardFragment;
import atw.atw.mazayabonus.packages.ui.fragments.PackagesFragment;
import atw.atw.mazayabonus.points.ui.fragments.PointsFragment;
import atw.atw.mazayabonus.profile.ui.fragments.ProfileFragment;
import atw.atw.mazayabonus.settings.ui.fragments.SettingFragment;
import atw.atw.mazayabonus.shared_preference.SharedPreferenceManagerImpl;
import atw.atw.mazayabonus.store_finder_map.ui.fragments.StoreFinderFragment;
import atw.atw.mazayabonus.utils.AddFragmentUtill;
import atw.atw.mazayabonus.voucher.ui.fragments.VoucherFragment;

import com.bumptech.glide.Glide;

import java.util.Locale;

/**
 * The member area: a drawer opens each top-level member screen into replaceWithHomeFrag, starting
 * with the card; it owns their progress bar and action-bar title and shows the stored user in the
 * drawer header. It also hosts the sign-in screen a suspended account is sent to.
 */
public class HomeActivity extends AppCompatActivity implements ProgressListner, OfferFinderListner,
        DetectFragmentListener, NavigationView.OnNavigationItemSelectedListener {

    /**
     * Must fit in 16 bits to be accepted by the support library's permission request.
     */
    private static final int PERMISSION_LOCATION_REQUEST = 1000;

    private ProgressBar progressBar;
    private DrawerLayout drawerLayout;
    private NavigationView navigationView;
    private ActionBarDrawerToggle drawerToggle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        progressBar = findViewById(R.id.home_progress);
        drawerLayout = findViewById(R.id.home_drawer_layout);
        navigationView = findViewById(R.id.home_nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // The two strings are the accessibility descriptions announced when the drawer opens and
        // closes.
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.open_drawer, R.string.close_drawer);
        drawerLayout.addDrawerListener(drawerToggle);
        // The theme must supply an action bar; otherwise this returns null and onCreate throws.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Run after the listener is added, so the toggle icon matches the drawer's current state.
        drawerToggle.syncState();

        SharedPreferenceManagerImpl sharedPreferenceManager = new SharedPreferenceManagerImpl(this);
        // The member screens put the country code in their requests; until the user picks one in
        // the settings' country sheet, it comes from the device's region (Saudi Arabia or Egypt).
        if (sharedPreferenceManager.getCountryCode() == null) {
            // Example: a device region of "SA" stores "SA", and any other region, such as "US",
            // stores "EG".
            sharedPreferenceManager.setCountryCode("SA".equals(Locale.getDefault().getCountry()) ? "SA" : "EG");
        }
        setProfileData(sharedPreferenceManager);
        // Nearby-offer tracking runs only while the member allows it (settings' location
        // permissions).
        if (sharedPreferenceManager.getTrackingPermission() == 1) {
            startService(new Intent(this, LocationService.class));
        }
        // The prompt asks for both levels; either one granted is enough. While both are denied, it
        // appears again on every onCreate, including after rotation.
        if (!hasLocationPermission()) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, PERMISSION_LOCATION_REQUEST);
        }
        // Only on first creation; when recreated, the fragment manager restores the screen that
        // was shown, and adding here would stack a second card.
        if (savedInstanceState == null) {
            navigationView.setCheckedItem(R.id.nav_my_card);
            AddFragmentUtill.addFragment(getSupportFragmentManager(), new MyCardFragment(), R.id.replaceWithHomeFrag, false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle gets the home button first, so it opens the drawer instead of acting as up.
        return drawerToggle.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer before it leaves any screen.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Opens the chosen top-level screen in place of whatever the container holds, dropping the
     * secondary screens stacked over the previous one.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        Fragment fragment;
        // The default branch covers nav_my_card and any id not listed.
        switch (item.getItemId()) {
            case R.id.nav_profile:
                fragment = new ProfileFragment();
                break;
            case R.id.nav_shop:
                fragment = new PackagesFragment();
                break;
            case R.id.nav_vouchers:
                fragment = new VoucherFragment();
                break;
            case R.id.nav_discounts:
                fragment = new DiscountsFragment();
                break;
            case R.id.nav_history:
                fragment = new HistoryFragment();
                break;
            case R.id.nav_wallet:
                fragment = new PointsFragment();
                break;
            case R.id.nav_store_finder: {
                // Example: with no known fix, the store finder receives 0.0, 0.0.
                double[] latLng = myLatLng();
                fragment = StoreFinderFragment.newInstance(latLng[0], latLng[1]);
                break;
            }
            case R.id.nav_offer_finder: {
                double[] latLng = myLatLng();
                // The offer finder takes text, so 24.7136 becomes "24.7136" and a missing fix
                // becomes "0.0".
                fragment = FilterOfferFinderFragment.newInstance(String.valueOf(latLng[0]), String.valueOf(latLng[1]));
                break;
            }
            case R.id.nav_settings:
                fragment = new SettingFragment();
                break;
            default:
                fragment = new MyCardFragment();
                break;
        }
        // The back stack is popped at once, before the title is set: a popped screen (the shop) is
        // resumed on its way out and sets its own title. Screens that set no title of their own
        // (vouchers, history) keep the entry's name.
        getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        // String.valueOf turns a null title into the text "null".
        setActionBarTitle(String.valueOf(item.getTitle()));
        AddFragmentUtill.addFragment(getSupportFragmentManager(), fragment, R.id.replaceWithHomeFrag, false);
        drawerLayout.closeDrawer(GravityCompat.START);
        // Returning true makes the drawer show the chosen entry as selected.
        return true;
    }

    private boolean hasLocationPermission() {
        // Coarse permission alone is enough; myLatLng then usually gets only network fixes.
        return ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The device's last known position; (0, 0), which the finders read as "no current location",
     * when it is unknown or not allowed.
     */
    @SuppressWarnings("MissingPermission")
    private double[] myLatLng() {
        if (hasLocationPermission()) {
            LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
            // GPS is tried first, then network, and the first non-null fix wins. A fix is returned
            // however old it is.
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null) {
                    return new double[]{location.getLatitude(), location.getLongitude()};
                }
            }
        }
        return new double[]{0, 0};
    }

    /**
     * Public because the hosted screens set their own titles through it; it needs the action bar
     * checked in onCreate.
     */
    public void setActionBarTitle(String title) {
        getSupportActionBar().setTitle(title);
    }

    /**
     * Fills the drawer header from the stored user; with no stored user (sign-in paths that keep
     * only the token) the header stays empty.
     */
    public void setProfileData(SharedPreferenceManagerImpl sharedPreferenceManager) {
        // Expects the navigation view to have its header at index 0; without one, the lookups
        // below fail.
        View header = navigationView.getHeaderView(0);
        TextView nameTxt = header.findViewById(R.id.nav_header_name_txt);
        TextView emailTxt = header.findViewById(R.id.nav_header_email_txt);
        ImageView image = header.findViewById(R.id.nav_header_image);
        User user = sharedPreferenceManager.getUser();
        if (user == null) {
            nameTxt.setText("");
            emailTxt.setText("");
            // Setting the placeholder also clears a picture left by an earlier call.
            image.setImageResource(R.drawable.placeholder_image);
            return;
        }
        nameTxt.setText(user.getName());
        emailTxt.setText(user.getEmail());
        if (user.getImage() != null) {
            Glide.with(this).load(user.getImage()).into(image);
        } else {
            // Resetting the placeholder keeps a previous user's picture from staying on a repeat
            // call.
            image.setImageResource(R.drawable.placeholder_image);
        }
    }

    @Override
    public void onPlatinumAccount() {
        // Only shows the offer finder entry; nothing in this class hides it again.
        navigationView.getMenu().findItem(R.id.nav_offer_finder).setVisible(true);
    }

    @Override
    public void onLoginAppear() {
        // Called when the sign-in screen appears in this activity, for example for a suspended
        // account.
        setActionBarTitle(getString(R.string.sign_in));
    }

    @Override
    public void onRegisterAppear() {
        setActionBarTitle(getString(R.string.sign_up));
    }

    @Override
    public void onShowLoadingprohress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onHideLoadingProgress() {
        // INVISIBLE keeps the bar's space, so the content does not shift when it hides.
        progressBar.setVisibility(View.INVISIBLE);
    }
}
