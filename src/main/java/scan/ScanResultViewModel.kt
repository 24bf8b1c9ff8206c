/*
 * ViewModel that holds scan results as observable LiveData for callers to post to.
 */
package scan

class ScanResultViewModel : androidx.lifecycle.ViewModel() {
    val results = androidx.lifecycle.MutableLiveData<app.scan.ScanResult>()
}
