// Stand-in for Play Core's Task: a result or an error, and listeners told on their executor once it is complete.
package com.google.android.play.core.tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class Task<ResultT> {
    private final List<Runnable> waiting = new ArrayList<>();
    private boolean complete;
    private ResultT result;
    private Exception error;

    /** A task that has already succeeded with the result. */
    public static <ResultT> Task<ResultT> forResult(ResultT result) {
        Task<ResultT> task = new Task<>();
        task.complete(result, null);
        return task;
    }

    /** A task that has already failed with the error. */
    public static <ResultT> Task<ResultT> forError(Exception error) {
        Task<ResultT> task = new Task<>();
        task.complete(null, error);
        return task;
    }

    public Task<ResultT> addOnSuccessListener(Executor executor, OnSuccessListener<? super ResultT> listener) {
        whenComplete(() -> {
            if (isSuccessful()) {
                executor.execute(() -> listener.onSuccess(getResult()));
            }
        });
        return this;
    }

    public Task<ResultT> addOnCompleteListener(Executor executor, OnCompleteListener<ResultT> listener) {
        whenComplete(() -> executor.execute(() -> listener.onComplete(this)));
        return this;
    }

    public synchronized boolean isSuccessful() {
        return complete && error == null;
    }

    public synchronized ResultT getResult() {
        return result;
    }

    private void complete(ResultT value, Exception exception) {
        List<Runnable> toRun;
        synchronized (this) {
            complete = true;
            result = value;
            error = exception;
            toRun = new ArrayList<>(waiting);
            waiting.clear();
        }
        toRun.forEach(Runnable::run);
    }

    private void whenComplete(Runnable action) {
        synchronized (this) {
            if (!complete) {
                waiting.add(action);
                return;
            }
        }
        action.run();
    }
}
