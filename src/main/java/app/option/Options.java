/*
 * Maps options to chosen values and falls back to each option's default on lookup. It feeds every
 * stored entry into a digest through that option's updater, and because Option equality rests on
 * the key, entries match by key string only.
 */
package app.option;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import java.security.MessageDigest;

import app.common.OptionArrayMap;

/**
 * A collection of options and their values.
 */
public final class Options implements CacheKey {
	public final ArrayMap<Option<?>, Object> values = new OptionArrayMap<>();

	@Override
	public void updateDigest(@NonNull MessageDigest messageDigest) {
		// Entries are visited in the map's index order, so the digest depends on that order as
		// well as on the contents.
		for (int i = 0; i < values.size(); i++) {
			Option<?> key = values.keyAt(i);
			Object value = values.valueAt(i);
			updateEntry(key, value, messageDigest);
		}
	}

	@SuppressWarnings("unchecked")
	public static <T> void updateEntry(@NonNull Option<T> key, @NonNull Object value,
	                                   @NonNull MessageDigest messageDigest) {
		// The cast is unchecked; a value of the wrong type surfaces only when the updater uses it.
		key.update((T) value, messageDigest);
	}

	/** Returns the stored value, or the option's own value when none is stored. */
	@Nullable
	@SuppressWarnings("unchecked")
	public <T> T get(@NonNull Option<T> option) {
		// containsKey is checked instead of testing the result for null. Example: with a default
		// of 5 and nothing stored this gives 5; after put(option, 7) it gives 7.
		return values.containsKey(option) ? (T) values.get(option) : option.getValue();
	}

	public void putAll(@NonNull Options other) {
		// Entries from other replace entries here whose option has the same key.
		values.putAll(other.values);
	}

	@NonNull
	public <T> Options put(@NonNull Option<T> option, @NonNull T value) {
		values.put(option, value);
		return this;
	}

	@Override
	public boolean equals(Object o) {
		if (o instanceof Options) {
			Options other = (Options) o;
			return values.equals(other.values);
		}
		return false;
	}

	@Override
	public int hashCode() {
		return values.hashCode();
	}

	@Override
	public String toString() {
		return "Options{" + "values=" + values + '}';
	}
}
