/*
 * Quantity property that makes setValue and postValue public, so any holder can write it.
 */
package app.livedata2

class WritableQtyProperty<T: Any>(defaultValue: T): QtyProperty<T>(defaultValue) {
    public override fun postValue(value: T) = super.postValue(value)
    public override fun setValue(value: T) = super.setValue(value)
}
