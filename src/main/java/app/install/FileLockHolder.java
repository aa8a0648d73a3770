/*
 * Holds an exclusive lock on a file in a given directory. The file is created if needed and opened
 * for writing at construction, which empties it. acquire takes a lock on the channel without
 * blocking. delete releases the lock, closes the channel and stream, and removes the file, after
 * which acquire always returns false.
 */
package app.install;

import android.content.Context;

import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;

import common.storage.file.util.CloseUtils;
import common.storage.file.util.FileUtils;

public final class FileLockHolder {
    public java.io.File file;
    public FileChannel channel;
    public java.io.FileOutputStream stream;
    public FileLock lock;

    /**
     * Any failure is swallowed and leaves file, stream or channel null, so a later acquire returns
     * false instead of throwing.
     */
    public FileLockHolder(Context ctx, String dir, String name) {
        try {
            file = new java.io.File(dir, name);
            if (!file.exists()) {
                FileUtils.prepareFile(file);
                file.createNewFile();
            }
            stream = new java.io.FileOutputStream(file, false);
            channel = stream.getChannel();
        } catch (Throwable ignored) {
        }
    }

    public synchronized boolean acquire() {
        if (file == null) return false;
        if (lock != null && lock.isValid()) return true;
        if (channel == null) return false;
        try {
            // tryLock returns null when another program holds the lock. If it throws, for example
            // on an overlapping lock within this JVM, the catch makes acquire return false.
            lock = channel.tryLock();
            return lock != null;
        } catch (Throwable ignored) {
        }
        return false;
    }

    public synchronized void delete() {
        releaseLock();
        closeStreams();
        if (file != null && file.exists()) {
            file.delete();
        }
        file = null;
    }

    public void releaseLock() {
        if (lock != null) {
            try {
                lock.release();
                lock = null;
            } catch (Throwable ignored) {
            }
        }
    }

    public void closeStreams() {
        if (channel != null) {
            CloseUtils.closeChannel(channel);
            channel = null;
        }
        if (stream != null) {
            CloseUtils.closeStream(stream);
            stream = null;
        }
    }
}
