package atw.atw.mazayabonus.login.model.dto;

/**
 * The social sign-in answer: as the email sign-in's, with 501 when the account must still be
 * completed.
 */
public class LoginSocialResponse extends LoginResponse {
}
