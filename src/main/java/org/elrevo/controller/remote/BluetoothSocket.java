package org.elrevo.controller.remote;

/**
 * Declares no members, so instances carry no state or behaviour.
 */
public class BluetoothSocket {
}
