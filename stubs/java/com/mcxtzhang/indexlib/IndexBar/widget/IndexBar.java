// Stand-in for SuspensionIndexBar's IndexBar: a small working replacement written from this app's calls.
package com.mcxtzhang.indexlib.IndexBar.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.icu.text.Transliterator;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;
import com.mcxtzhang.indexlib.IndexBar.helper.IIndexBarDataHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Bar of index letters: touching one shows it in the hint view and scrolls to its first row; pinyin by ICU (API 29+). */
public class IndexBar extends View {
    private static final String DEFAULT_INDEX = "ABCDEFGHIJKLMNOPQRSTUVWXYZ#";

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final IIndexBarDataHelper dataHelper = new PinyinHelper();
    private final List<String> indexDatas = new ArrayList<>();
    private List<? extends BaseIndexPinyinBean> mSourceDatas;
    private TextView mPressedShowTextView;
    private boolean needRealIndex;
    private LinearLayoutManager mLayoutManager;
    private int headerViewCount;

    public IndexBar(Context context) {
        this(context, null);
    }

    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        paint.setColor(0xFF666666);
        paint.setTextAlign(Paint.Align.CENTER);
        computeIndex();
    }

    public IndexBar setmPressedShowTextView(TextView textView) {
        mPressedShowTextView = textView;
        return this;
    }

    public IndexBar setNeedRealIndex(boolean needRealIndex) {
        this.needRealIndex = needRealIndex;
        computeIndex();
        return this;
    }

    public IndexBar setmLayoutManager(LinearLayoutManager layoutManager) {
        mLayoutManager = layoutManager;
        return this;
    }

    public IndexBar setHeaderViewCount(int headerViewCount) {
        this.headerViewCount = headerViewCount;
        return this;
    }

    public IndexBar setmSourceDatas(List<? extends BaseIndexPinyinBean> sourceDatas) {
        mSourceDatas = sourceDatas;
        for (BaseIndexPinyinBean bean : sourceDatas) {
            if (bean.isNeedToPinyin()) PinyinHelper.fill(bean);
        }
        computeIndex();
        return this;
    }

    public IIndexBarDataHelper getDataHelper() {
        return dataHelper;
    }

    private void computeIndex() {
        indexDatas.clear();
        if (needRealIndex && mSourceDatas != null) {
            for (BaseIndexPinyinBean bean : mSourceDatas) {
                String tag = bean.getBaseIndexTag();
                if (tag != null && !indexDatas.contains(tag)) indexDatas.add(tag);
            }
        } else {
            for (char c : DEFAULT_INDEX.toCharArray()) indexDatas.add(String.valueOf(c));
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (indexDatas.isEmpty()) return;
        float cell = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) indexDatas.size();
        Paint.FontMetrics metrics = paint.getFontMetrics();
        for (int i = 0; i < indexDatas.size(); i++) {
            float centerY = getPaddingTop() + cell * i + cell / 2;
            canvas.drawText(indexDatas.get(i), getWidth() / 2f, centerY - (metrics.ascent + metrics.descent) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (indexDatas.isEmpty()) return false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                setBackgroundColor(0x39000000);
                float cell = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) indexDatas.size();
                int i = Math.max(0, Math.min(indexDatas.size() - 1, (int) ((event.getY() - getPaddingTop()) / cell)));
                String tag = indexDatas.get(i);
                if (mPressedShowTextView != null) {
                    mPressedShowTextView.setVisibility(VISIBLE);
                    mPressedShowTextView.setText(tag);
                }
                int position = positionOf(tag);
                if (position >= 0 && mLayoutManager != null) mLayoutManager.scrollToPositionWithOffset(position + headerViewCount, 0);
                return true;
            default:
                setBackgroundColor(0);
                if (mPressedShowTextView != null) mPressedShowTextView.setVisibility(GONE);
                return true;
        }
    }

    private int positionOf(String tag) {
        if (mSourceDatas == null) return -1;
        for (int i = 0; i < mSourceDatas.size(); i++) {
            if (tag.equals(mSourceDatas.get(i).getBaseIndexTag())) return i;
        }
        return -1;
    }

    private static class PinyinHelper implements IIndexBarDataHelper {
        private static Transliterator transliterator;

        static void fill(BaseIndexPinyinBean bean) {
            // SuspensionIndexBar makes pinyin with the TinyPinyin library, while this stub uses
            // ICU's Han-Latin rules, so the pinyin, and with it the first-letter tags and sort
            // order, can differ for some characters.
            if (transliterator == null) transliterator = Transliterator.getInstance("Han-Latin/Names; Latin-ASCII; Any-Upper");
            String target = bean.getTarget() == null ? "" : bean.getTarget();
            String pinyin = transliterator.transliterate(target).replace(" ", "");
            bean.setBaseIndexPinyin(pinyin);
            bean.setBaseIndexTag(!pinyin.isEmpty() && pinyin.charAt(0) >= 'A' && pinyin.charAt(0) <= 'Z' ? pinyin.substring(0, 1) : "#");
        }

        @Override
        public IIndexBarDataHelper sortSourceDatas(List<? extends BaseIndexPinyinBean> datas) {
            if (datas == null) return this;
            for (BaseIndexPinyinBean bean : datas) {
                if (bean.isNeedToPinyin()) fill(bean);
            }
            Collections.sort(datas, (a, b) -> {
                boolean aHash = "#".equals(a.getBaseIndexTag()), bHash = "#".equals(b.getBaseIndexTag());
                if (aHash != bHash) return aHash ? 1 : -1;
                return String.valueOf(a.getBaseIndexPinyin()).compareTo(String.valueOf(b.getBaseIndexPinyin()));
            });
            return this;
        }
    }
}
