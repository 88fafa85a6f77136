/*
 * Helpers for possibly null values: getString turns null into an empty string.
 */
package top.torrovio.foundation.utils;

import java.util.Collection;

public class ObjectUtils {

    public static String getString(Object object) {
        return object == null ? "" : object.toString();
    }

    public static boolean isEmpty(Object object) {
        if (object instanceof CharSequence) {
            return ((CharSequence) object).length() == 0;
        }
        if (object instanceof Collection) {
            return ((Collection<?>) object).isEmpty();
        }
        // Besides null, empty text and empty collections, any object counts as non-empty,
        // including an empty array or map.
        return object == null;
    }
}
