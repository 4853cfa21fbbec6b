/*
 * Builds JavaBean classes at runtime with cglib and moves values into and out of them by
 * reflection. createClass defines a class from a name-to-type map, and createBeanClass
 * instantiates one and fills it from a name-to-(type, value) map. set, get and copy find accessors
 * by case-insensitive name. Reflection failures in these value methods are logged and give null or
 * an unchanged object instead of exceptions.
 */
package org.telvobex.dto;

import com.technology.jep.telvobex.shared.util.TelvoBexUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Stream;

import net.sf.cglib.beans.BeanGenerator;
import net.sf.cglib.core.NamingPolicy;
import net.sf.cglib.core.Predicate;

import org.apache.log4j.Logger;

public class GeneratorDto {

    private static final Logger logger = Logger.getLogger(GeneratorDto.class);

    private static final String GETTER_PREFIX = "get";

    private static final String SETTER_PREFIX = "set";

    private static final String CGLIB_FIELD_PREFIX = "$cglib_prop_";

    /**
     * Class.forName is tried with className as given; only when it fails is a new bean class
     * generated, with one property per map entry.
     */
    @SuppressWarnings("unchecked")
    public static Class createClass(String className, Map<String, Class<?>> dtoProperties) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            BeanGenerator beanGenerator = new BeanGenerator();
            beanGenerator.setNamingPolicy(new NamingPolicy() {
                @Override
                public String getClassName(String prefix, String source, Object key, Predicate names) {
                    // Ignores cglib's own naming and puts the class in this package under
                    // className, e.g. org.telvobex.dto.WebHookDto.
                    return GeneratorDto.class.getPackage().getName() + "." + className;
                }
            });
            BeanGenerator.addProperties(beanGenerator, dtoProperties);
            // The map passed in is emptied once its properties are registered, so the caller must
            // not rely on its contents afterwards.
            dtoProperties.clear();
            return (Class) beanGenerator.createClass();
        }
    }

    /**
     * Save map data to DTO bean object.
     *
     * @param clazz point to DTO class;
     * @param properties DTO source params;
     * @return instance of dto object
     */
    public static Object createBeanClass(final Class<?> clazz, final Map<String, Map<Class<?>, Object>> properties) {
        try {
            // Flattens the nested map to one type and one value per property name; if an inner map
            // holds several entries, the last one iterated wins.
            final Map<String, Class<?>> dtoProperties = new HashMap<>();
            final Map<String, Object> dtoValues = new HashMap<>();
            properties.entrySet().stream().forEach(propertyEntry -> {
                final String key = propertyEntry.getKey();
                propertyEntry.getValue().entrySet().stream().forEach(typeEntry -> {
                    dtoProperties.put(key, typeEntry.getKey());
                    dtoValues.put(key, typeEntry.getValue());
                });
            });

            // Needs a public no-argument constructor; any exception from here on is logged and
            // yields null.
            final Object dto = clazz.newInstance();
            // Values that TelvoBexUtil.isEmpty rejects are skipped, which leaves the bean's
            // defaults in place.
            dtoValues.entrySet().stream()
                    .filter(valueEntry -> !TelvoBexUtil.isEmpty(valueEntry.getValue()))
                    .forEach(valueEntry -> set(dto, valueEntry.getKey(), valueEntry.getValue()));
            // Reached only on success, so a failed build leaves the caller's map intact.
            properties.clear();
            return dto;
        } catch (Exception e) {
            logger.error(e.getLocalizedMessage(), e);
            return null;
        }
    }

    /**
     * Invokes the first public method named set+propertyName, ignoring case (url matches setUrl).
     * A null dto, no setter or a failing call leave the object unchanged, and it is still
     * returned.
     */
    public static Object set(Object dto, String propertyName, Object value) {
        if (dto == null) return dto;
        final Class<?> clazz = dto.getClass();
        final Method method = Stream.of(clazz.getMethods())
                .filter(candidate -> candidate.getName().equalsIgnoreCase(SETTER_PREFIX + propertyName))
                .findFirst().orElse(null);
        if (method != null) {
            try {
                method.invoke(dto, value);
            } catch (IllegalAccessException | InvocationTargetException | IllegalArgumentException e) {
                logger.error("error during invoke method '" + method.getName() + "' : " + e);
            }
        }
        return dto;
    }

    /**
     * Mirrors set with get+propertyName and returns the result cast unchecked to T. Only
     * get-prefixed methods match, so is-style boolean getters are not found; a null dto, no getter
     * or a failure give null.
     */
    public static <T> T get(Object dto, String propertyName) {
        if (dto == null) return null;
        final Class<?> clazz = dto.getClass();
        final Method method = Stream.of(clazz.getMethods())
                .filter(candidate -> candidate.getName().equalsIgnoreCase(GETTER_PREFIX + propertyName))
                .findFirst().orElse(null);
        if (method != null) {
            try {
                return (T) method.invoke(dto);
            } catch (IllegalAccessException | InvocationTargetException | IllegalArgumentException e) {
                logger.error("error during invoke method '" + method.getName() + "' : " + e);
                return null;
            }
        }
        return null;
    }

    /**
     * Instantiates destinationClass and, for each of its declared fields, passes origin's getter
     * value to the matching setter; a property origin lacks is set to null.
     */
    public static Object copy(Object origin, Class<?> destinationClass) {
        try {
            Object destination = destinationClass.newInstance();
            Stream.of(destinationClass.getDeclaredFields()).forEach(field -> {
                // cglib stores property p in a field named $cglib_prop_p, so stripping the prefix
                // recovers p, e.g. $cglib_prop_url gives url.
                final String propertyName = field.getName().replace(CGLIB_FIELD_PREFIX, "");
                set(destination, propertyName, get(origin, propertyName));
            });
            return destination;
        } catch (InstantiationException | IllegalAccessException | IllegalArgumentException e) {
            logger.error(e.getLocalizedMessage());
            return null;
        }
    }
}
