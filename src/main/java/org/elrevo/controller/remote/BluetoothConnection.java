package org.elrevo.controller.remote;

/**
 * The base of a Bluetooth connection. Not serializable: a connection read back gets a new socket.
 */
public class BluetoothConnection {
  protected final BluetoothSocket swSocket = new BluetoothSocket();

  /**
   * @param socketEvent is told of listening, connecting, connected and close
   */
  public void setSocketEvent(SocketEvent socketEvent) {
    swSocket.setSocketEvent(socketEvent);
  }
}
