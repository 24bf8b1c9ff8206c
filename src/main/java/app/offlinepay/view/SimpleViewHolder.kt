/*
 * Row holder that keeps the base no-op bind, so binding never changes it.
 */
package app.offlinepay.view

import android.view.View

class SimpleViewHolder(view: View) : BindableViewHolder(view)
