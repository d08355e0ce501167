// Stand-in for TakePhoto's TImage: a small working replacement written from this app's calls.
package com.jph.takephoto.model;

/** One picked photo, by the path of its compressed copy. */
public class TImage {
    private final String compressPath;

    public TImage(String compressPath) {
        this.compressPath = compressPath;
    }

    public String getCompressPath() {
        return compressPath;
    }
}
