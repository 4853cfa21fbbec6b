/*
 * Role names used in @RolesAllowed checks, plus a fixed guest operator id.
 */
package org.telvobex.authorization;

public class AuthorizationConstant {

  public static final String ANONYMOUS = "ANONYMOUS";

  public static final Integer GUEST_OPERATOR_ID = 5;

  public static final String CLIENT = "CLIENT";
}
