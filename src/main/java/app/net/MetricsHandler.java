package app.net;

import okhttp3.internal.concurrent.Task;

/**
 * <p>
 * 处理任务的接口
 * </p>
 *
 */
public interface MetricsHandler {

     /**
      * Takes one TaskQueue task to process.
      */
     void handle(Task task);
}
