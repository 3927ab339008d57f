/*
 * Mutable holder for one value of any type; toString gives "null" when empty, and serialization
 * succeeds only if the value itself is serializable.
 */
package app.wrapper;

import java.io.Serializable;

public final class ValueBox<T> implements Serializable {
  public T value;

  @Override
  public String toString() {
    return String.valueOf(value);
  }
}
