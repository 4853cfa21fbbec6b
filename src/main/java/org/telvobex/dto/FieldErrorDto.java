package org.telvobex.dto;

import static org.telvobex.field.ErrorFieldNames.ERROR_MESSAGE;
import static org.telvobex.field.ErrorFieldNames.PARAM_NAME;

import com.technology.jep.telvobex.shared.record.JepRecord;

import javax.validation.ConstraintViolation;
import javax.validation.constraints.NotNull;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * Field error DTO class.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@ToString
public class FieldErrorDto {

  @NotNull
  private String error_message;

  /**
   * Field name.
   */
  @NotNull
  private String param_name;

  /**
   * Construct field error from JEP record.
   * @param record is a JEP record which has field error language specific error message and field name.
   */
  @SuppressWarnings("unchecked")
  public FieldErrorDto(JepRecord record) {
    this((String) record.get(ERROR_MESSAGE), (String) record.get(PARAM_NAME));
    // The source record is emptied after its values are copied, so callers cannot reuse it.
    record.clear();
  }

  /**
   * Construct field error from {@link ConstraintViolation}.
   * @param cv is a {@link ConstraintViolation}.
   */
  @SuppressWarnings("unchecked")
  public FieldErrorDto(ConstraintViolation cv) {
    this.error_message = cv.getMessage();
    String propertyPath = cv.getPropertyPath().toString();
    // Keeps only the last path segment, e.g. "create.arg0.name" becomes "name"; a path without
    // dots is used whole.
    int lastDotIndex = propertyPath.lastIndexOf(".");
    this.param_name = lastDotIndex == -1 ? propertyPath : propertyPath.substring(lastDotIndex + 1);
  }
}
