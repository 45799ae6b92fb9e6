/*
 * Robolectric tests that build rows from BluetoothDeviceListAdapter for hand-made
 * BluetoothDeviceListItem entries. They check the name and MAC text views, and which drawable
 * resource the icon was created from. The boolean third item argument picks between two Bluetooth
 * status icons. The second test covers items added after the constructor that takes only a layout.
 */
package org.elrevo.controller.local.bluetoothdevicelist;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;

import org.elrevo.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BluetoothDeviceListAdapterTest {

    @Test
    public void aRowPerDeviceWithNameMacAndThePairedOrUnpairedIcon() {
        BluetoothDeviceListAdapter adapter = new BluetoothDeviceListAdapter(RuntimeEnvironment.getApplication(), R.layout.device_list_item,
                new ArrayList<>(Arrays.asList(new BluetoothDeviceListItem("Tablet", "00:11:22:33:44:55", true),
                        new BluetoothDeviceListItem("Phone", "66:77:88:99:AA:BB", false))));
        assertEquals(2, adapter.getCount());
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());

        View paired = adapter.getView(0, null, parent);
        assertEquals("Tablet", ((TextView) paired.findViewById(R.id.lblDeviceName)).getText().toString());
        assertEquals("00:11:22:33:44:55", ((TextView) paired.findViewById(R.id.lblDeviceMac)).getText().toString());
        // An item created with true gets the tether icon.
        assertEquals(R.drawable.stat_sys_tether_bluetooth, icon(paired));

        // The first row is passed back as the convertView, so the adapter must overwrite every
        // field, the icon included, when it reuses a row.
        View unpaired = adapter.getView(1, paired, parent);
        assertEquals("Phone", ((TextView) unpaired.findViewById(R.id.lblDeviceName)).getText().toString());
        assertEquals(R.drawable.stat_sys_data_bluetooth, icon(unpaired));
    }

    @Test
    public void devicesAddedAfterTheLayoutOnlyConstructorAreShown() {
        // This constructor starts with no items, so the row at position 0 exists only because of
        // the add below.
        BluetoothDeviceListAdapter adapter = new BluetoothDeviceListAdapter(RuntimeEnvironment.getApplication(), R.layout.device_list_item);
        adapter.add(new BluetoothDeviceListItem("Tablet", "00:11:22:33:44:55", true));

        View row = adapter.getView(0, null, new FrameLayout(RuntimeEnvironment.getApplication()));
        assertEquals("Tablet", ((TextView) row.findViewById(R.id.lblDeviceName)).getText().toString());
    }

    private static int icon(View row) {
        // The shadow drawable keeps the resource id it was loaded from, which lets the icon be
        // compared as a resource id.
        return shadowOf(((ImageView) row.findViewById(R.id.imgDeviceIcon)).getDrawable()).getCreatedFromResId();
    }
}
