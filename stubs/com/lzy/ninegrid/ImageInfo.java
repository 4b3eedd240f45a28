package com.lzy.ninegrid;

/** Stand-in for NineGridView's ImageInfo (com.lzy.ninegrid): one picture of the grid. */
public class ImageInfo {

    public String thumbnailUrl;
    public String bigImageUrl;
}
