package app1.fengchengcaigang.com.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of the user's contacts, body of linkman.
 */
public class ContactListBean {
    private List<ContactBean> list;

    public List<ContactBean> getList() {
        return list;
    }

    /**
     * One contact; def is "1" for the default one.
     */
    public static class ContactBean implements Serializable {
        private String id;
        private String name;
        private String phone;
        private String company;
        private String def;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getCompany() {
            return company;
        }

        public String getDef() {
            return def;
        }
    }
}
