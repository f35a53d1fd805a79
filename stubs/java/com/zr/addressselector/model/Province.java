// Stands in for ZRAddressSelector's Province: one area of its level, shown by name.
package com.zr.addressselector.model;

public class Province {
    public long id;
    public String name;

    @Override
    public String toString() {
        return name;
    }
}
