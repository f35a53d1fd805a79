package app1.fengchengcaigang.com.bean;

import java.io.Serializable;

/**
 * A name and phone number handed to the call dialog.
 */
public class LinkManBean implements Serializable {
    private String name;
    private String phone;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
