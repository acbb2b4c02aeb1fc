package com.zenvitec.glide.util.pool;

import androidx.core.util.Pools;

import java.util.ArrayList;
import java.util.List;

/**
 * Factory methods for creating {@link Pools.Pool} instances that create objects through a
 * {@link FactoryPools.Factory} when empty and mark {@link FactoryPools.Poolable} objects as recycled
 * or in use through their {@link StateVerifier}.
 */
public final class FactoryPools {

  public interface Poolable {
    StateVerifier getVerifier();
  }

  public interface Factory<T> {
    T create();
  }

  public interface Resetter<T> {

    void reset(T object);
  }

  /**
   * A single shared instance serves every type because it never touches its argument.
   */
  private static final Resetter<Object> noOpResetter = new Resetter<Object>() {
    @Override
    public void reset(Object object) {
      // Do nothing.
    }
  };

  /**
   * Returns a thread safe {@link Pools.Pool} of lists that holds at most 20 released lists.
   */
  public static <T> Pools.Pool<List<T>> threadSafeList() {
    final int defaultMaxPoolSize = 20;
    return threadSafeList(defaultMaxPoolSize);
  }

  /**
   * Returns a thread safe {@link Pools.Pool} of lists that holds at most {@code maxPoolSize}
   * released lists and clears each list on release.
   */
  public static <T> Pools.Pool<List<T>> threadSafeList(int maxPoolSize) {
    return FactoryPools.createPool(
        new Pools.SynchronizedPool<List<T>>(maxPoolSize),
        new Factory<List<T>>() {
          @Override
          public List<T> create() {
            return new ArrayList<>();
          }
        },
        new Resetter<List<T>>() {
          @Override
          public void reset(List<T> object) {
            // Lists are emptied on release, so pooled lists keep no references to old elements.
            object.clear();
          }
        });
  }

  private FactoryPools() {
    // Prevents instantiation.
  }

  /**
   * Creates a new {@link Pools.Pool} using the given {@link Pools.Pool} and {@link FactoryPools.Factory}.
   *
   * @param pool    The underlying pool to delegate acquire and release calls to.
   * @param factory The factory to use to create new instances when {@link Pools.Pool#acquire()} is called and the underlying pool is empty.
   */
  private static <T extends Poolable> Pools.Pool<T> withNoOpResetter(Pools.Pool<T> pool,
      Factory<T> factory) {
    return createPool(pool, factory, FactoryPools.<T>noOpResetter());
  }

  private static <T> Pools.Pool<T> createPool(Pools.Pool<T> pool, Factory<T> factory,
      Resetter<T> resetter) {
    return new RecyclingPool<T>(pool, factory, resetter);
  }

  private static <T> Resetter<T> noOpResetter() {
    // This unchecked cast holds because the shared resetter ignores the object it is given.
    return (Resetter<T>) noOpResetter;
  }

  public static <T extends Poolable> Pools.Pool<T> simple(int size, Factory<T> factory) {
    return withNoOpResetter(new Pools.SimplePool<T>(size), factory);
  }

  public static <T extends Poolable> Pools.Pool<T> threadSafe(int size, Factory<T> factory) {
    return withNoOpResetter(new Pools.SynchronizedPool<T>(size), factory);
  }

  /**
   * A pool that delegates to another pool, creates instances when it is empty, resets instances on
   * release and updates the recycled state of {@link Poolable} instances.
   */
  private static final class RecyclingPool<T> implements Pools.Pool<T> {
    private final Factory<T> factory;
    private final Resetter<T> resetter;
    private final Pools.Pool<T> pool;

    RecyclingPool(Pools.Pool<T> pool, Factory<T> factory,
        Resetter<T> resetter) {
      this.pool = pool;
      this.factory = factory;
      this.resetter = resetter;
    }

    @Override
    public T acquire() {
      T result = pool.acquire();
      if (result == null) {
        // An empty pool is never reported to callers; the factory always supplies an instance
        // instead.
        result = factory.create();
      }
      // Each acquired Poolable is marked live, so throwIfRecycled passes until the object is
      // released again.
      if (result instanceof Poolable) {
        ((Poolable) result).getVerifier().setRecycled(false /*isRecycled*/);
      }
      return result;
    }

    @Override
    public boolean release(T instance) {
      if (instance instanceof Poolable) {
        ((Poolable) instance).getVerifier().setRecycled(true /*isRecycled*/);
      }
      resetter.reset(instance);
      // The wrapped pool decides whether the instance is kept, and its result is returned
      // unchanged.
      return pool.release(instance);
    }
  }
}
