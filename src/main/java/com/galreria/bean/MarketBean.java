package com.galreria.bean;

/** One market's review entry of the server's market list (JSON). */
public class MarketBean {
    public String market;
    public String version;
    public boolean review;
}
