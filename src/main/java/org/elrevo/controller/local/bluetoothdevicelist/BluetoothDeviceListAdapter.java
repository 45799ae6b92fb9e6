/*
 * Fills each row of a Bluetooth device list from a BluetoothDeviceListItem, showing its name, MAC
 * address and an icon chosen by whether it is paired; rows are reused when Android offers one.
 */
package org.elrevo.controller.local.bluetoothdevicelist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import org.elrevo.R;

public class BluetoothDeviceListAdapter extends ArrayAdapter<BluetoothDeviceListItem> {
  
  private Context context;
  /**
   * The same list handed to ArrayAdapter, so getView reads exactly the items the adapter counts
   * and holds.
   */
  private ArrayList<BluetoothDeviceListItem> devices;
  
  public BluetoothDeviceListAdapter(Context context, int layout) {
    // Starts with a new empty list.
    this(context, layout, new ArrayList<BluetoothDeviceListItem>());
  }
  
  public BluetoothDeviceListAdapter(Context context, int id, ArrayList<BluetoothDeviceListItem> devices) {
    super(context, id, devices);
    this.context = context;
    this.devices = devices;
  }
  
  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    View v = convertView;
    
    // Inflates a new row only when there is no recycled view to reuse.
    if(v == null){

      LayoutInflater  vi = (LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      v = vi.inflate(R.layout.device_list_item, null);

    }
    
    BluetoothDeviceListItem dli = this.devices.get(position);
    if (dli != null){
      TextView lblDeviceName = v.findViewById(R.id.lblDeviceName);
      TextView lblDeviceAddress = v.findViewById(R.id.lblDeviceMac);
      ImageView imgDeviceIcon = v.findViewById(R.id.imgDeviceIcon);
      
      // Paired devices get the tether icon, all others the data icon.
      if(dli.isPaired()) {
        imgDeviceIcon.setImageResource(R.drawable.stat_sys_tether_bluetooth);
      } else {
        imgDeviceIcon.setImageResource(R.drawable.stat_sys_data_bluetooth);
      }
      
      lblDeviceName.setText(dli.getName());
      lblDeviceAddress.setText(dli.getMac());
    }
    
    return v;
    
  }
  
}
