/*
 * Holds one row of the balance ledger as plain fields. amount is in fen, so 1250 shows as 12.50
 * yuan. created_at is in seconds and must be multiplied by 1000 before it goes into
 * java.util.Date.
 */
package haha.client.bean;

/** One row of the balance ledger; amounts in fen, created_at in epoch seconds. */
public class AccountBean {
    private int amount;
    private int change;
    private long created_at;
    /**
     * type indexes Constants.TYPE, which has six labels, so only 0..5 are valid; 3 reads 约球.
     */
    private int type;

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getChange() {
        return change;
    }

    public void setChange(int change) {
        this.change = change;
    }

    public long getCreated_at() {
        return created_at;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
