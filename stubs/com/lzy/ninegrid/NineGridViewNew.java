package com.lzy.ninegrid;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Stand-in for NineGridView (com.lzy.ninegrid): the adapter's pictures, at most maxSize (9 unless
 * set), in square cells three to a row, thumbnails loaded by Glide. A click on cell i calls the
 * adapter's onImageItemClick(context, this, i, pictures).
 */
public class NineGridViewNew extends ViewGroup {

    private static final int COLUMNS = 3;

    private NineGridViewAdapter mAdapter;
    private int mMaxSize = 9;

    public NineGridViewNew(Context context) {
        this(context, null);
    }

    public NineGridViewNew(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(NineGridViewAdapter adapter) {
        mAdapter = adapter;
        fill();
    }

    public void setMaxSize(int maxSize) {
        mMaxSize = maxSize;
        fill();
    }

    private void fill() {
        removeAllViews();
        List<ImageInfo> list = mAdapter == null ? null : mAdapter.getImageInfo();
        if (list == null) {
            return;
        }
        for (int i = 0; i < Math.min(list.size(), mMaxSize); i++) {
            final int index = i;
            ImageView imageView = mAdapter.generateImageView(getContext());
            imageView.setOnClickListener(v -> mAdapter.onImageItemClick(getContext(), this, index, mAdapter.getImageInfo()));
            addView(imageView);
            Glide.with(getContext()).load(list.get(i).thumbnailUrl).into(imageView);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Cells here are always a third of the width, edge to edge with no gap between them, and a
        // single picture gets the same small cell; the library's NineGridView spaces its cells
        // apart and sizes a lone picture separately.
        int cell = width / COLUMNS;
        int count = getChildCount();
        int spec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(spec, spec);
        }
        setMeasuredDimension(width, (count + COLUMNS - 1) / COLUMNS * cell);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cell = (r - l) / COLUMNS;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int left = i % COLUMNS * cell;
            int top = i / COLUMNS * cell;
            child.layout(left, top, left + cell, top + cell);
        }
    }
}
