package tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A task that runs off the main thread; continueWith runs after it, on the same background thread.
 */
public final class ServiceManager<T> {

    /**
     * A cached pool: threads are created as needed and reused, with no upper bound on their
     * number.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private final CompletableFuture<T> future;

    private ServiceManager(CompletableFuture<T> future) {
        this.future = future;
    }

    public static <T> ServiceManager<T> provider(final Callable<T> callable) {
        return new ServiceManager<>(CompletableFuture.supplyAsync(() -> {
            try {
                return callable.call();
            } catch (Exception e) {
                // Checked exceptions are wrapped so that the future fails; getResult then gives
                // null.
                throw new IllegalStateException(e);
            }
        }, EXECUTOR));
    }

    public ServiceManager<Object> continueWith(final ResultHandler handler) {
        // handle runs on success and on failure alike, so the handler always runs and sees a
        // failure as a null result.
        return new ServiceManager<>(future.handle((result, error) -> {
            try {
                return handler.handle(this);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }));
    }

    /** @return the result, waiting for it; null when the task failed */
    public T getResult() {
        try {
            return future.join();
        } catch (RuntimeException e) {
            return null;
        }
    }
}
