package com.luck.picture.lib.entity;

/** Stand-in for PictureSelector's LocalMedia (com.luck.picture.lib): a picked picture and its compressed copy. */
public class LocalMedia {

    private final String compressPath;
    private final boolean compressed;

    public LocalMedia(String compressPath, boolean compressed) {
        this.compressPath = compressPath;
        this.compressed = compressed;
    }

    /** The absolute path of the compressed JPEG, or null when not compressed. */
    public String getCompressPath() {
        return compressPath;
    }

    public boolean isCompressed() {
        return compressed;
    }
}
