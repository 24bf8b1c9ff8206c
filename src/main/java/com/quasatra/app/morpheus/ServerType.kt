package com.quasatra.app.morpheus

/**
 * Which design-cloud backend the SDK talks to.
 */
enum class ServerType {
    Production,
    Development
}
