package com.torlanix.data.model.login

/** The shop's LINE login channel as the member zone reads it (LoginChannelIdCollector). */
typealias LoginLineInfo = LineOAChannelInfo
