// Stand-in for Play Core's Task: here every task is complete when made, with a result or an error,
// and a listener is told at once on its executor.
package com.google.android.play.core.tasks;

import java.util.concurrent.Executor;

public class Task<ResultT> {
    private final ResultT result;
    private final Exception error;

    private Task(ResultT result, Exception error) {
        this.result = result;
        this.error = error;
    }

    /** A task that has succeeded with the result. */
    public static <ResultT> Task<ResultT> forResult(ResultT result) {
        return new Task<>(result, null);
    }

    /** A task that has failed with the error. */
    public static <ResultT> Task<ResultT> forError(Exception error) {
        return new Task<>(null, error);
    }

    public Task<ResultT> addOnSuccessListener(Executor executor, OnSuccessListener<? super ResultT> listener) {
        if (isSuccessful()) {
            executor.execute(() -> listener.onSuccess(result));
        }
        return this;
    }

    public Task<ResultT> addOnCompleteListener(Executor executor, OnCompleteListener<ResultT> listener) {
        executor.execute(() -> listener.onComplete(this));
        return this;
    }

    public boolean isSuccessful() {
        return error == null;
    }

    public ResultT getResult() {
        // Gives null for a failed task; Play Core throws RuntimeExecutionException.
        return result;
    }
}
