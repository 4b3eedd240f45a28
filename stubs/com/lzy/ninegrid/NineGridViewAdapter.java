package com.lzy.ninegrid;

import android.content.Context;
import android.widget.ImageView;

import java.util.List;

/** Stand-in for NineGridView's NineGridViewAdapter (com.lzy.ninegrid): the pictures of a grid, its cells and their clicks. */
public class NineGridViewAdapter {

    protected Context context;
    private List<ImageInfo> imageInfo;

    public NineGridViewAdapter(Context context, List<ImageInfo> imageInfo) {
        this.context = context;
        this.imageInfo = imageInfo;
    }

    /** Called when cell index is clicked; does nothing here. */
    protected void onImageItemClick(Context context, NineGridViewNew nineGridView, int index, List<ImageInfo> imageInfo) {
    }

    /** Makes the view of one cell. */
    protected ImageView generateImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    public List<ImageInfo> getImageInfo() {
        return imageInfo;
    }

    public void setImageInfoList(List<ImageInfo> imageInfo) {
        this.imageInfo = imageInfo;
    }
}
