/*
 * Builds a header row for the indexed city list that holds a whole list of city names instead of
 * one city. Its index-bar tag is set once in the constructor through the base class, and its
 * suspension tag is returned exactly as given.
 */
package haha.client.bean;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import java.util.List;

/** A header row of the indexed city list ("定位城市", "热门城市") holding a list of city names. */
public class MeituanHeaderBean extends BaseIndexPinyinBean {
    private List<String> cityList;
    private String suspensionTag;

    public MeituanHeaderBean(List<String> cityList, String suspensionTag, String indexBarTag) {
        this.cityList = cityList;
        this.suspensionTag = suspensionTag;
        // Sets the index-bar tag directly, since this row has no city name from which one could be
        // derived.
        setBaseIndexTag(indexBarTag);
    }

    public List<String> getCityList() {
        return cityList;
    }

    public void setCityList(List<String> cityList) {
        this.cityList = cityList;
    }

    public void setSuspensionTag(String suspensionTag) {
        this.suspensionTag = suspensionTag;
    }

    @Override
    public String getSuspensionTag() {
        return suspensionTag;
    }

    @Override
    public String getTarget() {
        // There is no single city to index by, so this returns null; isNeedToPinyin below returns
        // false for the same row.
        return null;
    }

    @Override
    public boolean isNeedToPinyin() {
        return false;
    }
}
