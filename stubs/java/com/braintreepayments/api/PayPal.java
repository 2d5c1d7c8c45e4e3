// Stand-in for Braintree's PayPal: billing can't run here, so a payment stays UNPAID: the
// fragment's cancel listeners get onCancel(PAYPAL_REQUEST_CODE). Only when a test's own call to
// approveNextPayment has given a nonce does the next payment deliver a PayPalAccountNonce with it
// to the nonce-created listeners. A request without a usable amount goes to the error listeners.
// Outcomes come later, on the main thread.
package com.braintreepayments.api;

import com.braintreepayments.api.exceptions.InvalidArgumentException;
import com.braintreepayments.api.models.PayPalAccountNonce;
import com.braintreepayments.api.models.PayPalRequest;

public class PayPal {

    /** The request code a cancelled PayPal payment reports. */
    public static final int PAYPAL_REQUEST_CODE = 13591;

    private static String approvedNonce;
    private static PayPalRequest lastRequest;

    private PayPal() {
    }

    public static void requestOneTimePayment(BraintreeFragment fragment, PayPalRequest request) {
        lastRequest = request;
        String amount = request.getAmount();
        if (amount == null || !amount.matches("\\d+(\\.\\d+)?") || Double.parseDouble(amount) <= 0) {
            fragment.postError(new InvalidArgumentException("PayPal amount is not usable: " + amount));
            return;
        }
        String nonce = approvedNonce;
        approvedNonce = null;
        if (nonce != null) {
            fragment.postNonceCreated(new PayPalAccountNonce(nonce));
        } else {
            fragment.postCancel(PAYPAL_REQUEST_CODE);
        }
    }

    // ---- test-facing ----

    /**
     * Test-facing: the next PayPal payment with a usable amount is approved and delivers this
     * nonce (used once; null clears it). Without it every payment is cancelled (unpaid). Nothing
     * in the app or a start script sets it.
     */
    public static void approveNextPayment(String nonce) {
        approvedNonce = nonce;
    }

    /** Test-facing: the last PayPalRequest the app made, or null. */
    public static PayPalRequest getLastRequest() {
        return lastRequest;
    }
}
