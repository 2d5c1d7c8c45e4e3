// Stand-in for Braintree's PaymentMethodNonce: the one-time nonce of an approved stand-in payment.
package com.braintreepayments.api.models;

public abstract class PaymentMethodNonce {

    private final String nonce;

    protected PaymentMethodNonce(String nonce) {
        this.nonce = nonce;
    }

    public String getNonce() {
        return nonce;
    }
}
