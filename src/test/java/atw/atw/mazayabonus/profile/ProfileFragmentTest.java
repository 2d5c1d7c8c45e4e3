/*
 * Exercises the profile screen reached from Home. edit() switches the form into edit mode, types a
 * password and picks a membership by spinner position. The tests cover saving a free edit, a
 * priced membership that needs an approved PayPal payment, field errors and the server's
 * duplicate-email refusal, an email with a digit in its domain, and a picked photo uploaded once.
 * After a successful save, each test checks the card screen, the server's account fields and the
 * locally stored user.
 */
package atw.atw.mazayabonus.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.Spinner;

import com.braintreepayments.api.PayPal;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import atw.atw.mazayabonus.R;
import atw.atw.mazayabonus.home.MemberAreaTestCase;
import atw.atw.mazayabonus.my_card.fragments.MyCardFragment;

/**
 * Profile from Home's drawer: shows the user and the memberships, saves free and paid edits by
 * api/editProfile (paid ones behind the PayPal stand-in) and uploads a picked photo once.
 */
public class ProfileFragmentTest extends MemberAreaTestCase {

    /**
     * Must come before typing into the other fields: the name field stays disabled until the edit
     * button is pressed, as the first test checks.
     */
    private void edit(String password, int membershipPosition) {
        click(view(R.id.profile_edit_btn));
        type(R.id.profile_password_edit, password);
        ((Spinner) view(R.id.profile_memberships_spn)).setSelection(membershipPosition);
        // Runs the main looper so the spinner's selection callback fires before the caller saves.
        idle();
    }

    @Test
    public void showsTheUserAndSavesAFreeEdit() {
        openHome(GOLD);
        openProfile();
        assertEquals("gold@example.com", text(R.id.profile_email_edit));
        assertEquals("120 points", text(R.id.profile_points_edit));
        Spinner memberships = view(R.id.profile_memberships_spn);
        assertEquals(2, memberships.getCount());
        assertEquals("Gold Membership", memberships.getSelectedItem().toString());
        // Before edit() is called the fields are read-only.
        assertFalse(view(R.id.profile_name_edit).isEnabled());

        edit("newpass12", 0); // Gold Membership, price 0
        type(R.id.profile_name_edit, "Goldie");
        click(view(R.id.profile_save_btn));
        waitFor(() -> shown() instanceof MyCardFragment);
        assertEquals("Goldie", field(1, "name"));
        assertEquals("newpass12", field(1, "password"));
        // Position 0 is Gold Membership, id 14, so a free edit leaves the membership id as it was.
        assertEquals("14", field(1, "membership_id"));
        assertEquals("Goldie", prefs().getUser().getName());
        // The drawer header is refreshed from the saved user without reopening Home.
        assertEquals("the drawer header shows the saved user", "Goldie", text(R.id.nav_header_name_txt));
    }

    @Test
    public void paidMembershipNeedsAnApprovedPayPalPayment() {
        openHome(GOLD);
        openProfile();
        edit("goldpass1", 1); // Platinum Membership, price 100
        click(view(R.id.profile_save_btn)); // unpaid: the stand-in cancels
        waitFor(() -> visible(R.id.profile_save_layout));
        assertEquals("100", PayPal.getLastRequest().getAmount());
        // The abandoned attempt leaves the id at 14. Only the approved retry below moves it to 17
        // and records one payment.
        assertEquals("14", field(1, "membership_id"));

        PayPal.approveNextPayment("nonce-platinum");
        click(view(R.id.profile_save_btn));
        waitFor(() -> shown() instanceof MyCardFragment);
        assertEquals("17", field(1, "membership_id"));
        assertEquals(1, size("membership_payments"));
    }

    @Test
    public void editChecksAndServerRefusalsAreShown() {
        openHome(GOLD);
        openProfile();
        // "short" has five characters, under the eight required. All three field errors appear
        // from a single click, before any request.
        edit("short", 0);
        type(R.id.profile_email_edit, "not-an-email");
        type(R.id.profile_name_edit, "");
        click(view(R.id.profile_save_btn));
        assertEquals("Please enter a valid email", error(R.id.profile_email_edit));
        assertEquals("Please enter your name", error(R.id.profile_name_edit));
        assertEquals("Password must be at least 8 characters", error(R.id.profile_password_edit));

        type(R.id.profile_name_edit, "Gold Member");
        type(R.id.profile_email_edit, "platinum@example.com");
        type(R.id.profile_password_edit, "goldpass1");
        click(view(R.id.profile_save_btn));
        waitFor(() -> onScreen(home, "The email has already been taken."));
        // The server refuses the taken email, and the save button stays visible so the user can
        // correct it.
        assertTrue(visible(R.id.profile_save_layout));
        // The stored email keeps its old value.
        assertEquals("gold@example.com", field(1, "email"));
    }

    @Test
    public void anEmailWithADigitInItsDomainIsSaved() {
        openHome(GOLD);
        openProfile();
        edit("goldpass1", 0);
        // A digit inside the domain part must pass the email check, as the successful save shows.
        type(R.id.profile_email_edit, "gold@mail2.example.com");
        click(view(R.id.profile_save_btn));
        waitFor(() -> shown() instanceof MyCardFragment);
        assertEquals("gold@mail2.example.com", field(1, "email"));
    }

    @Test
    public void pickedPhotoIsUploadedOnceAfterTheEdit() throws Exception {
        // The read permission is granted so the picker flow runs without a prompt. The 8x8 PNG is
        // written to the cache dir so its byte length can be compared with what the server stores.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        openHome(GOLD);
        openProfile();
        edit("goldpass1", 0);
        click(view(R.id.profile_image));
        Intent pick = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Handing back the file's URI as the pick result stands for choosing a photo in the
        // gallery.
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        click(view(R.id.profile_save_btn));

        // The image field is filled only by the upload after the save, so waiting for
        // MyCardFragment alone could end before the upload lands.
        waitFor(() -> shown() instanceof MyCardFragment && field(1, "image") != null);
        settle();
        // Exactly one stored image shows the photo was sent once, and its size matches the file's
        // length.
        assertEquals(1, size("user_images"));
        synchronized (server) {
            assertEquals(photo.length(), server.array("user_images").get(0).getAsJsonObject().get("size").getAsLong());
        }
        assertEquals(field(1, "image"), prefs().getUser().getImage());
        assertEquals("the picked photo is forgotten once the profile closes", "", String.valueOf(prefs().getImageUri()));

        openProfile(); // shows the upload, fetched from the URL the server handed back
        waitFor(() -> ((ImageView) view(R.id.profile_image)).getDrawable() instanceof BitmapDrawable);
    }
}
