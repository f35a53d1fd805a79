/*
 * Gson fills each plan's id, name and price as strings from JSON keys of the same names;
 * BuyListAdapter shows the name and the price.
 */
package app1.fengchengcaigang.com.bean;

import java.util.List;

/**
 * The membership plans, body of buy_list.
 */
public class BuyListBean {
    private List<BuysBean> buys;

    public List<BuysBean> getBuys() {
        return buys;
    }

    /**
     * One plan.
     */
    public static class BuysBean {
        private String id;
        private String name;
        /**
         * A string, so it is shown without number formatting.
         */
        private String price;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }
    }
}
