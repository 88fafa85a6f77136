/*
 * A list of items with a total count, read through getters only.
 */
package top.torrovio.foundation.datasource.network.bean;

import java.util.List;

public class BaseRefreshBean<T> {

    private List<T> list;
    private int total;

    public List<T> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }
}
