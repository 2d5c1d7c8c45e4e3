// Stand-in for the Facebook SDK's CallbackManager: the stand-in sign-in opens no Facebook screen,
// so there is never an activity result of its own to take; onActivityResult returns false.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {

    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    final class Factory {
        private Factory() {
        }

        public static CallbackManager create() {
            return new CallbackManager() {
                @Override
                public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
                    // Always false; the SDK's takes its own log-in results.
                    return false;
                }
            };
        }
    }
}
