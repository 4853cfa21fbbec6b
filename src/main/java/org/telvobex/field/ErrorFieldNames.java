/*
 * Record keys FieldErrorDto reads for a field's error message and name.
 */
package org.telvobex.field;

public class ErrorFieldNames {

  public static final String PARAM_NAME = "param_name";

  public static final String ERROR_MESSAGE = "error_message";
}
