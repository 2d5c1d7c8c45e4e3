// Stand-in for Braintree's PayPalAccountNonce: the nonce of a stand-in PayPal payment that a test
// approved. No PayPal account is reached, so the payer's details are absent (null names, email
// and phone; empty addresses).
package com.braintreepayments.api.models;

public class PayPalAccountNonce extends PaymentMethodNonce {

    public PayPalAccountNonce(String nonce) {
        super(nonce);
    }

    /**
     * Always null here; Braintree's gives the payer's PayPal email.
     */
    public String getEmail() {
        return null;
    }

    public String getFirstName() {
        return null;
    }

    public String getLastName() {
        return null;
    }

    public String getPhone() {
        return null;
    }

    public PostalAddress getBillingAddress() {
        return new PostalAddress();
    }

    public PostalAddress getShippingAddress() {
        return new PostalAddress();
    }
}
