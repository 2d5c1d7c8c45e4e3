// Stand-in for Braintree's BraintreeListener: the common type of the listeners a stand-in
// BraintreeFragment takes.
package com.braintreepayments.api.interfaces;

public interface BraintreeListener {
}
