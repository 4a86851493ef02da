/*
 * Country list data in which each country holds its provinces. Both levels sort ascending by
 * letter, except that "#" goes after every other value.
 */
package com.brivitra.mobile.aaf.charging.bean;

import java.util.ArrayList;
import java.util.List;

public class CountryBean {
    public List<ListBean> list = new ArrayList<>();

    public static class ListBean implements Comparable<ListBean> {
        public String letter;     //排序
        public String country;
        public String name;       //国家名字
        public String flag;
        public boolean select;
        public List<ProvincelistBean> provincelist = new ArrayList<>();

        /**
         * Two "#" entries compare equal, and any other pair uses plain String order. For example,
         * letters "B", "#", "A" sort as A, B, #.
         */
        @Override
        public int compareTo(ListBean bean) {
            if (letter.equals("#")) {
                return bean.letter.equals("#") ? 0 : 1;
            } else if (bean.letter.equals("#")) {
                return -1;
            } else {
                return letter.compareTo(bean.letter);
            }

        }

        public static class ProvincelistBean implements Comparable<ProvincelistBean>{
            public String letter;
            public String province;
            public String name;
            public boolean select;

            /**
             * Applies the same "#"-last rule as the country comparison, here to provinces.
             */
            @Override
            public int compareTo(ProvincelistBean o) {
                if (letter.equals("#")) {
                    return o.letter.equals("#") ? 0 : 1;
                } else if (o.letter.equals("#")) {
                    return -1;
                } else {
                    return letter.compareTo(o.letter);
                }
            }
        }
    }
}
