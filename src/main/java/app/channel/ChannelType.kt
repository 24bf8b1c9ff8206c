package app.channel

/**
 * The outside payment channels (payment apps and wallets) whose pages the shop's checkout hands
 * over to. The name is the channel's key in the build's `payment_channels` setting
 * ([app.shopconfig.AppConfig.getChannelInfo]).
 */
enum class ChannelType {
    JKOPay, ICashPay, PoyaPay, PayMe, WeChatPayHK, PXPayPlus,
    Line, OpenWallet, PXPay,
    /** Google Pay's app (the checkout's can't-be-used dialog opens it: quanelor.PayAppLaunchClickListener). */
    GooglePay,
    /** Facebook Messenger (the PX web page hands its links to the app). */
    FBMessenger
}
