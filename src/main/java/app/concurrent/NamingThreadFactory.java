/*
 * Thread factory that wraps another factory and adjusts each thread it produces. The delegate
 * creates the thread first; then each setting is applied only when it is not null, so a null name
 * format, daemon flag, priority or handler keeps whatever the delegate chose.
 */
package app.concurrent;

import java.util.Locale;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public class NamingThreadFactory implements ThreadFactory {
    
    public final ThreadFactory delegate;

    
    public final String nameFormat;

    
    /**
     * Counter supplying the number for each formatted name; getAndIncrement hands out its current
     * value first, so a format of "worker-%d" with a counter at 0 names threads worker-0, worker-1
     * and so on.
     */
    public final AtomicLong threadCount;

    
    public final Boolean daemon;

    
    public final Integer priority;

    
    public final Thread.UncaughtExceptionHandler uncaughtHandler;

    @Override
    public Thread newThread(Runnable r) {
        Thread thread = delegate.newThread(r);
        if (nameFormat != null) {
            // Locale.ROOT keeps the number's formatting independent of the default locale.
            thread.setName(String.format(Locale.ROOT, nameFormat, threadCount.getAndIncrement()));
        }
        if (daemon != null) {
            thread.setDaemon(daemon.booleanValue());
        }
        if (priority != null) {
            thread.setPriority(priority.intValue());
        }
        if (uncaughtHandler != null) {
            thread.setUncaughtExceptionHandler(uncaughtHandler);
        }
        return thread;
    }

    public NamingThreadFactory(ThreadFactory delegate, String nameFormat, AtomicLong threadCount, Boolean daemon, Integer priority, Thread.UncaughtExceptionHandler uncaughtHandler) {
        this.delegate = delegate;
        this.nameFormat = nameFormat;
        this.threadCount = threadCount;
        this.daemon = daemon;
        this.priority = priority;
        this.uncaughtHandler = uncaughtHandler;
    }
}
