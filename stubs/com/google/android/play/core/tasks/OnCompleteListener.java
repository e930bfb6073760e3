// Stand-in for Play Core's OnCompleteListener: told once its task has succeeded or failed.
package com.google.android.play.core.tasks;

public interface OnCompleteListener<ResultT> {
    void onComplete(Task<ResultT> task);
}
