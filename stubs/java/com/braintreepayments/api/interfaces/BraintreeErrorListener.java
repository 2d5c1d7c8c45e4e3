// Stand-in for Braintree's BraintreeErrorListener: told when a stand-in payment request is unusable.
package com.braintreepayments.api.interfaces;

public interface BraintreeErrorListener extends BraintreeListener {
    void onError(Exception error);
}
