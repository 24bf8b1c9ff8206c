package com.torlanix.module.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.torlanix.nineyirouter.routeargs.argsgen.LoginMainActivityArgs;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import launch.AppDriver;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginModuleTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.server();
    }

    @Test
    public void explore() throws Exception {
        System.out.println("COMPONENT " + app.login.LoginComponentProvider.INSTANCE.get());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginMainActivity.class)
                .putExtras(new LoginMainActivityArgs().toBundle());
        Activity a = new AppDriver().start(intent);
        for (int i = 0; i < 20; i++) { Thread.sleep(30); shadowOf(Looper.getMainLooper()).idle(); }
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) System.out.println("FRAG " + f);
        System.out.println("TEXTS " + AppDriver.texts(a));
        System.out.println("REQ " + AppDriver.server().requests());
    }
}
