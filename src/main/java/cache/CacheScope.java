/*
 * Two cache scope values, Session and None, with no behavior attached.
 */
package cache;

public enum CacheScope {
    Session, None
}
