/*
 * Runs the deactivate call declared in SettingCloudService through the base manager's shared
 * web-call handling.
 */
package atw.atw.mazayabonus.settings.model.cloud;

import atw.atw.mazayabonus.base.datamanager.BaseCloudDataManager;
import atw.atw.mazayabonus.base.exception.UiException;
import atw.atw.mazayabonus.settings.model.dto.SettingBody;
import atw.atw.mazayabonus.settings.model.dto.SettingResponse;

public class SettingCloudManager extends BaseCloudDataManager {

	public SettingResponse getDeleteMyAccount(SettingBody body) throws UiException {
		// create builds the service proxy and performWebCall runs the call, returning its
		// SettingResponse or ending in UiException.
		return performWebCall(create(SettingCloudService.class).loadDeleteMyAccountData(body));
	}

}
