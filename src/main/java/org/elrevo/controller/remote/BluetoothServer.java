/*
 * A server connection that passes listen, kick and ban straight to the inherited swSocket and
 * returns what listen reports.
 */
package org.elrevo.controller.remote;

import java.io.Serializable;

public class BluetoothServer extends BluetoothConnection implements Serializable {
  
  private static final long serialVersionUID = 9091603361363056738L;
  
  public boolean listen(){
    return swSocket.listen();
  } 
  
  public void kick(){
    swSocket.kick();
  }
  
  public void ban(){
    swSocket.ban();
  }
  
  public void stopListening(){
    
  }
  
}
