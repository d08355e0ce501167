// Stand-in for TakePhoto's TResult: a small working replacement written from this app's calls.
package com.jph.takephoto.model;

import java.util.ArrayList;

/** The photos of one pick or capture. */
public class TResult {
    private final ArrayList<TImage> images;

    public TResult(ArrayList<TImage> images) {
        this.images = images;
    }

    public ArrayList<TImage> getImages() {
        return images;
    }

    public TImage getImage() {
        return images.isEmpty() ? null : images.get(0);
    }
}
