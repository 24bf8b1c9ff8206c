package com.torlanix.data.model.px

/** The PX stores a member may pick (named by login.afterlogin.AvailableStoreLocationSubscriber, which reads none of it). */
class AvailableRetailStoreLocation
