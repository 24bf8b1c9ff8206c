package androidx.core.text.util;

import android.os.Bundle;
import java.io.Serializable;
import java.math.BigDecimal;

/** Reads the transfer point out of a bundle (Android 13's typed getSerializable). */
public final class TransferPointReader {
    public static Serializable read(Bundle bundle) {
        return bundle.getSerializable("arg_transfer_point", BigDecimal.class);
    }
}
