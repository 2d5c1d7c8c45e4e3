// Stand-in for Braintree's PostalAddress: the app reads a payer's addresses and discards them,
// so the stand-in address is empty.
package com.braintreepayments.api.models;

public class PostalAddress {
}
