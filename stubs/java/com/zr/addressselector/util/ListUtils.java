// Stands in for ZRAddressSelector's ListUtils: list helpers.
package com.zr.addressselector.util;

import java.util.List;

public class ListUtils {
    /** True for a null or empty list. */
    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }
}
