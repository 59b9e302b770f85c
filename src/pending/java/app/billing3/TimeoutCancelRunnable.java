/*
 * When run, cancels the task with interruption if it has not finished, passes a too-long message
 * to zze.zzl and then runs onTimeout if one was given; a finished or cancelled task is left alone
 * and onTimeout is skipped.
 */
package app.billing3;

import com.google.android.gms.internal.play_billing.zze;

import java.util.concurrent.Future;

/**
 * 超时取消可运行状态
 */
public final class TimeoutCancelRunnable implements Runnable {

    /**
     * 异步任务
     */
    public final Future task;

    /**
     * 超时回调运行
     */
    public final Runnable onTimeout;

    /**
     * 构建 超时取消可运行状态
     *
     * @param task      异步任务
     * @param onTimeout 超时回调运行
     */
    public TimeoutCancelRunnable(Future task,
                                 Runnable onTimeout) {
        this.task = task;
        this.onTimeout = onTimeout;
    }

    @Override
    public void run() {
        if (!(this.task.isDone() || this.task.isCancelled())) {
            this.task.cancel(true);
            zze.zzl("BillingClient", "Async task is taking too long, cancel it!");
            if (this.onTimeout != null) {
                this.onTimeout.run();
            }
        }
    }

}
