// Stands in for ZRAddressSelector's City: one area of its level, shown by name.
package com.zr.addressselector.model;

public class City {
    public long id;
    public String name;

    @Override
    public String toString() {
        return name;
    }
}
