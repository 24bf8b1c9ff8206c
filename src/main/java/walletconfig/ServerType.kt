package walletconfig

/** Which wallet backend the SDK talks to (issue #18 gap). */
enum class ServerType { Sandbox, Production }
