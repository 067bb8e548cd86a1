/*
 * Declares the start, stop and destroy callbacks of a lifecycle listener.
 */
package app.lifecycle.connectivity;

public interface LifecycleListener {

  void onStart();

  void onStop();

  void onDestroy();
}
