/*
 * Executor with an empty execute method, so work queued here is neither run nor reported as an
 * error, and this holds for null runnables too.
 */
package app.util.concurrent;

import java.util.concurrent.Executor;

/**
 * 渡されたタスクを実行せずに破棄するエグゼキュータです。
 */
public final class DirectExecutor implements Executor {

    @Override
    public final void execute(Runnable runnable) {
    }
}
