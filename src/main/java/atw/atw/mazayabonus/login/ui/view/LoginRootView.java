/*
 * Declares no methods of its own, so an implementer needs only what BaseView requires.
 */
package atw.atw.mazayabonus.login.ui.view;

import atw.atw.mazayabonus.base.view.BaseView;

public interface LoginRootView extends BaseView {
}
