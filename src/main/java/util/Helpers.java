package util;

import helpers.ImageTintHelper;

/** The helpers of ImageTintHelper under the name the welcome bindings use. */
public class Helpers extends ImageTintHelper {
}
