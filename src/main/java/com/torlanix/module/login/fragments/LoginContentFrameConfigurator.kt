/*
 * Stateless route-argument setup that makes a navigation pop the back stack and replace the
 * content inside the login content frame.
 */
package com.torlanix.module.login.fragments

import login.bridge.LoginResourceIds
import app.router.args.FragmentArgsBuilder

object LoginContentFrameConfigurator : (FragmentArgsBuilder) -> Unit {
    override fun invoke(data: FragmentArgsBuilder) {
        data.stackMode = FragmentArgsBuilder.StackMode.PopStackAndReplace
        data.containerId = LoginResourceIds.id_login_conetnt_frame
    }
}
