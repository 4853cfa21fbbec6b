// Stand-in for the maker's checked application exception.
package com.technology.jep.telvobex.shared.exceptions;

public class ApplicationException extends Exception {

    public ApplicationException(String message, Throwable cause) {
        super(message, cause);
    }
}
