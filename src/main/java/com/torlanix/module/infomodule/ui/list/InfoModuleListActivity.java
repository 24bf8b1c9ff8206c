/*
 * Builds this activity's content fragment by copying the list type and action-bar title from the
 * launching intent's extras into a new InfoModuleListFragment's arguments.
 */
package com.torlanix.module.infomodule.ui.list;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.torlanix.activity.NyBaseContentFragmentActivity;

public class InfoModuleListActivity extends NyBaseContentFragmentActivity {

  @Override
  public final Fragment createContentFragment() {
    Bundle bundle = this.getIntent().getExtras();
    String type = null;
    String title = null;
    // With no extras, both values stay null and are still put into the fragment's arguments, so
    // the fragment receives null type and title.
    if (bundle != null) {
      type = bundle.getString("com.torlanix.base.utils.navigator.argument.provider.InfoModuleListArgumentProvider.Type");
      title = bundle.getString("com.torlanix.base.utils.navigator.argument.provider.InfoModuleListArgumentProvider.ActionbarTitle");
    }

    InfoModuleListFragment infoModuleListFragment = new InfoModuleListFragment();
    Bundle initArguments = new Bundle();
    // The same keys are used on both sides, so each value keeps its name from intent to fragment.
    initArguments.putString("com.torlanix.base.utils.navigator.argument.provider.InfoModuleListArgumentProvider.Type", type);
    initArguments.putString("com.torlanix.base.utils.navigator.argument.provider.InfoModuleListArgumentProvider.ActionbarTitle", title);
    infoModuleListFragment.setArguments(initArguments);

    return infoModuleListFragment;
  }
}
