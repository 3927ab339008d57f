package util;

import app.ui2.SingleLiveEvent;

/** A single-delivery value holder (see SingleLiveEvent). */
public class ValueHolder<T> extends SingleLiveEvent<T> {
}
