/*
 * View callbacks for the account-deletion outcome, each receiving the server's message.
 */
package atw.atw.mazayabonus.settings.ui.view;

import atw.atw.mazayabonus.base.view.BaseView;

public interface SettingView extends BaseView {

    void onErrorDeletedAccount(String message);
    void onSuccessDeletedAccount(String message);
}
