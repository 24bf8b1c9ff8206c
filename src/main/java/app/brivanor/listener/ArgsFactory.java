package app.brivanor.listener;

import android.os.Bundle;

import com.torlanix.base.router.args.MyTelriNexArgs;

public final class ArgsFactory {
    /**
     * Wraps the id in MyTelriNexArgs and returns it as a Bundle.
     */
    public static Bundle create(String id) {
        return new MyTelriNexArgs(id).toBundle();
    }
}
