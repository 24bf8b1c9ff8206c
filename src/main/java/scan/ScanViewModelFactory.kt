/*
 * ViewModel factory that builds ScanViewModel with the given repository. A request for
 * ScanViewModel or any supertype of it gets a ScanViewModel, and any other class throws
 * IllegalArgumentException.
 */
package scan

class ScanViewModelFactory(private val repository: scan.ScanRepository) :
    androidx.lifecycle.ViewModelProvider.Factory {
    override fun <T : androidx.lifecycle.ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(scan.ScanViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return scan.ScanViewModel(
                repository
            ) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
