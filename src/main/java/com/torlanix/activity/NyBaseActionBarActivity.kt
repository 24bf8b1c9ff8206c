package com.torlanix.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory

/**
 * Root of the app's activities. It owns the Play Core update manager that the update listeners
 * (WelcomeUpdateListener, MainUpdateListener) read as a field.
 */
abstract class NyBaseActionBarActivity : AppCompatActivity() {

    /**
     * Created in onCreate, so it is set before any listener of this activity can run.
     */
    lateinit var appUpdateManager: AppUpdateManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appUpdateManager = AppUpdateManagerFactory.create(this)
    }
}
