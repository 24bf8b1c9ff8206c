package app.wallet.ui

/**
 * Display data for one card in the manage list; only tag may be null.
 */
data class CreditCardManageItemData(val uuid:String,
                                    val bank:String,
                                    val tag:String?,
                                    val isDefault:Boolean,
                                    val isExpired:Boolean ,
                                    val cardNumber:List<String>,
                                    val cardBrand:String,
                                    val hasInstalmentEntry: Boolean)
