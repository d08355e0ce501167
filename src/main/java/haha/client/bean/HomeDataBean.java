/*
 * Holds four home-screen figures with plain getters and setters: a total amount, today's amount
 * and subsidy as doubles, and today's order count as an int.
 */
package haha.client.bean;

public class HomeDataBean {
    /**
     * Money values are doubles, so sums can pick up binary rounding; for example 0.1 + 0.2 gives
     * 0.30000000000000004.
     */
    private double amount;
    private double today_amount;
    private int today_orders;
    private double today_subsidy;

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getToday_amount() {
        return today_amount;
    }

    public void setToday_amount(double today_amount) {
        this.today_amount = today_amount;
    }

    public int getToday_orders() {
        return today_orders;
    }

    public void setToday_orders(int today_orders) {
        this.today_orders = today_orders;
    }

    public double getToday_subsidy() {
        return today_subsidy;
    }

    public void setToday_subsidy(double today_subsidy) {
        this.today_subsidy = today_subsidy;
    }
}
