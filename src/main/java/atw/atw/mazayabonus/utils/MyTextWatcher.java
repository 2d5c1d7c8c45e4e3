/*
 * Re-validates an EditText after every edit and either sets or clears the error on its
 * TextInputLayout. The text is trimmed first, and the check is picked from the field's resource
 * entry name, read at run time.
 */
package atw.atw.mazayabonus.utils;

import android.app.Activity;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import atw.atw.mazayabonus.R;

/**
 * Checks a field while it is typed, by the kind its id names (email, password or name), and shows
 * the error on its TextInputLayout.
 */
public class MyTextWatcher implements TextWatcher {

    private static final String EMAIL_PATTERN = "[a-zA-Z0-9._-]+@[a-zA-Z0-9._-]+\\.+[a-zA-Z]+";

    private final EditText editText;
    private final TextInputLayout layout;
    private final Activity activity;

    public MyTextWatcher(EditText editText, TextInputLayout layout, Activity activity) {
        this.editText = editText;
        this.layout = layout;
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString().trim();
        // Gives the id's entry name, so an id named user_email yields "user_email". A view with no
        // id makes this lookup throw.
        String field = activity.getResources().getResourceEntryName(editText.getId());
        // 0 means no error; any other value is a string resource id.
        int error = 0;
        // Email is tested before "pass", so an entry name containing both gets the email check.
        // Any field matching neither is checked only for being empty.
        if (field.contains("email")) {
            if (text.isEmpty()) {
                error = R.string.please_enter_your_email;
            } else if (!text.matches(EMAIL_PATTERN)) {
                error = R.string.must_valid_email;
            }
        } else if (field.contains("pass")) {
            // Length is counted after trimming, so " 1234567 " with seven characters inside still
            // fails.
            if (text.length() < 8) {
                error = R.string.password_at_least_8;
            }
        } else if (text.isEmpty()) {
            error = R.string.please_enter_your_name;
        }
        if (error == 0) {
            layout.setErrorEnabled(false);
        } else {
            layout.setError(activity.getString(error));
        }
    }
}
