/*
 * Callbacks a socket fires as it listens, connects and closes.
 */
package org.elrevo.controller.remote;

public abstract class SocketEvent {
  public abstract void onConnecting();
  public abstract void onConnected();
  public abstract void onListening();
  public abstract void onClose();
}
