/*
 * Holds one id and seven service description texts, rent, maintain, more, sell, bath, invoice and
 * park, each with a getter and setter that store or return the value unchanged.
 */
package haha.client.bean;

public class ServeBean {
    /**
     * id : 1
     * rent : 出租场地,超过一定规模,将为您最大化利用场地,从单场出租到全部包场,将会完成给您最大化的利润收益.
     * maintain : 微信一键调用专业人员,板鞋,健身房,球鞋及时恢复其本来面貌.
     * more : 下午两点,四点场地撤下训练器材,不影响两点四点场次,其他场次进行器材拍卖,提供额外收益.
     * sell : 通过平台,深入到各个荐类,以线下商业地产,采购拍卖,线上个人,商业定项定制,线上普通个人闲置的拍卖,主购渠道,低价购进器材,加工-4S店形式将器材出售.
     * bath : 提供收益分成,上公用系统浴室信息,为您的浴室规模做出盈利预测.
     * invoice : 通过对接装修采购贸易,为您的的场馆装修做成本优化到极致
     * park : 洗衣,饮料,零食,自动售卖机,委托交由专业公司打理,提供线上线下系列定制方案
     */

    private int id;
    /**
     * Each text field starts null, since no default is assigned, and stays null until its setter
     * runs.
     */
    private String rent;
    private String maintain;
    private String more;
    private String sell;
    private String bath;
    private String invoice;
    private String park;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getRent() {
        return rent;
    }

    public void setRent(String rent) {
        this.rent = rent;
    }

    public String getMaintain() {
        return maintain;
    }

    public void setMaintain(String maintain) {
        this.maintain = maintain;
    }

    public String getMore() {
        return more;
    }

    public void setMore(String more) {
        this.more = more;
    }

    public String getSell() {
        return sell;
    }

    public void setSell(String sell) {
        this.sell = sell;
    }

    public String getBath() {
        return bath;
    }

    public void setBath(String bath) {
        this.bath = bath;
    }

    public String getInvoice() {
        return invoice;
    }

    public void setInvoice(String invoice) {
        this.invoice = invoice;
    }

    /**
     * Returns the String park field typed as Object, so callers must cast to String to use text
     * methods; the setter still accepts only a String.
     */
    public Object getPark() {
        return park;
    }

    public void setPark(String park) {
        this.park = park;
    }
}
