package org.elrevo.controller.remote;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothServerSocket;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

/**
 * The server side of one RFCOMM connection: listens through Android's BluetoothAdapter for one
 * client, and can kick that client or ban its device. Each step is reported to the SocketEvent,
 * when one is set.
 */
public class BluetoothSocket {
  private static final String SERVICE_NAME = "Sudoku";
  private static final UUID SERVICE_UUID = UUID.fromString("7b3a1c4e-52d8-4f0b-9c61-0e2d8a5f3b17");

  private final Set<String> bannedAddresses = new HashSet<>();
  private SocketEvent socketEvent;
  private android.bluetooth.BluetoothSocket client;

  public void setSocketEvent(SocketEvent socketEvent) {
    this.socketEvent = socketEvent;
  }

  /**
   * Blocks until one client connects.
   *
   * @return true when a client connected; false when none could: no adapter, the listening socket
   *         failed or was closed, or the device is banned
   */
  public boolean listen() {
    BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
    if (adapter == null) {
      return false;
    }
    try {
      BluetoothServerSocket serverSocket = adapter.listenUsingRfcommWithServiceRecord(SERVICE_NAME, SERVICE_UUID);
      if (socketEvent != null) socketEvent.onListening();
      android.bluetooth.BluetoothSocket socket;
      try {
        socket = serverSocket.accept();
      } finally {
        serverSocket.close();
      }
      if (socketEvent != null) socketEvent.onConnecting();
      if (bannedAddresses.contains(socket.getRemoteDevice().getAddress())) {
        socket.close();
        if (socketEvent != null) socketEvent.onClose();
        return false;
      }
      client = socket;
      if (socketEvent != null) socketEvent.onConnected();
      return true;
    } catch (IOException e) {
      if (socketEvent != null) socketEvent.onClose();
      return false;
    }
  }

  /**
   * Closes the connected client, if there is one.
   */
  public void kick() {
    if (client == null) {
      return;
    }
    try {
      client.close();
    } catch (IOException e) {
      // the connection is given up either way
    }
    client = null;
    if (socketEvent != null) socketEvent.onClose();
  }

  /**
   * Kicks the connected client and refuses its device from now on.
   */
  public void ban() {
    if (client != null) {
      bannedAddresses.add(client.getRemoteDevice().getAddress());
      kick();
    }
  }
}
