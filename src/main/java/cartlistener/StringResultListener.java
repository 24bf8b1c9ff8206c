package cartlistener;

import callback.SuccessCallback;

/** A cart call's listener of a text answer, heard as success. */
public interface StringResultListener extends SuccessCallback {
}
