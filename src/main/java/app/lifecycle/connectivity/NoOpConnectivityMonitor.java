/*
 * A connectivity monitor that does nothing on start, stop or destroy; the factory returns it when
 * network state permission is missing.
 */
package app.lifecycle.connectivity;

import com.bumptech.glide.manager.ConnectivityMonitor;

class NoOpConnectivityMonitor implements ConnectivityMonitor {

  @Override
  public void onStart() {
    // Do nothing.
  }

  @Override
  public void onStop() {
    // Do nothing.
  }

  @Override
  public void onDestroy() {
    // Do nothing.
  }
}
