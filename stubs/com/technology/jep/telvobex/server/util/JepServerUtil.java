// Stand-in for the maker's server utilities: only the member this library calls.
package com.technology.jep.telvobex.server.util;

public class JepServerUtil {

    /**
     * Value of the environment variable name, null when unset.
     */
    public static String getEnvironmentValue(String name) {
        return System.getenv(name);
    }
}
