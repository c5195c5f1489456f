package app.pool;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.util.Pools;

import java.util.ArrayList;
import java.util.List;

/**
 * Utility methods to create common instances of {@link androidx.core.util.Pools.Pool} types.
 */
public final class ObjectPools {

  /**
   * An object whose {@link PoolState} is updated when it is acquired from or released to a pool.
   */
  public interface Poolable {
    @NonNull
    PoolState getPoolState();
  }

  /**
   * Creates a Pool of {@link List}s using the default pool size.
   *
   * @param <T> The type of data stored in the list.
   * @see #createListPool(int)
   */
  @NonNull
  public static <T> Pools.Pool<List<T>> createDefaultListPool() {
    // Keeps at most 20 idle lists; releases beyond that are not retained.
    return createListPool(20);
  }

  /**
   * Creates a Pool of {@link List}s.
   *
   * <p>When released to the pool, the list will be cleared.
   *
   * @param <T> The type of data stored in the list.
   */
  @NonNull
  public static <T> Pools.Pool<List<T>> createListPool(int maxSize) {
    // SynchronizedPool lets acquire and release be called from several threads.
    Pools.Pool<List<T>> pool = new Pools.SynchronizedPool<>(maxSize);
    Factory<List<T>> factory =
        new Factory<List<T>>() {
          @Override
          @NonNull
          public List<T> create() {
            return new ArrayList<>();
          }
        };
    Resetter<List<T>> resetter =
        new Resetter<List<T>>() {
          @Override
          public void reset(@NonNull List<T> object) {
            // Clearing on release means acquired lists are always empty, and released lists drop
            // their element references.
            object.clear();
          }
        };

    return newPool(pool, factory, resetter);
  }

  /**
   * Creates a Pool of {@link Poolable} objects constructed using the provided {@link
   * Factory}.
   */
  @NonNull
  public static <T extends Poolable> Pools.Pool<T> createPool(int maxSize, @NonNull Factory<T> factory) {
    Pools.Pool<T> pool = new Pools.SynchronizedPool<>(maxSize);
    return withFactory(pool, factory);
  }

  /**
   * Like {@link #createPool(int, Factory)}, except that the provided pool and factory will be used to
   * create the new pool.
   */
  @NonNull
  public static <T extends Poolable> Pools.Pool<T> withFactory(@NonNull Pools.Pool<T> pool, @NonNull Factory<T> factory) {
    // No reset is done here, so Poolable objects must clear their own state before or after
    // release.
    return newPool(pool, factory, noOpResetter());
  }

  /**
   * Like {@link #createPool(int, Factory)}, except that the provided pool, factory, and resetter will
   * be used to create the new pool.
   */
  @NonNull
  public static <T> Pools.Pool<T> newPool(
      @NonNull Pools.Pool<T> pool, @NonNull Factory<T> factory, @NonNull Resetter<T> resetter) {
    return new PoolWrapper<>(pool, factory, resetter);
  }

  /**
   * An interface that can be used to create new instances for acquisition from a pool.
   */
  public interface Factory<T> {
    T create();
  }

  /**
   * An interface that can be used to reset state on a poolable object.
   */
  public interface Resetter<T> {
    void reset(@NonNull T object);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static <T> Resetter<T> noOpResetter() {
    // One shared instance serves every type. The cast cannot fail in use because the no-op never
    // reads its argument.
    return (Resetter<T>) NO_OP_RESETTER;
  }

  public static final Resetter<Object> NO_OP_RESETTER =
      new Resetter<Object>() {
        @Override
        public void reset(@NonNull Object object) {}
      };

  public static final class PoolWrapper<T> implements Pools.Pool<T> {

    public final Pools.Pool<T> pool;
    public final Factory<T> factory;
    public final Resetter<T> resetter;

    public PoolWrapper(
        @NonNull Pools.Pool<T> pool, @NonNull Factory<T> factory, @NonNull Resetter<T> resetter) {
      this.pool = pool;
      this.factory = factory;
      this.resetter = resetter;
    }

    @Override
    public T acquire() {
      // An empty pool falls back to the factory, so acquire returns null only if the factory does.
      T result = pool.acquire();
      if (result == null) {
        result = factory.create();
        if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
          Log.v("FactoryPools", "Created new " + result.getClass());
        }
      }
      // Marked out of the pool on every acquire, whether the object was newly created or reused.
      if (result instanceof Poolable) {
        ((Poolable) result).getPoolState().setInPool(false);
      }
      return result;
    }

    @Override
    public boolean release(@NonNull T instance) {
      // Marked in-pool and reset before being offered. If the pool is full, release returns false,
      // yet the object stays marked and reset.
      if (instance instanceof Poolable) {
        ((Poolable) instance).getPoolState().setInPool(true);
      }
      // Releasing an instance already in the androidx pool throws IllegalStateException, after
      // this reset has run.
      resetter.reset(instance);
      return pool.release(instance);
    }
  }
}
