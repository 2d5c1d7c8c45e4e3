/*
 * Reply type for buying points; it declares no fields, so it keeps no values.
 */
package atw.atw.mazayabonus.points_details.model.dto;

public class BuyPointsResponse {
}
