package com.torlanix.data.model.cytero.v2

/** Whether a coupon was given away or received. */
enum class TransferredStatus { None, Transferred, Received }
