package cartlistener;

import callback.ResultCallback;

/** A cart call's listener of its return code or error. */
public interface ReturnCodeListener extends ResultCallback {
}
