// Stand-in for SuspensionIndexBar's IIndexBarDataHelper: a small working replacement written from this app's calls.
package com.mcxtzhang.indexlib.IndexBar.helper;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import java.util.List;

/** Gives each bean its pinyin and first-letter tag and sorts the list in place. */
public interface IIndexBarDataHelper {
    IIndexBarDataHelper sortSourceDatas(List<? extends BaseIndexPinyinBean> datas);
}
