// Stand-in for Braintree's InvalidArgumentException: thrown by the stand-in
// BraintreeFragment.newInstance for a missing activity or client token, and handed to error
// listeners for a PayPal request without a usable amount.
package com.braintreepayments.api.exceptions;

public class InvalidArgumentException extends Exception {

    public InvalidArgumentException(String message) {
        super(message);
    }
}
