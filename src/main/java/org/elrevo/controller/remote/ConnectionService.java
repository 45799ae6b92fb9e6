/*
 * An Android Service whose onBind returns null, so no client can bind to it.
 */
package org.elrevo.controller.remote;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class ConnectionService extends Service {
  public static enum ConnectionTypes {Bluetooth,Wifi};
  
  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }
}
