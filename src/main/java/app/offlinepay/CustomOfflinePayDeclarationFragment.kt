/*
 * Inflates a list, asks the shopping-cart API for the shop's offline-pay declarations, and turns
 * the answer into rows for CustomOfflinePayDeclarationAdapter. The Hint row always comes first.
 * The request lives in disposables, which onDestroyView clears, so a late answer does not reach a
 * destroyed view.
 */
package app.offlinepay

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.ShoppingCartApiClient
import app.callbacks.composeWithScheduler
import app.res.LayoutIds
import app.shopconfig.AppConfig
import declaration.DeclarationWrapper
import io.reactivex.disposables.CompositeDisposable

/**
 * The shop's declarations for paying offline (from the checkout's offline pay type): the server's
 * text and image declarations under a hint, the last one without a divider.
 */
class CustomOfflinePayDeclarationFragment : Fragment() {

    private val disposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(LayoutIds.custom_offline_pay_declaration_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The layout's root must itself be a RecyclerView, or this cast throws.
        val list = view as RecyclerView
        list.layoutManager = LinearLayoutManager(requireContext())
        disposables.add(
            ShoppingCartApiClient.getService().getCustomOfflinePayDeclarations(AppConfig.getShopId())
                .compose(composeWithScheduler())
                .subscribe({ response ->
                    val declarations = response.data.orEmpty()
                    val rows = ArrayList<DeclarationWrapper>()
                    rows.add(DeclarationWrapper.Hint)
                    declarations.forEachIndexed { index, item ->
                        val divider = index < declarations.size - 1
                        rows.add(
                            if (item.imageUrl.isNullOrEmpty()) DeclarationWrapper.ContentDeclaration(item.title.orEmpty(), item.content.orEmpty(), divider)
                            else DeclarationWrapper.ImageDeclaration(item.title.orEmpty(), item.imageUrl, divider)
                        )
                    }
                    list.adapter = CustomOfflinePayDeclarationAdapter(rows)
                }, {
                    it.printStackTrace()
                    // When the request fails, the list still shows the hint on its own.
                    list.adapter = CustomOfflinePayDeclarationAdapter(arrayListOf<DeclarationWrapper>(DeclarationWrapper.Hint))
                    app.rx.ErrorHandler.handleError(it)
                })
        )
    }

    override fun onDestroyView() {
        // clear() disposes the request but leaves the container usable, so a new view can add to
        // it again.
        disposables.clear()
        super.onDestroyView()
    }
}
