package com.zenvitec.glide.util;

import com.bumptech.glide.util.Util;

/**
 * A key for storing and retrieving data using a combination of two (or three) Classes. This is generally for use in maps
 * where the values are dependent on two (or three) different classes.
 */
public class MultiClassKey {
  private Class<?> first;
  private Class<?> second;
  private Class<?> third;

  public MultiClassKey() { }

  public MultiClassKey(Class<?> first, Class<?> second) {
    set(first, second);
  }

  public MultiClassKey(Class<?> first, Class<?> second, Class<?> third) {
    set(first, second, third);
  }

  public void set(Class<?> first, Class<?> second) {
    set(first, second, null);
  }

  public void set(Class<?> first, Class<?> second, Class<?> third) {
    this.first = first;
    this.second = second;
    this.third = third;
  }

  @Override
  public String toString() {
    // This string lists only first and second.
    return "MultiClassKey{" + "first=" + first + ", second=" + second + '}';
  }

  @Override
  public boolean equals(Object o) {
    // equals compares classes with equals, and third may be null on both sides.
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    MultiClassKey related = (MultiClassKey) o;
    return first.equals(related.first) && second.equals(related.second) && Util.bothNullOrEqual(third, related.third);
  }

  @Override
  public int hashCode() {
    // The hash is built as (first * 31 + second) * 31 + third, with a null third counting as 0, so
    // it matches equals.
    int result = first.hashCode() * 31 + + second.hashCode();
    result = 31 * result + ((third != null) ? third.hashCode() : 0);
    return result;
  }
}
