package app1.fengchengcaigang.com.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of purchase requests, body of demand and my_demand.
 */
public class DemandBean {
    public List<Demand> list;

    /**
     * One purchase request with the contact it was published under.
     */
    public static class Demand implements Serializable {
        public String id;
        public String company;
        public String content;
        public String name;
        public String phone;
        public String create_time;
    }
}
