/*
 * Exercises GeneratorDto's runtime bean classes. createBeanClass builds an instance of
 * WebHookMap.clazz filled from WebHookMap.as, and get reads a property by name. copy moves
 * property values into an instance of another generated class, and createClass returns an already
 * loaded class when the name is taken.
 */
package org.telvobex.dto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.telvobex.field.WebHookMap;

public class GeneratorDtoTest {

    @Test
    public void beanCarriesTheValueAndCopiesIntoAnotherClass() {
        final Object dto = GeneratorDto.createBeanClass(WebHookMap.clazz, WebHookMap.as("http://host/api/"));
        assertEquals("http://host/api/", GeneratorDto.get(dto, WebHookMap.URL));

        // The copy target declares only the URL property, as a String, which is enough to receive
        // the value.
        final Map<String, Class<?>> properties = new HashMap<>();
        properties.put(WebHookMap.URL, String.class);
        final Object copy = GeneratorDto.copy(dto, GeneratorDto.createClass("CopyDto", properties));
        assertEquals("http://host/api/", GeneratorDto.get(copy, WebHookMap.URL));
    }

    @Test
    public void emptyValueLeavesTheDefault() {
        // An empty string given to as leaves the URL property null rather than empty.
        assertNull(GeneratorDto.get(GeneratorDto.createBeanClass(WebHookMap.clazz, WebHookMap.as("")), WebHookMap.URL));
    }

    @Test
    public void existingClassIsReturned() {
        // An existing class name yields that very class, so the empty property map has no effect.
        assertSame(String.class, GeneratorDto.createClass("java.lang.String", new HashMap<>()));
    }
}
