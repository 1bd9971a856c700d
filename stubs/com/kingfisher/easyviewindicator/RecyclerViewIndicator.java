// Stand-in for com.kingfisher.easyviewindicator.RecyclerViewIndicator, which no registry here
// serves. One dot per adapter item; the dot of the RecyclerView's current item is highlighted.
package com.kingfisher.easyviewindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewIndicator extends View {
    private static final int DOT_COLOR = 0xFFBDBDBD;
    private static final int CURRENT_COLOR = 0xFF4A90E2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float gap;
    private RecyclerView recyclerView;
    private RecyclerView.Adapter<?> adapter;
    private int current;

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView view, int dx, int dy) {
            update();
        }
    };

    private final RecyclerView.AdapterDataObserver countObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            requestLayout();
            update();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            onChanged();
        }
    };

    public RecyclerViewIndicator(Context context) {
        this(context, null);
    }

    public RecyclerViewIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerViewIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        radius = 3 * density;
        gap = 6 * density;
    }

    /** Follows the given list: its adapter's item count and its scroll position. */
    public void setRecyclerView(RecyclerView view) {
        if (recyclerView != null) recyclerView.removeOnScrollListener(scrollListener);
        if (adapter != null) adapter.unregisterAdapterDataObserver(countObserver);
        recyclerView = view;
        adapter = view == null ? null : view.getAdapter();
        if (view != null) view.addOnScrollListener(scrollListener);
        if (adapter != null) adapter.registerAdapterDataObserver(countObserver);
        current = 0;
        requestLayout();
        update();
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemCount();
    }

    private void update() {
        if (recyclerView != null && recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int position = manager.findFirstCompletelyVisibleItemPosition();
            if (position == RecyclerView.NO_POSITION) position = manager.findFirstVisibleItemPosition();
            if (position != RecyclerView.NO_POSITION) current = position;
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int n = count();
        int width = (int) Math.ceil(n * 2 * radius + Math.max(0, n - 1) * gap) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(2 * radius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int n = count();
        float total = n * 2 * radius + Math.max(0, n - 1) * gap;
        float x = (getWidth() - total) / 2f + radius;
        float y = getHeight() / 2f;
        for (int i = 0; i < n; i++) {
            paint.setColor(i == current ? CURRENT_COLOR : DOT_COLOR);
            canvas.drawCircle(x, y, radius, paint);
            x += 2 * radius + gap;
        }
    }
}
