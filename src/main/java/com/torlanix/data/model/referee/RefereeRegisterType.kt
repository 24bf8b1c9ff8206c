package com.torlanix.data.model.referee

/** How a member bound by a referral code was registered (New: a member who just joined). */
enum class RefereeRegisterType { None, New }
