/*
 * Resolves the caller's operator id from the JAX-RS security context.
 */
package org.telvobex.authorization;

import com.technology.jep.telvobex.shared.exceptions.ApplicationException;

import java.security.Principal;

import javax.ws.rs.core.SecurityContext;

import org.telvobex.ssoutils.JepPrincipal;

public class AuthorizationUtil {

  public static int getOperatorId(SecurityContext securityContext) throws ApplicationException {
    Principal principal = securityContext.getUserPrincipal();
    // Only a JepPrincipal carries an operator id, so any other principal, or none at all, ends in
    // an ApplicationException.
    if (principal instanceof JepPrincipal) {
      return ((JepPrincipal) principal).getOperatorId();
    } else {
      String message = "Проблема с получением идентификатора клиента";
      throw new ApplicationException(message, new Throwable(message));
    }
  }
}
