/*
 * Wraps one value as a key. Equality and hash come from the wrapped object's equals and hashCode,
 * while b feeds the bytes of its toString() into a MessageDigest.
 */
package app.signature;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

import app.option.c_2;
import y.j_2;

/**
 * 封装任意对象类型，利用 Object 类的 toString 方法
 */
public final class ObjectKey implements c_2 {
    public final Object object;

    public ObjectKey(@NonNull Object object) {
        this.object = j_2.d(object);
    }

    @Override
    public void b(@NonNull MessageDigest messageDigest) {
        // The digest uses toString but equality uses equals, so two equal objects with different
        // toString output produce different digests.
        messageDigest.update(object.toString().getBytes(a));
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ObjectKey) {
            ObjectKey other = (ObjectKey) o;
            return object.equals(other.object);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return object.hashCode();
    }

    @Override
    public String toString() {
        return "ObjectKey{"
                + "object=" + object
                + '}';
    }
}
