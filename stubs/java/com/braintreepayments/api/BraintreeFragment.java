// Stand-in for Braintree's BraintreeFragment: no billing service is reached here. It holds the
// listeners the app registers, and hands them the outcome of a stand-in
// PayPal payment (see PayPal) later, on the main thread. It draws nothing and is not added to
// the activity.
package com.braintreepayments.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.braintreepayments.api.exceptions.InvalidArgumentException;
import com.braintreepayments.api.interfaces.BraintreeCancelListener;
import com.braintreepayments.api.interfaces.BraintreeErrorListener;
import com.braintreepayments.api.interfaces.BraintreeListener;
import com.braintreepayments.api.interfaces.PaymentMethodNonceCreatedListener;
import com.braintreepayments.api.models.PaymentMethodNonce;

import java.util.ArrayList;
import java.util.List;

public class BraintreeFragment {

    private final Activity activity;
    private final List<BraintreeListener> listeners = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private BraintreeFragment(Activity activity) {
        this.activity = activity;
    }

    /** Throws for a null activity or a missing (null or blank) client token. */
    public static BraintreeFragment newInstance(Activity activity, String authorization)
            throws InvalidArgumentException {
        if (activity == null) {
            throw new InvalidArgumentException("activity is null");
        }
        if (authorization == null || authorization.trim().isEmpty()) {
            throw new InvalidArgumentException("the client token is missing");
        }
        return new BraintreeFragment(activity);
    }

    public <T extends BraintreeListener> void addListener(T listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    void postNonceCreated(final PaymentMethodNonce nonce) {
        post(new Runnable() {
            @Override
            public void run() {
                for (BraintreeListener l : new ArrayList<>(listeners)) {
                    if (l instanceof PaymentMethodNonceCreatedListener) {
                        ((PaymentMethodNonceCreatedListener) l).onPaymentMethodNonceCreated(nonce);
                    }
                }
            }
        });
    }

    void postCancel(final int requestCode) {
        post(new Runnable() {
            @Override
            public void run() {
                for (BraintreeListener l : new ArrayList<>(listeners)) {
                    if (l instanceof BraintreeCancelListener) {
                        ((BraintreeCancelListener) l).onCancel(requestCode);
                    }
                }
            }
        });
    }

    void postError(final Exception error) {
        post(new Runnable() {
            @Override
            public void run() {
                for (BraintreeListener l : new ArrayList<>(listeners)) {
                    if (l instanceof BraintreeErrorListener) {
                        ((BraintreeErrorListener) l).onError(error);
                    }
                }
            }
        });
    }

    /** Outcomes are dropped once the activity is destroyed. */
    private void post(final Runnable delivery) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!activity.isDestroyed()) {
                    delivery.run();
                }
            }
        });
    }
}
