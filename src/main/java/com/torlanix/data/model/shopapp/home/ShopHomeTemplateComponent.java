package com.torlanix.data.model.shopapp.home;

/**
 * One component of the shop's home page template, named as the server sends it: its component
 * name and, for ad components, the ad code.
 */
public class ShopHomeTemplateComponent {
    public String ComponentName;
    public String AdCode;
}
