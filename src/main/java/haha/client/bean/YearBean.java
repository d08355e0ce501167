/*
 * Groups a month's income and outgoing totals, kept as strings as received, with the AccountBean
 * rows for that month. A missing records key leaves the list null.
 */
package haha.client.bean;

import java.util.List;

/** Monthly ledger: totals and the rows of the month. */
public class YearBean {
    private String in;
    private String out;
    private List<AccountBean> records;

    public String getIn() {
        return in;
    }

    public void setIn(String in) {
        this.in = in;
    }

    public String getOut() {
        return out;
    }

    public void setOut(String out) {
        this.out = out;
    }

    public List<AccountBean> getRecords() {
        return records;
    }

    public void setRecords(List<AccountBean> records) {
        this.records = records;
    }
}
