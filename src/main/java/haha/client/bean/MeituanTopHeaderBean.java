package haha.client.bean;

/** The top header row of the city list. */
public class MeituanTopHeaderBean {
    private String txt;

    public String getTxt() {
        return txt;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }
}
