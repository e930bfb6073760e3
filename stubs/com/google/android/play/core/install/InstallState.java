// Stand-in for Play Core's InstallState: an update's install status, made by whoever reports it.
package com.google.android.play.core.install;

public class InstallState {
    /**
     * Play Core also reports bytes, error code.
     */
    private final int status;

    public InstallState(int status) {
        this.status = status;
    }

    /** The install status, one of InstallStatus. */
    public int installStatus() {
        return status;
    }
}
