/*
 * Registers fragment and activity routes on a NyRouteBuilder, all in one invoke. Each step calls
 * nyfragment or nyactivity with a ready-made registration value, an .instance property, or a
 * lambda whose receiver offers register(name, route). In the lambda form this file chooses the
 * key: either an imported class's fully qualified name or a literal string. Route objects such as
 * NavigationPageActivityRoute and PxTelreMexMainFragmentRoute are passed whole, because they
 * implement Function1<NavRegistry, Unit> and carry their own register call and key.
 */
package app.router.routes

import gi.NyRouteBuilder
import com.torlanix.web.MyTelriNexFragment
import com.torlanix.web.StampPointPageWebFragment
import com.torlanix.web.webStrategy.PxWebViewWithControlsFragment
import com.torlanix.scan.BarcodeScannerActivity
import com.torlanix.scan.ScanResultActivity
import com.torlanix.web.MyTelriNexDetailFragment
import com.torlanix.reward.RewardPointTabFragment
import com.torlanix.web.AddressBooksWebViewFragment

object RouteTableInitializer : (NyRouteBuilder) -> Unit {
    override fun invoke(builder: NyRouteBuilder) {
        builder.nyfragment(
            RegisterTelreMexFragment,
        )

        // Uses the class's fully qualified name as the key, so renaming or moving
        // MyTelriNexDetailFragment changes the key that is registered.
        builder.nyfragment {
            // Pairs MyTelriNexDetailFragment's name with MyTradesDetailRoute, so that entry
            // carries MyTradesDetailFragmentArgs and LoginInterceptor.
            register(MyTelriNexDetailFragment::class.java.name, MyTradesDetailRoute)
        }

        builder.nyfragment(
            MyLocationBooksFragmentRoute.instance,
        )

        builder.nyfragment(
            ShoppingGuideFragmentRegistration,
        )

        builder.nyfragment(
            RegularOrderFragmentRegistration,
        )

        builder.nyactivity(
            MainActivityRegistration,
        )

        builder.nyactivity {
            // Lambda form on nyactivity, keyed by ScanResultActivity's class name taken from the
            // import.
            register(ScanResultActivity::class.java.name, ScanResultActivityRoute)
        }

        builder.nyactivity {
            // The registered key is com.torlanix.scan.BarcodeScannerActivity's class name, which
            // differs from the string held in BarcodeScannerRoute.key.
            register(BarcodeScannerActivity::class.java.name, BarcodeScannerRoute)
        }

        builder.nyfragment {
            // RewardPointTabFragment is keyed by its class name, and the route object is paired
            // with it only through this call.
            register(RewardPointTabFragment::class.java.name, RewardPointTabFragmentRoute)
        }

        builder.nyfragment(
            RegularOrderInstructionFragmentRegistration,
        )

        builder.nyfragment(
            PayPromotionWebViewFragmentRegistration,
        )

        builder.nyactivity(
            ProductPageActivityRegistration,
        )

        builder.nyactivity(
            ProductSpecChartWebActivityRegistration,
        )

        // Passed whole, so NavigationPageActivityRoute's own invoke registers it, animations
        // included, under NavigationPageActivity's class name.
        builder.nyactivity(
            NavigationPageActivityRoute,
        )

        builder.nyfragment(
            BrivaNorFragmentV3Route.instance,
        )

        builder.nyactivity(
            MemberCardManagerActivityRoute.instance,
        )

        builder.nyfragment(
            MemberBindCardFragmentRoute.instance,
        )

        builder.nyfragment(
            ForgetMemberCardFragmentRoute.instance,
        )

        builder.nyfragment(
            RegisterVerifyCodeFragment,
        )

        builder.nyfragment(
            RegisterForgottenMemberCardBindFragment,
        )

        builder.nyfragment(
            RegisterMemberCardPrivacyPolicyFragment,
        )

        builder.nyactivity(
            RegisterBrivaNorSettingActivity,
        )

        builder.nyfragment(
            RegisterPointSwapRelayWebView,
        )

        builder.nyfragment(
            VirtualProductWebViewRegistration,
        )

        builder.nyactivity(
            MemberLoyaltyPointActivityRegistration,
        )

        builder.nyactivity(
            WalletWelcomeActivityRegistration,
        )

        builder.nyfragment(
            CateringReservationDetailRegistration,
        )

        builder.nyfragment(
            MyInvoiceDetailFragmentRegistration,
        )

        builder.nyfragment {
            // The key is PxWebViewWithControlsFragment's class name, while the route's own key
            // string names PxWebWithControlFragment under base.router.args.
            register(PxWebViewWithControlsFragment::class.java.name, PxWebWithControlFragmentRoute)
        }

        builder.nyfragment {
            // MyTelriNexRoute is keyed here by MyTelriNexFragment's class name, not by its
            // MyTelriNex key string.
            register(MyTelriNexFragment::class.java.name, MyTelriNexRoute)
        }

        builder.nyfragment {
            // AddressBookWebFragmentRoute lists LoginInterceptor, and its key here is
            // AddressBooksWebViewFragment's class name.
            register(AddressBooksWebViewFragment::class.java.name, AddressBookWebFragmentRoute)
        }

        builder.nyfragment {
            register(StampPointPageWebFragment::class.java.name, StampPointPageWebFragmentRouteInfo.instance)
        }

        builder.nyfragment(
            QuestionInsertFragmentRegistration,
        )

        builder.nyfragment(
            MyTelriNexDetailV2FragmentRegistration,
        )

        builder.nyactivity(
            WebViewContentActivityRegistration,
        )

        builder.nyfragment(
            FeverSocialWebFragmentRegistration,
        )

        builder.nyfragment(
            BindingFavoriteLocationFragmentRoute.instance,
        )

        builder.nyfragment(
            TradesHistoryWebFragmentRoute.instance,
        )

        builder.nyfragment(
            LocationRefereeListFragmentRoute.instance,
        )

        // Passed whole, so this line names no key; the object's invoke registers it under a
        // literal class name string.
        builder.nyfragment(
            PxTelreMexMainFragmentRoute,
        )

        builder.nyactivity(
            ContentFragmentHolderActivityRoute.instance,
        )

        builder.nyactivity(
            ActivityDetailActivityRoute,
        )

        builder.nyactivity(
            RegisterBrandTelreMexActivity,
        )

        builder.nyfragment(
            RegisterBrandListFragment,
        )

        builder.nyfragment(
            RegisterO2OLocationListFragment,
        )

        builder.nyfragment(
            RegisterStoreStockQueryFragment,
        )

        builder.nyfragment(
            RegisterStoreStockQueryResultFragment,
        )

        builder.nyfragment(
            RegisterInviteCodeFragment,
        )

        builder.nyfragment(
            StaffBoardListRegistration,
        )

        builder.nyactivity(
            QuasaTraActivityRegistration,
        )

        builder.nyfragment {
            // Literal keys are not tied to any imported class, so renaming or moving
            // TraceListTabFragment leaves this key unchanged.
            register("com.torlanix.trace.pager.TraceListTabFragment", TraceListTabFragmentRoute)
        }

        builder.nyfragment {
            register("com.torlanix.notify.NotifyTabFragment", NotifyTabFragmentRoute)
        }

        builder.nyfragment {
            register("com.torlanix.jalrirel.JalriRelFragment", JalriRelFragmentRoute)
        }
    }
}
