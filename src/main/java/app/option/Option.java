/*
 * Holds a named configuration entry made of a non-empty key, an optional default value, and a
 * callback that writes the key bytes and a value into a MessageDigest. Equality rests on the key
 * string alone. The encoded key is computed lazily and kept in keyBytes, so update can hand it to
 * the callback on every call.
 */
package app.option;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.security.MessageDigest;

import app.common.ArgumentChecks;

/**
 * An immutable class for holding a single configuration value.
 *
 * @param <T> The type of the value stored in the option.
 */
public final class Option<T> {
	/**
	 * A callback that writes an option's key bytes and value into a digest.
	 *
	 * @param <T> The type of the option's value.
	 */
	public interface CacheKeyUpdater<T> {
		void update(@NonNull byte[] keyBytes, @NonNull T value, @NonNull MessageDigest messageDigest);
	}

	@NonNull
	public static <T> Option<T> of(@NonNull String key, @Nullable T value,
	                               @NonNull CacheKeyUpdater<T> updater) {
		return new Option<>(key, value, updater);
	}

	@Nullable
	public T getValue() {
		return value;
	}

	@NonNull
	public static <T> CacheKeyUpdater<T> emptyUpdater() {
		// The unchecked cast works because the shared updater never touches its value argument.
		return (CacheKeyUpdater<T>) EMPTY_UPDATER;
	}

	/**
	 * Options made through keyOnly or withValue use this no-op, so they add nothing to a digest.
	 */
	public static final CacheKeyUpdater<Object> EMPTY_UPDATER = new CacheKeyUpdater<Object>() {
		@Override
		public void update(@NonNull byte[] keyBytes, @NonNull Object value,
		                   @NonNull MessageDigest messageDigest) {
			// Do nothing.
		}
	};

	@Nullable public final T value;
	@NonNull
	public final String key;
	@NonNull
	public final CacheKeyUpdater<T> updater;
	@Nullable
	public volatile byte[] keyBytes;

	public Option(@NonNull String key, @Nullable T value, @NonNull CacheKeyUpdater<T> updater) {
		this.key = ArgumentChecks.checkNotEmpty(key);
		this.value = value;
		this.updater = ArgumentChecks.checkNotNull(updater);
	}

	@NonNull
	public static <T> Option<T> keyOnly(@NonNull String key) {
		return new Option<>(key, null, emptyUpdater());
	}

	@NonNull
	public static <T> Option<T> withValue(@NonNull String key, @NonNull T value) {
		return new Option<>(key, value, emptyUpdater());
	}

	@NonNull
	public final byte[] getKeyBytes() {
		// Encoded on first use; concurrent callers may each encode and assign, but the same key
		// always yields the same bytes.
		if (keyBytes == null) {
			keyBytes = key.getBytes(CacheKey.CHARSET);
		}
		return keyBytes;
	}

	@Override
	public boolean equals(Object o) {
		// Only the key is compared, so two options with the same key but different defaults or
		// updaters are equal and share one slot in an Options map.
		if (o instanceof Option) {
			Option<?> other = (Option<?>) o;
			return key.equals(other.key);
		}
		return false;
	}

	@Override
	public int hashCode() {
		return key.hashCode();
	}

	@Override
	public String toString() {
		return "Option{" + "key='" + key + '\'' + '}';
	}

	/**
	 * Passes the given value, not this option's own default, to the updater.
	 */
	public void update(@NonNull T value, @NonNull MessageDigest messageDigest) {
		updater.update(getKeyBytes(), value, messageDigest);
	}
}
