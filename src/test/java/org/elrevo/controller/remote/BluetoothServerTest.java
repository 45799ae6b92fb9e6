/*
 * Robolectric tests of BluetoothServer's listen, kick and ban, run against a shadow Bluetooth
 * adapter that keeps the listening server socket it hands out. listen blocks, so each test submits
 * it to a single-thread executor. The test then polls until the shadow has recorded a socket,
 * makes a client connect through that socket's shadow, and reads listen's boolean result.
 * RecordingEvent appends each SocketEvent callback to a synchronized list shared by the listening
 * thread and the test thread, so the order of callbacks can be asserted.
 */
package org.elrevo.controller.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothServerSocket;

import java.io.IOException;
import java.util.Collections;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBluetoothAdapter;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = BluetoothServerTest.RecordingBluetoothAdapter.class)
public class BluetoothServerTest {

    /** Robolectric's adapter, keeping the last listening socket so that a test can connect to it. */
    @Implements(BluetoothAdapter.class)
    public static class RecordingBluetoothAdapter extends ShadowBluetoothAdapter {
        /**
         * This is volatile because it is written on the executor thread and polled from the test
         * thread.
         */
        static volatile BluetoothServerSocket serverSocket;

        @Implementation
        @Override
        protected BluetoothServerSocket listenUsingRfcommWithServiceRecord(String name, UUID uuid) throws IOException {
            // The parent creates the shadow server socket, and keeping it is what lets a test
            // connect a client to it.
            serverSocket = super.listenUsingRfcommWithServiceRecord(name, uuid);
            return serverSocket;
        }
    }

    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final List<String> events = Collections.synchronizedList(new ArrayList<>());
    private final BluetoothServer server = new BluetoothServer();
    /**
     * The same remote device object is used for every connection, so the second test's ban and
     * refusal concern one device.
     */
    private final BluetoothDevice client = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:AA:BB:CC");

    @After
    public void stopExecutor() {
        // shutdownNow interrupts any listen call still blocked, so no thread outlives the test.
        executor.shutdownNow();
    }

    @Test
    public void aConnectingClientMakesListenTrueAndKickClosesIt() throws Exception {
        server.setSocketEvent(new RecordingEvent());
        android.bluetooth.BluetoothSocket socket = connect();
        assertEquals(List.of("listening", "connecting", "connected"), events);
        assertTrue(socket.isConnected());

        // Kicking must close the connected socket and report close as the fourth callback.
        server.kick();
        assertFalse(socket.isConnected());
        assertEquals("close", events.get(3));
    }

    @Test
    public void aBannedClientIsRefusedOnTheNextListen() throws Exception {
        server.setSocketEvent(new RecordingEvent());
        android.bluetooth.BluetoothSocket first = connect();
        server.ban();
        assertFalse(first.isConnected());
        events.clear();

        // The field is cleared first so the polling waits for the new listening socket and does
        // not return the one from the first connection.
        RecordingBluetoothAdapter.serverSocket = null;
        Future<Boolean> listening = executor.submit(server::listen);
        shadowOf(awaitServerSocket()).deviceConnected(client);
        // After the ban, the same device reaches connecting, but listen returns false and the
        // connection ends with close, without connected.
        assertFalse(listening.get(10, TimeUnit.SECONDS));
        assertEquals(List.of("listening", "connecting", "close"), events);
    }

    private android.bluetooth.BluetoothSocket connect() throws Exception {
        RecordingBluetoothAdapter.serverSocket = null;
        Future<Boolean> listening = executor.submit(server::listen);
        android.bluetooth.BluetoothSocket socket = shadowOf(awaitServerSocket()).deviceConnected(client);
        assertTrue(listening.get(10, TimeUnit.SECONDS));
        return socket;
    }

    private static BluetoothServerSocket awaitServerSocket() throws InterruptedException {
        // The wait polls every 10 ms for at most 1000 rounds, about 10 seconds, before the null
        // assertion fails.
        for (int i = 0; i < 1000 && RecordingBluetoothAdapter.serverSocket == null; i++) {
            Thread.sleep(10);
        }
        assertNotNull(RecordingBluetoothAdapter.serverSocket);
        return RecordingBluetoothAdapter.serverSocket;
    }

    private class RecordingEvent extends SocketEvent {
        @Override
        public void onConnecting() {
            events.add("connecting");
        }

        @Override
        public void onConnected() {
            events.add("connected");
        }

        @Override
        public void onListening() {
            events.add("listening");
        }

        @Override
        public void onClose() {
            events.add("close");
        }
    }
}
