/*
 * Caches values under primitive long keys through weak references, so a stored value can be
 * collected and later reads then return null. One ReentrantLock guards most operations; because it
 * is reentrant, removeIfMatches can call get and remove while already holding it. The unlocked
 * variants, peek and putUnlocked, touch the map directly and rely on the caller having bracketed
 * them with lock() and unlock().
 */
package cache;

import org.greenrobot.greendao.internal.LongHashMap;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.concurrent.locks.ReentrantLock;

public class LongKeyCache<T> implements Cache<Long, T>{

    /**
     * Maps each key to a weak reference rather than to the value itself; a present key whose
     * reference has been cleared reads the same as a missing key.
     */
    private final LongHashMap<Reference<T>> references = new LongHashMap<>();
    private final ReentrantLock lock = new ReentrantLock();

    public void removeAll(Iterable<Long> keys) {
        lock.lock();
        try {
            Iterator<Long> iterator = keys.iterator();

            while(iterator.hasNext()) {
                long key = iterator.next();
                this.references.remove(key);
            }
        } finally {
            lock.unlock();
        }
    }

    public void clear() {
        lock.lock();
        try {
            references.clear();
        } finally {
            lock.unlock();
        }
    }

    /**
     * Removes nothing; it only forwards level to the map's reserveRoom while holding the lock.
     */
    public void trimToLevel(int level) {
        lock.lock();
        try {
            references.reserveRoom(level);
        } finally {
            lock.unlock();
        }
    }

    @Override
    public boolean removeIfMatches(Long key, T value) {
        lock.lock();

        try {
            // Compares by identity, not equals. A null value never matches, and a collected entry
            // makes get return null, so both cases return false without removing anything.
            if (get(key) == value && value != null) {
                remove(key);
                return true;
            }

            return false;
        } finally {
            lock.unlock();
        }
    }

    @Override
    public T get(Long key) {
        return this.getByKey(key.longValue());
    }

    public T getByKey(long key) {
        Reference<T> reference;
        lock.lock();
        try {
            reference = references.get(key);
        } finally {
            lock.unlock();
        }
        // The reference is dereferenced after the lock is released; a value collected by then
        // still yields null.
        return reference != null ? reference.get() : null;
    }

    public T peekByKey(long key) {
        Reference<T> reference = references.get(key);
        return reference != null ? reference.get() : null;
    }

    @Override
    public T peek(Long key) {
        return peekByKey(key.longValue());
    }

    public void put(Long key, T value) {
        this.putByKey(key.longValue(), value);
    }

    public void putByKey(long key, T value) {
        lock.lock();

        try {
            this.references.put(key, new WeakReference<>(value));
        } finally {
            lock.unlock();
        }

    }

    @Override
    public void lock() {
        lock.lock();
    }

    public void putRawByKey(long key, T value) {
        references.put(key, new WeakReference<>(value));
    }

    @Override
    public void putUnlocked(Long key, T value) {
        this.putRawByKey(key.longValue(), value);
    }

    @Override
    public void remove(Long key) {
        lock.lock();

        try {
            references.remove(key);

        } finally {
            lock.unlock();
        }

    }

    @Override
    public void unlock() {
        lock.unlock();
    }
}
