package util;

import app.ui2.AppUtils;

/** AppUtils' key tests (isDpadLeftKey, isDpadRightKey, isDpadCenterKey, ...) and a shared flag. */
public class KeyUtils extends AppUtils {
    public static final ValueHolder<Boolean> flag = new ValueHolder<>();
}
