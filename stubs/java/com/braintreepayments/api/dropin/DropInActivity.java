// Stand-in for Braintree Drop-in's DropInActivity: the drop-in payment screen can't run here and
// nothing starts it; the app uses only the name of its error extra.
package com.braintreepayments.api.dropin;

public final class DropInActivity {

    public static final String EXTRA_ERROR = "com.braintreepayments.api.dropin.EXTRA_ERROR";

    private DropInActivity() {
    }
}
