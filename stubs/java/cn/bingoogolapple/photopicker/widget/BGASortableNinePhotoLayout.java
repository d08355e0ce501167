// Stand-in for BGAPhotoPicker's BGASortableNinePhotoLayout: a small working replacement written from this app's calls.
package cn.bingoogolapple.photopicker.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/** Editable photo grid with a "+" cell and delete marks; when sortable, long-press a photo, then tap where it goes. */
public class BGASortableNinePhotoLayout extends FrameLayout {
    private ArrayList<String> mData = new ArrayList<>();
    private Delegate mDelegate;
    private int mMaxItemCount = 9;
    private boolean mEditable = true, mPlusEnable = true, mSortable = true;
    private int mPicked = -1;

    public BGASortableNinePhotoLayout(Context context) {
        super(context);
        rebuild();
    }

    public BGASortableNinePhotoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        rebuild();
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public void setData(ArrayList<String> photos) {
        mData = photos == null ? new ArrayList<String>() : photos;
        rebuild();
    }

    public void addMoreData(ArrayList<String> photos) {
        if (photos != null) mData.addAll(photos);
        rebuild();
    }

    public ArrayList<String> getData() {
        return mData;
    }

    public int getItemCount() {
        return mData.size();
    }

    public int getMaxItemCount() {
        return mMaxItemCount;
    }

    public void setMaxItemCount(int maxItemCount) {
        mMaxItemCount = maxItemCount;
        rebuild();
    }

    public void removeItem(int position) {
        mData.remove(position);
        rebuild();
    }

    public boolean isEditable() {
        return mEditable;
    }

    public void setEditable(boolean editable) {
        mEditable = editable;
        rebuild();
    }

    public boolean isPlusEnable() {
        return mPlusEnable;
    }

    public void setPlusEnable(boolean plusEnable) {
        mPlusEnable = plusEnable;
        rebuild();
    }

    public boolean isSortable() {
        return mSortable;
    }

    public void setSortable(boolean sortable) {
        mSortable = sortable;
        rebuild();
    }

    private void rebuild() {
        removeAllViews();
        mPicked = -1;
        for (int i = 0; i < mData.size(); i++) {
            final int position = i;
            FrameLayout cell = new FrameLayout(getContext());
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setBackgroundColor(0xFFEEEEEE);
            image.setOnClickListener(v -> onPhotoClick(v, position));
            // Here a photo is moved by a long press and then a tap on the target cell.
            // BGAPhotoPicker instead lets the user drag a photo to its new place.
            image.setOnLongClickListener(v -> {
                if (!mEditable || !mSortable) return false;
                mPicked = position;
                cell.setAlpha(0.5f);
                return true;
            });
            cell.addView(image, new LayoutParams(-1, -1));
            Glide.with(getContext()).load(mData.get(i)).into(image);
            if (mEditable) {
                TextView delete = new TextView(getContext());
                delete.setText("×");
                delete.setTextColor(Color.WHITE);
                delete.setBackgroundColor(0x99000000);
                delete.setGravity(Gravity.CENTER);
                delete.setOnClickListener(v -> {
                    if (mDelegate != null) mDelegate.onClickDeleteNinePhotoItem(this, v, position, mData.get(position), mData);
                });
                int size = BGANinePhotoLayout.dp(this, 20);
                cell.addView(delete, new LayoutParams(size, size, Gravity.TOP | Gravity.END));
            }
            addView(cell);
        }
        if (mEditable && mPlusEnable && mData.size() < mMaxItemCount) {
            TextView plus = new TextView(getContext());
            plus.setText("+");
            plus.setTextSize(36);
            plus.setTextColor(0xFF999999);
            plus.setBackgroundColor(0xFFEEEEEE);
            plus.setGravity(Gravity.CENTER);
            plus.setOnClickListener(v -> {
                if (mDelegate != null) mDelegate.onClickAddNinePhotoItem(this, v, mData.size(), mData);
            });
            addView(plus);
        }
    }

    private void onPhotoClick(View view, int position) {
        if (mPicked >= 0) {
            String moved = mData.remove(mPicked);
            mData.add(position, moved);
            rebuild();
        } else if (mDelegate != null) {
            mDelegate.onClickNinePhotoItem(this, view, position, mData.get(position), mData);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? 3 * BGANinePhotoLayout.dp(this, 96) : MeasureSpec.getSize(widthMeasureSpec), BGANinePhotoLayout.measureGrid(this, widthMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        BGANinePhotoLayout.layoutGrid(this);
    }

    public interface Delegate {
        void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models);

        void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models);

        void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models);
    }
}
