/*
 * Single-request SNTP client over UDP. requestTime sends one 48-byte client packet to port 123 of
 * a host and waits for the reply within the given timeout. It validates the reply and stores the
 * corrected current time in ntpTime, which getNtpTime returns. writeTimestamp and readTimestamp
 * convert between Unix milliseconds and the 64-bit NTP format, using readUInt32 to read unsigned
 * big-endian words. Any failure, including failed validation, is logged and returned as false,
 * leaving ntpTime unchanged.
 */
package sdk.platform.core.ntp;

import android.os.SystemClock;
import android.util.Log;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.Arrays;

import strings.codec.runtime.util.IntentKeys;

/**
 * Minimal SNTP client that asks a time server for the current time.
 */
public class SntpClient {
    public long ntpTime;

    public boolean requestTime(String host, int timeout) {
        DatagramSocket socket = null;
        try {
            InetAddress inetAddress = InetAddress.getByName(host);
            socket = new DatagramSocket();
            socket.setSoTimeout(timeout);
            // The same buffer serves as the request and is overwritten by the reply.
            byte[] buffer = new byte[48];
            DatagramPacket request = new DatagramPacket(buffer, buffer.length, inetAddress, 123);
            // 27 is 00 011 011 in binary: leap indicator 0, version 3, mode 3 (client).
            buffer[0] = 27;
            long requestTime = System.currentTimeMillis();
            // Elapsed realtime measures the round trip without being affected by wall-clock
            // changes during it.
            long requestTicks = SystemClock.elapsedRealtime();
            // Offset 40 is the transmit timestamp field; the server echoes it back as the
            // originate timestamp, which is read at offset 24.
            writeTimestamp(buffer, 40, requestTime);
            socket.send(request);
            socket.receive(new DatagramPacket(buffer, buffer.length));
            long elapsed = SystemClock.elapsedRealtime() - requestTicks;
            // Local time at the moment of the reply, derived from the send time plus monotonic
            // elapsed time rather than from a second wall-clock read.
            long responseTime = requestTime + elapsed;
            // The leap indicator is the top two bits of byte 0 and the mode is its low three bits;
            // the stratum is byte 1, read unsigned.
            byte leap = (byte) ((buffer[0] >> 6) & 3);
            long originateTime = readTimestamp(buffer, 24);
            long receiveTime = readTimestamp(buffer, 32);
            long transmitTime = readTimestamp(buffer, 40);
            validateResponse(leap, (byte) (buffer[0] & 7), buffer[1] & 255, transmitTime);
            // Round trip minus the time the server held the packet; for example, 120 ms elapsed
            // with 20 ms between server receive and transmit gives 100 ms.
            long roundTripTime = elapsed - (transmitTime - receiveTime);
            // NTP offset as the mean of the two one-way differences; for example, originate 1000,
            // receive 1060, transmit 1080 and response 1120 give (60 + -40) / 2 = 10 ms.
            long clockOffset = ((receiveTime - originateTime) + (transmitTime - responseTime)) / 2;
            Log.d(IntentKeys.decode(""), IntentKeys.decode("") + inetAddress.toString() + IntentKeys.decode("") + roundTripTime);
            Log.d(IntentKeys.decode(""), IntentKeys.decode("") + roundTripTime + IntentKeys.decode("") + clockOffset + IntentKeys.decode(""));
            // The corrected time is the local reply time shifted by the server offset.
            this.ntpTime = responseTime + clockOffset;
            return true;
        } catch (Exception e) {
            Log.e(IntentKeys.decode(""), IntentKeys.decode("") + e.getMessage());
            return false;
        } finally {
            if (socket != null) {
                socket.close();
            }
        }
    }

    public final void writeTimestamp(byte[] buffer, int offset, long time) {
        if (time == 0) {
            Arrays.fill(buffer, offset, offset + 8, (byte) 0);
            return;
        }
        long seconds = time / 1000;
        // 2208988800 s is the gap between the NTP epoch (1900) and the Unix epoch (1970).
        long ntpSeconds = seconds + 2208988800L;
        buffer[offset++] = (byte) (ntpSeconds >> 24);
        buffer[offset++] = (byte) (ntpSeconds >> 16);
        buffer[offset++] = (byte) (ntpSeconds >> 8);
        buffer[offset++] = (byte) ntpSeconds;
        // The millisecond remainder is scaled to a 2^32 fraction; for example, time 1500 gives
        // remainder 500 and fraction 2147483648, so the bytes 80 00 00 follow the seconds.
        long fraction = ((time - (seconds * 1000)) * 4294967296L) / 1000;
        buffer[offset++] = (byte) (fraction >> 24);
        buffer[offset++] = (byte) (fraction >> 16);
        buffer[offset++] = (byte) (fraction >> 8);
        // The last fraction byte is filled with a random value.
        buffer[offset] = (byte) (Math.random() * 255.0);
    }

    /**
     * Rejects leap indicator 3, which marks an unsynchronized server, and any mode other than 4
     * (server) or 5 (broadcast). It also rejects a stratum outside 1 to 15 and a zero transmit
     * timestamp, which means no time was sent.
     */
    public static void validateResponse(byte leap, byte mode, int stratum, long transmitTime) throws SntpException {
        if (leap == 3) {
            throw new SntpException(IntentKeys.decode(""));
        } else if (mode != 4) {
            if (mode != 5) {
                throw new SntpException(IntentKeys.decode("") + mode);
            }
        }
        if (stratum == 0 || stratum > 15) {
            throw new SntpException(IntentKeys.decode("") + stratum);
        } else if (transmitTime == 0) {
            throw new SntpException(IntentKeys.decode(""));
        }
    }

    public final long readUInt32(byte[] buffer, int offset) {
        int b0 = buffer[offset];
        int b1 = buffer[offset+1];
        int b2 = buffer[offset+2];
        int b3 = buffer[offset+3];
        // Undoes sign extension: byte 0xFF reads as -1 and becomes 127 + 128 = 255.
        if((b0&0x80) == 0x80) b0 = (b0&0x7F) + 128;
        if((b1&0x80) == 0x80)b1 = (b1&0x7F)+128;
        if((b2&0x80) == 0x80)b2=(b2&0x7F)+128;
        if((b3&0x80)==0x80)b3=(b3&0x7F)+128;
        return ((long) b0 << 24) + ((long) b1 << 16) + ((long) b2 << 8) + b3;
    }

    public final long readTimestamp(byte[] buffer, int offset) {
        long seconds = readUInt32(buffer, offset);
        long fraction = readUInt32(buffer, offset + 4);
        // An all-zero timestamp means the field is unset, so it maps to 0 rather than to a date
        // before 1970.
        if (seconds == 0 && fraction == 0) {
            return 0;
        }
        // For example, seconds 2208988801 and fraction 2147483648 give 1000 + 500 = 1500 ms.
        return ((seconds - 2208988800L) * 1000) + ((fraction * 1000) / 4294967296L);
    }

    public long getNtpTime() {
        return this.ntpTime;
    }

    public static class SntpException extends Exception {
        public SntpException(String errorMessage) {
            super(errorMessage);
        }
    }
}
