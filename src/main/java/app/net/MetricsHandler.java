package app.net;

import httpclient.TaskQueue;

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
     void handle(TaskQueue.Task task);
}
