package org.elrevo.controller.local.bluetoothdevicelist;

/**
 * A device row: its name, its MAC address and whether it is paired.
 */
public class BluetoothDeviceListItem {
  private final String name;
  private final String mac;
  private final boolean paired;

  public BluetoothDeviceListItem(String name, String mac, boolean paired) {
    this.name = name;
    this.mac = mac;
    this.paired = paired;
  }

  public String getName() {
    return name;
  }

  public String getMac() {
    return mac;
  }

  public boolean isPaired() {
    return paired;
  }
}
