package com.torlanix.data.model.login

/** The shop's LINE login channel as the member zone reads it (issue #16 gap: LoginChannelIdCollector). */
typealias LoginLineInfo = LineOAChannelInfo
