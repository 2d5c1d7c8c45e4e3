package atw.atw.mazayabonus.complete_user_data.model.dto;

import atw.atw.mazayabonus.login.model.dto.LoginResponse;

/**
 * The api/socialRegister answer: on code 200 the new account's token, settings and user, as
 * sign-in answers; otherwise a message.
 */
public class CompleteDataResponse extends LoginResponse {
}
