/*
 * Banner adapter that binds each URL string to the holder's ImageView with Glide. Each load is
 * tied to the lifecycle of its item view.
 */
package com.brirono.carework.ui.adapter;

import com.bumptech.glide.Glide;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

/**
 * Banner of picture URLs.
 */
public class ImagePersonAdapter extends BannerImageAdapter<String> {

    public ImagePersonAdapter(List<String> urls) {
        super(urls);
    }

    @Override
    public void onBindView(BannerImageHolder holder, String data, int position, int size) {
        Glide.with(holder.itemView).load(data).into(holder.imageView);
    }
}
