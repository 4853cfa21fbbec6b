/*
 * Holds server-wide constants; two of them are read from the environment once, when the class is
 * first initialised.
 */
package org.telvobex;

import com.technology.jep.telvobex.server.util.JepServerUtil;
import com.technology.jep.telvobex.shared.util.TelvoBexUtil;

public class BaseServerConstant {

  public static final String API_URL = "/api";

  public static final String RESOURCE_BUNDLE_NAME = "org.telvobex.text.BaseText";

  public static final String REQUEST_TIMEOUT_ENVIRONMENT_VARIABLE_NAME = "REQUEST_TIMEOUT";

  /**
   * A non-empty REQUEST_TIMEOUT is parsed with Integer.decode, so decimal, 0x hex and leading-zero
   * octal forms all work; otherwise 5000 is used. A malformed value fails class initialisation.
   */
  public static final Integer REQUEST_TIMEOUT = !TelvoBexUtil.isEmpty(JepServerUtil.getEnvironmentValue(REQUEST_TIMEOUT_ENVIRONMENT_VARIABLE_NAME))
    ? Integer.decode(JepServerUtil.getEnvironmentValue(REQUEST_TIMEOUT_ENVIRONMENT_VARIABLE_NAME)) : 5000;

  public static final String TEST_ENVIRONMENT_VARIABLE = "TEST_ENVIRONMENT";

  /**
   * True for any non-empty TEST_ENVIRONMENT value, whatever its content.
   */
  public static final boolean TEST_ENVIRONMENT = !TelvoBexUtil.isEmpty(System.getenv(TEST_ENVIRONMENT_VARIABLE));
}
