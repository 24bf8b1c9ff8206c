package app.cms.module;

import androidx.annotation.Nullable;

/**
 * Module entry pairing a typed payload with a type code; the subtitle may be null.
 */
public interface CmsModuleItem<T> {

  @Nullable String getSubtitle();

  T getData();

  int getType();
}
