/*
 * getCount, getItem and getView all split positions at mList.size(). Lower positions are pictures
 * loaded from local file paths, and the single position after them is the add cell. MAX caps how
 * many cells can hold pictures before the add cell disappears.
 */
package com.brirono.carework.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.brirono.carework.R;

import java.io.File;
import java.util.ArrayList;

/**
 * Picture grid of the feedback screens: one cell per picked picture, plus a last "add" cell while
 * fewer than MAX pictures are picked.
 */
public class GridViewAdapter extends BaseAdapter {
    private static final int MAX = 6;
    private Context mContext;
    private ArrayList<String> mList;

    public GridViewAdapter(Context context, ArrayList<String> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        // Example: with 4 pictures the count is 5 and position 4 is the add cell; with 6 pictures
        // the count stays 6 and no add cell appears.
        return mList.size() < MAX ? mList.size() + 1 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        // The add cell has no data, so its position maps to null.
        return position < mList.size() ? mList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is reused when given; the root of item_grid_pic must be an ImageView for
        // this cast to work.
        ImageView view = (ImageView) (convertView != null ? convertView
                : LayoutInflater.from(mContext).inflate(R.layout.item_grid_pic, parent, false));
        if (position < mList.size()) {
            // Entries are treated as local file paths, not URLs.
            Glide.with(mContext).load(new File(mList.get(position))).into(view);
        } else {
            // Clear first: a recycled view may still have a Glide load pending that would
            // otherwise replace the add icon when it finishes.
            Glide.with(mContext).clear(view);
            view.setImageResource(android.R.drawable.ic_input_add);
        }
        return view;
    }
}
