/*
 * Applies the same weak-reference caching as the long-keyed cache, but over a HashMap with
 * arbitrary keys, so key matching follows the key type's equals and hashCode. Locked methods take
 * the one ReentrantLock; putUnlocked and peek skip it and assume the caller holds it through
 * lock() and unlock(). trimToLevel does nothing here.
 */
package cache;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.locks.ReentrantLock;

public class WeakCache<K, T> implements Cache<K, T> {
    private final HashMap<K, Reference<T>> map = new HashMap<>();
    private final ReentrantLock lock = new ReentrantLock();

    @Override
    public void putUnlocked(K key, T value) {
        this.map.put(key, new WeakReference<>(value));
    }

    @Override
    public boolean removeIfMatches(K key, T value) {
        lock.lock();

        try {
            // Uses identity comparison; get and remove re-enter the lock already held here. If
            // value is null, or the cached value has already been collected, nothing is removed
            // and false is returned.
            if (get(key) == value && value != null) {
                remove(key);
                return true;
            } else {
                return false;
            }
        } finally {
            lock.unlock();
        }
    }

    public void removeAll(Iterable<K> keys) {
        lock.lock();
        try {
            Iterator<K> iterator = keys.iterator();

            while(iterator.hasNext()) {
                K key = iterator.next();
                this.map.remove(key);
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * Removes all elements from the cache
     */
    public void clear() {
        lock.lock();
        try {
            this.map.clear();
        } finally {
            lock.unlock();
        }
    }

    @Override
    public T peek(K key) {
        Reference<T> reference = this.map.get(key);
        return reference != null ? reference.get() : null;
    }

    @Override
    public void trimToLevel(int level) {
    }

    @Override
    public T get(K key) {
        Reference<T> reference;
        lock.lock();
        try{
            reference =  this.map.get(key);
        } finally {
            lock.unlock();
        }

        // A key that is present but whose reference has been cleared returns null, the same as an
        // absent key.
        return reference != null ? reference.get() : null;
    }

    /**
     * Each lock() must be matched by unlock() on the same thread, because ReentrantLock counts
     * holds per thread.
     */
    @Override
    public void lock() {
        lock.lock();
    }

    @Override
    public void put(K key, T value) {
        lock.lock();

        try {
            this.map.put(key, new WeakReference<>(value));
        } finally {
            lock.unlock();
        }
    }

    public void remove(K key) {
        lock.lock();
        try {
            this.map.remove(key);
        } finally {
            lock.unlock();
        }
    }

    @Override
    public void unlock() {
        lock.unlock();
    }
}
