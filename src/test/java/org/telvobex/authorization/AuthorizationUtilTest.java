/*
 * Checks that AuthorizationUtil.getOperatorId takes the operator id from a JepPrincipal found in
 * the SecurityContext and throws ApplicationException when the principal is of another type or
 * absent.
 */
package org.telvobex.authorization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.technology.jep.telvobex.shared.exceptions.ApplicationException;

import java.security.Principal;

import javax.ws.rs.core.SecurityContext;

import org.junit.Test;
import org.telvobex.ssoutils.JepPrincipal;

public class AuthorizationUtilTest {

    /**
     * Builds a minimal SecurityContext whose only meaningful answer is the given principal: no
     * roles, not secure, no authentication scheme.
     */
    private static SecurityContext contextOf(Principal principal) {
        return new SecurityContext() {
            public Principal getUserPrincipal() { return principal; }
            public boolean isUserInRole(String role) { return false; }
            public boolean isSecure() { return false; }
            public String getAuthenticationScheme() { return null; }
        };
    }

    @Test
    public void operatorIdComesFromTheJepPrincipal() throws ApplicationException {
        assertEquals(42, AuthorizationUtil.getOperatorId(contextOf(new JepPrincipal("client", 42))));
    }

    @Test
    public void otherOrMissingPrincipalIsRefused() {
        // The lambda is a plain Principal named other, not a JepPrincipal, so it has no operator
        // id to read.
        assertThrows(ApplicationException.class, () -> AuthorizationUtil.getOperatorId(contextOf(() -> "other")));
        assertThrows(ApplicationException.class, () -> AuthorizationUtil.getOperatorId(contextOf(null)));
    }
}
