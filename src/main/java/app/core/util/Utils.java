/*
 * Static shortcuts that forward lookup of a string resource by name, and emptiness checks, to
 * AppUtils.
 */
package app.core.util;

import lib.mobile.common.core.app.util.AppUtils;

public class Utils {

    public static String getStringByName(String name) {
        return AppUtils.getStringByName(name);
    }

    public static boolean isEmpty(String value) {
        return AppUtils.isEmpty(value);
    }
}
