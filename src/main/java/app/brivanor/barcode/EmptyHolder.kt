/*
 * Carries no data; its arrival as an event only signals that fetching finished.
 */
package app.brivanor.barcode

class EmptyHolder { }
