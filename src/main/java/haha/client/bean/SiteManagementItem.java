/*
 * Models one row of a yard grid: a time label plus the yards at that time, each with an id, a
 * status and a price. The other Yards fields are plain mutable state with no logic here. Code that
 * changes click or icStroke changes the same object the row's list holds.
 */
package haha.client.bean;

import java.util.List;

/** One time-slot row of a venue's yard grid; prices in fen. */
public class SiteManagementItem {
    private String time;
    /**
     * Null when the key is missing. Entries keep the order they were received in, with no sorting
     * here.
     */
    private List<Yards> yards;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public List<Yards> getYards() {
        return yards;
    }

    public void setYards(List<Yards> yards) {
        this.yards = yards;
    }

    /** A yard in a slot; time, num, click, danshuang and icStroke are set by the client. */
    public static class Yards {
        private int id;
        private int status;
        private int price;
        /**
         * Separate from the row's own time field, and nothing here keeps the two in step.
         */
        private String time;
        private int num;
        /**
         * Primitive booleans start false on each new instance, so a freshly parsed grid has
         * nothing selected.
         */
        private boolean click;
        private boolean danshuang;
        private boolean icStroke;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public boolean isClick() {
            return click;
        }

        public void setClick(boolean click) {
            this.click = click;
        }

        public boolean isDanshuang() {
            return danshuang;
        }

        public void setDanshuang(boolean danshuang) {
            this.danshuang = danshuang;
        }

        public boolean isIcStroke() {
            return icStroke;
        }

        public void setIcStroke(boolean icStroke) {
            this.icStroke = icStroke;
        }
    }
}
