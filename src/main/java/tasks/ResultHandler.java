package tasks;

/**
 * Continues a task with its result.
 */
public interface ResultHandler {

    /**
     * Receives the finished task and reads it with getResult; an exception thrown here fails the
     * next task.
     */
    Object handle(ServiceManager task) throws Exception;
}
