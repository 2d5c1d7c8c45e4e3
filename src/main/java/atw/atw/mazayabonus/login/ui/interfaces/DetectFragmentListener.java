/*
 * Lets a listener be told when the login screen or the register screen appears.
 */
package atw.atw.mazayabonus.login.ui.interfaces;

public interface DetectFragmentListener {
    void onLoginAppear();

    void onRegisterAppear();
}
