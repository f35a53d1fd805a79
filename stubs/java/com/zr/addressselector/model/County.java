// Stands in for ZRAddressSelector's County: one area of its level, shown by name.
package com.zr.addressselector.model;

public class County {
    public long id;
    public String name;

    @Override
    public String toString() {
        return name;
    }
}
