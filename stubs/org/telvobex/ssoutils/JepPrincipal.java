// Stand-in for the sign-in library's principal, which carries the operator id.
package org.telvobex.ssoutils;

import java.security.Principal;

public class JepPrincipal implements Principal {

    private final String name;

    private final int operatorId;

    public JepPrincipal(String name, int operatorId) {
        this.name = name;
        this.operatorId = operatorId;
    }

    @Override
    public String getName() {
        return name;
    }

    public int getOperatorId() {
        return operatorId;
    }
}
