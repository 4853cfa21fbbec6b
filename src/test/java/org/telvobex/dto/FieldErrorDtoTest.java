/*
 * Checks both ways of building a FieldErrorDto. From a JepRecord it takes the message and
 * parameter name and removes them, leaving the record empty. From a constraint violation it keeps
 * only the last segment of the property path as param_name.
 */
package org.telvobex.dto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.technology.jep.telvobex.shared.record.JepRecord;

import javax.validation.ConstraintViolation;
import javax.validation.Valid;
import javax.validation.Validation;

import org.junit.Test;
import org.telvobex.field.ErrorFieldNames;

public class FieldErrorDtoTest {

    static class Holder {
        @Valid
        FieldErrorDto error = new FieldErrorDto(null, "name");
    }

    @Test
    public void fromRecordTakesBothFieldsAndEmptiesIt() {
        final JepRecord record = new JepRecord();
        record.put(ErrorFieldNames.ERROR_MESSAGE, "required");
        record.put(ErrorFieldNames.PARAM_NAME, "name");
        assertEquals(new FieldErrorDto("required", "name"), new FieldErrorDto(record));
        assertTrue(record.isEmpty());
    }

    @Test
    public void fromViolationKeepsTheLastPathSegment() {
        final ConstraintViolation<Holder> violation =
                Validation.buildDefaultValidatorFactory().getValidator().validate(new Holder()).iterator().next();
        assertEquals("error_message", new FieldErrorDto(violation).getParam_name());
    }
}
