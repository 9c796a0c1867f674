/*
 * Gives each lock file path a single ReentrantLock shared by every LockFile built for that path in
 * this JVM. The lock is shared through a static map keyed by the file's absolute path. release
 * closes any channel set on the object, ignores errors from the close, and then unlocks that
 * shared lock.
 */
package app.io.lock;

import java.io.File;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class LockFile {

    public static final Map<String, Lock> jvmLocks = new HashMap<>();
    public final Lock lock;
    public final boolean exclusive;
    public final File file;
    public FileChannel channel;

    public LockFile(String name, File lockDir, boolean exclusive) {
        this.file = new File(lockDir, name + ".lck");

        String canonicalPath = this.file.getAbsolutePath();

        // Synchronizing on the map means two constructors racing on one path cannot each create
        // and store a different lock.
        synchronized(jvmLocks) {
            Lock lock = jvmLocks.get(canonicalPath);

            if (lock == null) {
                lock = new ReentrantLock();
                jvmLocks.put(canonicalPath, lock);
            }

            this.lock = lock;
        }

        this.exclusive = exclusive;
    }

    public void release() {
        if (channel != null) {
            try {
                channel.close();
            } catch (IOException e) {
                // close failures are ignored
            }
        }
        lock.unlock();
    }
}
