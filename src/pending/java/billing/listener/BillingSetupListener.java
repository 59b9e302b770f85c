package billing.listener;

import app.dispatch2.DispatchExecutor;

import android.content.Context;

import connection.ConnectionCallback;

/**
 * Connect and disconnect a billing connection, with results reported through the given callback.
 */
public interface BillingSetupListener {

    /**
     * 连接
     *
     * @param context  上下文
     * @param executor 派遣执行器
     * @param callback 参数回调
     */
    void connect(Context context, DispatchExecutor executor, ConnectionCallback callback);

    /**
     * 断开连接
     *
     * @param callback 参数回调
     */
    void disconnect(ConnectionCallback callback);

}
