// Stand-in for SuspensionIndexBar's BaseIndexPinyinBean: only what this app calls.
package com.mcxtzhang.indexlib.IndexBar.bean;

/** A row whose index tag comes from the pinyin of getTarget(), filled in by the index bar. */
public abstract class BaseIndexPinyinBean extends BaseIndexBean {
    private String baseIndexPinyin;

    public String getBaseIndexPinyin() {
        return baseIndexPinyin;
    }

    public void setBaseIndexPinyin(String baseIndexPinyin) {
        this.baseIndexPinyin = baseIndexPinyin;
    }

    public boolean isNeedToPinyin() {
        return true;
    }

    public abstract String getTarget();
}
