// Stand-in for TakePhoto's TakePhotoOptions: a small working replacement written from this app's calls.
package com.jph.takephoto.model;

/** Pick options; correctImage turns photos upright from their EXIF orientation (the system gallery is always used). */
public class TakePhotoOptions {
    private boolean withOwnGallery;
    private boolean correctImage;

    public boolean isCorrectImage() {
        return correctImage;
    }

    public static class Builder {
        private final TakePhotoOptions options = new TakePhotoOptions();

        public Builder setWithOwnGallery(boolean withOwnGallery) {
            options.withOwnGallery = withOwnGallery;
            return this;
        }

        public Builder setCorrectImage(boolean correctImage) {
            options.correctImage = correctImage;
            return this;
        }

        public TakePhotoOptions create() {
            return options;
        }
    }
}
