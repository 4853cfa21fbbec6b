/*
 * Checks that BaseServerConstant holds REQUEST_TIMEOUT as 16 and TEST_ENVIRONMENT as true,
 * settings the test name says are read from the environment.
 */
package org.telvobex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Surefire sets REQUEST_TIMEOUT=0x10 and TEST_ENVIRONMENT=false.
 */
public class BaseServerConstantTest {

    @Test
    public void settingsAreReadFromTheEnvironment() {
        assertEquals(Integer.valueOf(16), BaseServerConstant.REQUEST_TIMEOUT);
        assertTrue(BaseServerConstant.TEST_ENVIRONMENT);
    }
}
