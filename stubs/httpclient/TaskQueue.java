// Stand-in for the HTTP client's task queue: only its task type is named by the app.
package httpclient;

public final class TaskQueue {
    private TaskQueue() {
    }

    public interface Task extends Runnable {
    }
}
