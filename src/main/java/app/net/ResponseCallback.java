package app.net;

/**
 * 用来接收请求结果
 *
 * @param <T>
 *            要得到的数据的类类型
 */
//这个类用来处理网络接收处理的后续结果
public interface ResponseCallback<T> {

    /**
     * 请求异常的情况下会调用此方法
     * 
     * @param e
     *            响应失败的异常
     */
    void onFailure(Exception e);

    /**
     * 请求成功的情况下会调用此方法
     * 
     * @param response
     *            服务器数据
     */
    void onResponse(Response<T> response);
}
