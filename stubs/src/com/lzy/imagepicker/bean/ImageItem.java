// Stand-in for ImagePicker: one picked picture, returned in the picker's result extras.
package com.lzy.imagepicker.bean;

import java.io.Serializable;

/**
 * Lacks the library's equals override.
 */
public class ImageItem implements Serializable {
    /** Absolute path of the picture file. */
    public String path;
}
