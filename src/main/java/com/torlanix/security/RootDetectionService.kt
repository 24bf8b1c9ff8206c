package com.torlanix.security

import android.app.Service
import android.content.Intent
import android.os.IBinder
import app.callbacks.IRootDetectionService
import app.security.DeviceSecurityChecker

/** A bound service that answers whether the device is rooted ([DeviceSecurityChecker.isRooted]). */
class RootDetectionService : Service() {

    class RootBinder : IRootDetectionService.RootDetectionStub() {
        override fun isRooted(): Boolean = DeviceSecurityChecker.isRooted()
    }

    override fun onBind(intent: Intent?): IBinder = RootBinder()
}
