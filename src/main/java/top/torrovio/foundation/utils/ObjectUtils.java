package top.torrovio.foundation.utils;

import java.util.Collection;
import java.util.Map;

public class ObjectUtils {

    /**
     * The object's text, or "" for null.
     */
    public static String getString(Object object) {
        return object == null ? "" : object.toString();
    }

    /**
     * True for null, an empty char sequence, collection or map.
     */
    public static boolean isEmpty(Object object) {
        if (object instanceof CharSequence) {
            return ((CharSequence) object).length() == 0;
        }
        if (object instanceof Collection) {
            return ((Collection<?>) object).isEmpty();
        }
        if (object instanceof Map) {
            return ((Map<?, ?>) object).isEmpty();
        }
        return object == null;
    }
}
