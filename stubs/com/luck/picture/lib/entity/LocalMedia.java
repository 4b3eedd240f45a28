package com.luck.picture.lib.entity;

/** Stand-in for PictureSelector's LocalMedia (com.luck.picture.lib): a picked picture and its compressed copy. */
public class LocalMedia {

    private final String path;
    private final String compressPath;
    private final boolean compressed;

    public LocalMedia(String path, String compressPath, boolean compressed) {
        this.path = path;
        this.compressPath = compressPath;
        this.compressed = compressed;
    }

    /** The picked picture's Uri, as text. */
    public String getPath() {
        return path;
    }

    /** The absolute path of the compressed JPEG, or null when not compressed. */
    public String getCompressPath() {
        return compressPath;
    }

    public boolean isCompressed() {
        return compressed;
    }
}
