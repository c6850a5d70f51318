// Stand-in for ImagePicker: holds the crop frame shapes the picker's crop step knows.
package com.lzy.imagepicker.view;

public final class CropImageView {

    public enum Style {
        /**
         * The library also has CIRCLE.
         */
        RECTANGLE
    }

    private CropImageView() {
    }
}
