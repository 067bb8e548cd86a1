/*
 * Contract for a keyed cache with paired lock and unlock calls, plus put and peek variants that
 * take no lock.
 */
package cache;

public interface Cache<K, T> {
    T get(K key);
    void put(K key, T value);
    void remove(K key);
    void trimToLevel(int level);
    void lock();
    void unlock();
    void putUnlocked(K key,  T value);
    public T peek(K key);
    public void removeAll(Iterable<K> keys);
    public void clear();
    public boolean removeIfMatches(K key,  T value);
}
