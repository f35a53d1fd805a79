/*
 * Gson fills a page of listings whose fields are all strings. SearchLeftResultAdapter shows name,
 * type, maker, price and company, while classify and create_user are carried but not shown there.
 */
package app1.fengchengcaigang.com.bean;

import java.util.List;

/**
 * A page of steel listings, body of search and search2.
 */
public class SearchResultBean {
    private List<SteelBean> steel;

    public List<SteelBean> getSteel() {
        return steel;
    }

    /**
     * One listing; classify is "0" spot, "1" promotion, create_user the seller's id.
     */
    public static class SteelBean {
        /**
         * A string here, though getSearch sends classify as an int.
         */
        private String classify;
        private String create_user;
        private String company;
        private String name;
        private String type;
        private String maker;
        /**
         * Free text, set on the row unformatted.
         */
        private String price;

        public String getClassify() {
            return classify;
        }

        public String getCreate_user() {
            return create_user;
        }

        public String getCompany() {
            return company;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public String getMaker() {
            return maker;
        }

        public String getPrice() {
            return price;
        }
    }
}
