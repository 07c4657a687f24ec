/*
 * A Gson target where the items sit two levels deep, under data.data. Either level is null when
 * that key is missing from the reply.
 */
package com.evdelix.app.find_mate.model;

import java.util.List;

/** Comments (messages) on a find-mate profile (Gson). */
public class FindMateMsgBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<Data> data;

        public List<Data> getData() {
            return data;
        }
    }
}
