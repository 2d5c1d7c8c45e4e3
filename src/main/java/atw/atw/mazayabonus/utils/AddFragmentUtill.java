package atw.atw.mazayabonus.utils;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

/**
 * Shows a fragment in a container, replacing what was there, optionally keeping it on the back
 * stack.
 */
public class AddFragmentUtill {

    public static void addFragment(FragmentManager fragmentManager, Fragment fragment, int containerId, boolean addToBackStack) {
        FragmentTransaction transaction = fragmentManager.beginTransaction().replace(containerId, fragment);
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        // commit runs asynchronously and throws if called after the activity has saved its state.
        transaction.commit();
    }
}
