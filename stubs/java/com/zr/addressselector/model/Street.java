// Stands in for ZRAddressSelector's Street: the fourth level, never picked here (always null).
package com.zr.addressselector.model;

public class Street {
    public long id;
    public String name;
}
