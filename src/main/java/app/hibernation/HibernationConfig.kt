/*
 * Holds one process-wide mutable interval in seconds, 60 by default, kept only in memory.
 */
package app.hibernation

object HibernationConfig {

    var intervalSeconds: Long = 60
}
