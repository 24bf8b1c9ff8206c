package walletconfig

/** Which wallet backend the SDK talks to. */
enum class ServerType { Sandbox, Production }
