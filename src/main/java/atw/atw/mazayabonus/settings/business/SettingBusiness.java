/*
 * Forwards account-deletion requests to a SettingCloudManager it creates itself, adding no logic
 * in between.
 */
package atw.atw.mazayabonus.settings.business;

import atw.atw.mazayabonus.base.exception.UiException;
import atw.atw.mazayabonus.settings.model.cloud.SettingCloudManager;
import atw.atw.mazayabonus.settings.model.dto.SettingBody;
import atw.atw.mazayabonus.settings.model.dto.SettingResponse;

public class SettingBusiness {

	private SettingCloudManager cloudManager;

	public SettingBusiness() {
		cloudManager = new SettingCloudManager();
	}

	/**
	 * A UiException from the web call reaches the caller unchanged.
	 */
	public SettingResponse getDeleteMyAccount(SettingBody body) throws UiException {
		return cloudManager.getDeleteMyAccount(body);
	}

}
