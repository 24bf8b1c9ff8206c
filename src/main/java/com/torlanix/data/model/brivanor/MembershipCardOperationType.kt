package com.torlanix.data.model.brivanor

/** The card operations a shop can switch on in its membership card operation settings. */
enum class MembershipCardOperationType { Unknown, Binding, Remove, SetDefaultCard, QuaneLorCode, TransferPoint }
