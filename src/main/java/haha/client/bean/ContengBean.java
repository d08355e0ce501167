package haha.client.bean;

/** The remark of a venue. */
public class ContengBean {
    private String remark;

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
