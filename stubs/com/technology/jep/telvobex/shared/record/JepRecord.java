// Stand-in for the maker's record: field name to value.
package com.technology.jep.telvobex.shared.record;

import java.util.HashMap;

public class JepRecord extends HashMap<String, Object> {
}
