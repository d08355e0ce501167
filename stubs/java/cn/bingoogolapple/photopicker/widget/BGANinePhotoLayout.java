// Stand-in for BGAPhotoPicker's BGANinePhotoLayout: a small working replacement written from this app's calls.
package cn.bingoogolapple.photopicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/** Read-only grid of up to nine photos, three a row; a tap reports the photo to the delegate. */
public class BGANinePhotoLayout extends FrameLayout {
    private ArrayList<String> mData = new ArrayList<>();
    private Delegate mDelegate;
    private int mCurrentClickItemPosition;

    public BGANinePhotoLayout(Context context) {
        super(context);
    }

    public BGANinePhotoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public void setData(ArrayList<String> photos) {
        mData = photos == null ? new ArrayList<String>() : photos;
        removeAllViews();
        for (int i = 0; i < mData.size() && i < 9; i++) {
            final int position = i;
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setBackgroundColor(0xFFEEEEEE);
            image.setOnClickListener(v -> {
                mCurrentClickItemPosition = position;
                if (mDelegate != null) mDelegate.onClickNinePhotoItem(this, v, position, mData.get(position), mData);
            });
            addView(image);
            Glide.with(getContext()).load(mData.get(i)).into(image);
        }
    }

    public ArrayList<String> getData() {
        return mData;
    }

    public int getItemCount() {
        return mData.size();
    }

    public String getCurrentClickItem() {
        return mData.get(mCurrentClickItemPosition);
    }

    public int getCurrentClickItemPosition() {
        return mCurrentClickItemPosition;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? 3 * dp(this, 96) : MeasureSpec.getSize(widthMeasureSpec), measureGrid(this, widthMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        layoutGrid(this);
    }

    static int dp(View view, int dp) {
        return (int) (dp * view.getResources().getDisplayMetrics().density);
    }

    private static int cellSize(ViewGroup grid, int width) {
        return Math.max(0, (width - grid.getPaddingLeft() - grid.getPaddingRight() - 2 * dp(grid, 4)) / 3);
    }

    static int measureGrid(ViewGroup grid, int widthMeasureSpec) {
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? 3 * dp(grid, 96) : MeasureSpec.getSize(widthMeasureSpec);
        int cell = cellSize(grid, width);
        int count = grid.getChildCount();
        for (int i = 0; i < count; i++) {
            grid.getChildAt(i).measure(MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY));
        }
        int rows = (count + 2) / 3;
        return rows == 0 ? 0 : grid.getPaddingTop() + grid.getPaddingBottom() + rows * cell + (rows - 1) * dp(grid, 4);
    }

    static void layoutGrid(ViewGroup grid) {
        int cell = cellSize(grid, grid.getWidth());
        int gap = dp(grid, 4);
        for (int i = 0; i < grid.getChildCount(); i++) {
            int x = grid.getPaddingLeft() + (i % 3) * (cell + gap);
            int y = grid.getPaddingTop() + (i / 3) * (cell + gap);
            grid.getChildAt(i).layout(x, y, x + cell, y + cell);
        }
    }

    public interface Delegate {
        void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models);
    }
}
