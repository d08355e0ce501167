/*
 * Scrolls one child freely on both axes. The child is measured with no size limit, a drag moves
 * the scroll offset directly, and a fast release starts an OverScroller fling that computeScroll
 * advances frame by frame. onInterceptTouchEvent decides when a gesture becomes a drag and hands
 * it to onTouchEvent, and the two share lastX, lastY and dragging. Every offset passes through
 * scrollTo, which clamps it to the child's size, and each change is reported to the listener set
 * through setScrollViewListenner.
 */
package haha.client.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.OverScroller;

/** Container that scrolls its single child both horizontally and vertically. */
public class HVScrollView extends FrameLayout {

    public interface ScrollViewListener {
        void onScrollChanged(HVScrollView view, int x, int y, int oldX, int oldY);
    }

    private ScrollViewListener scrollViewListener;
    private final OverScroller scroller;
    private final int touchSlop;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;
    private VelocityTracker velocityTracker;
    private float lastX;
    private float lastY;
    private boolean dragging;

    public HVScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    public void setScrollViewListenner(ScrollViewListener listener) {
        this.scrollViewListener = listener;
    }

    @Override
    protected void measureChild(View child, int parentWidthMeasureSpec, int parentHeightMeasureSpec) {
        // No size hint: a RecyclerView child lays out every row and column, not just a screenful.
        child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
    }

    @Override
    protected void measureChildWithMargins(View child, int parentWidthMeasureSpec, int widthUsed,
                                           int parentHeightMeasureSpec, int heightUsed) {
        // Margins and used space are ignored, so whichever measuring entry point is called, the
        // child gets the same unlimited specs.
        measureChild(child, parentWidthMeasureSpec, parentHeightMeasureSpec);
    }

    /**
     * The largest horizontal offset is the child width less the inner width, never below zero, and
     * 0 with no child. Example: a 1000 px child in a 400 px view with 20 px padding on each side
     * gives 1000 - 360 = 640.
     */
    private int getMaxScrollX() {
        return getChildCount() == 0 ? 0 : Math.max(0, getChildAt(0).getWidth() - (getWidth() - getPaddingLeft() - getPaddingRight()));
    }

    private int getMaxScrollY() {
        return getChildCount() == 0 ? 0 : Math.max(0, getChildAt(0).getHeight() - (getHeight() - getPaddingTop() - getPaddingBottom()));
    }

    @Override
    public void scrollTo(int x, int y) {
        // Clamps both axes to 0..max, so drags and flings never show space past the child; in the
        // example above, scrollTo(700, -5) lands on (640, 0).
        super.scrollTo(Math.max(0, Math.min(x, getMaxScrollX())), Math.max(0, Math.min(y, getMaxScrollY())));
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = ev.getX();
                lastY = ev.getY();
                // A touch that lands while a fling is still running counts as a drag at once, so
                // the DOWN itself goes to onTouchEvent, which aborts the fling.
                dragging = !scroller.isFinished();
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getX() - lastX) > touchSlop || Math.abs(ev.getY() - lastY) > touchSlop) {
                    dragging = true;
                    // The start point is reset once the slop is crossed, so the first drag step
                    // does not jump by the slop distance.
                    lastX = ev.getX();
                    lastY = ev.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                lastX = ev.getX();
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // The offset moves opposite to the finger: a finger moving 30 px left raises
                // scrollX by 30. The int cast drops fractions on each step.
                scrollTo(getScrollX() + (int) (lastX - ev.getX()), getScrollY() + (int) (lastY - ev.getY()));
                lastX = ev.getX();
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                // Velocity is in px per second, capped at the system maximum. A fling starts when
                // either axis beats the minimum, with signs flipped as for drags and bounds
                // matching scrollTo.
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                int vx = (int) velocityTracker.getXVelocity();
                int vy = (int) velocityTracker.getYVelocity();
                if (Math.abs(vx) > minFlingVelocity || Math.abs(vy) > minFlingVelocity) {
                    scroller.fling(getScrollX(), getScrollY(), -vx, -vy, 0, getMaxScrollX(), 0, getMaxScrollY());
                    postInvalidateOnAnimation();
                }
                // fall through
            case MotionEvent.ACTION_CANCEL:
                // UP falls through to here, so both endings reset dragging and recycle the
                // tracker; a new tracker is obtained on the next event.
                dragging = false;
                velocityTracker.recycle();
                velocityTracker = null;
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        // While the fling runs, each frame moves to the fling's current point and asks for another
        // frame; the loop ends once computeScrollOffset returns false.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidateOnAnimation();
        }
    }
}
