/*
 * Empty class with no members, passed by ScanViewModelFactory to ScanViewModel.
 */
package scan

class ScanRepository
