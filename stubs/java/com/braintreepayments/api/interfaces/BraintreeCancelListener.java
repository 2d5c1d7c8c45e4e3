// Stand-in for Braintree's BraintreeCancelListener: told when a stand-in payment ends unpaid.
package com.braintreepayments.api.interfaces;

public interface BraintreeCancelListener extends BraintreeListener {
    void onCancel(int requestCode);
}
