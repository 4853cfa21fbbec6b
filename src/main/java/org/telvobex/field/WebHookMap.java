/*
 * Describes the single-property DTO returned by the web hook. The class is generated from this map
 * when WebHookMap initialises, and as() wraps a URL into the nested map createBeanClass expects.
 */
package org.telvobex.field;

import java.util.HashMap;
import java.util.Map;

import org.telvobex.dto.GeneratorDto;

public class WebHookMap extends HashMap<String, Class<?>> {

    /**
     * Must stay above clazz: static initialisers run in order, so map has to exist when
     * createClass receives it.
     */
    static WebHookMap map = new WebHookMap();

    public static final Class<?> clazz = GeneratorDto.createClass("WebHookDto", map);

    public WebHookMap() {
        this.put(URL, String.class);
    }

    public static final String URL = "url";

    public static Map<String, Map<Class<?>, Object>> as(String url) {
        final Map<String, Map<Class<?>, Object>> result = new HashMap<>();
        final Map<Class<?>, Object> typeWithValueMap = new HashMap<>();
        typeWithValueMap.put(map.get(URL), url);
        result.put(URL, typeWithValueMap);
        return result;
    }
}
