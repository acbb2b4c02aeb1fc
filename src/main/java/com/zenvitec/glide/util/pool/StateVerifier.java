package com.zenvitec.glide.util.pool;

/**
 * Determines whether or not an object has been recycled.
 */
public abstract class StateVerifier {
  /**
   * The private constructor limits subclasses to the nested implementation.
   */
  private StateVerifier() {}

  public static StateVerifier newInstance() {
    return new DefaultStateVerifier();
  }

  /**
   * Package-private, so only code in this package, such as the pools, can change the recycled
   * state.
   */
  abstract void setRecycled(boolean isRecycled);

  /**
   * Throws an unchecked exception if the containing object has been recycled.
   */
  public abstract void throwIfRecycled();

  private static class DefaultStateVerifier extends StateVerifier {
    /**
     * Volatile, so a release on one thread is seen by throwIfRecycled on another.
     */
    private volatile boolean isReleased;

    DefaultStateVerifier() {}

    @Override
    void setRecycled(boolean isRecycled) {
      isReleased = isRecycled;
    }

    @Override
    public void throwIfRecycled() {
      if (isReleased) {
        throw new IllegalStateException("Already released");
      }
    }
  }
}
