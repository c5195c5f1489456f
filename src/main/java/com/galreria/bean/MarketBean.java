package com.galreria.bean;

/** Whether a market has reviewed the given app version. */
public class MarketBean {
    public String market;
    public String version;
    public boolean review;
}
